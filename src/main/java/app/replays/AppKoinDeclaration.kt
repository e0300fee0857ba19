package app.replays

import android.app.Application
import app.di.AppModules
import coroutine.job.contextRef
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * The app's Koin declaration (kind 2 of a lambda group): the Application is Koin's Android
 * context, and the modules are AppModules'. The application context is kept for the parts that
 * read it without Koin.
 */
class AppKoinDeclaration(private val kind: Int, private val app: Application) : Lambda<Unit>(1), (KoinApplication) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(koinApplication: KoinApplication) {
        contextRef = WeakReference(app.applicationContext)
        koinApplication.androidContext(app)
        koinApplication.modules(AppModules.modules as List<Module>)
    }
}
