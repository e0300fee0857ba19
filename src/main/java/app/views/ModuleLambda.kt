package app.views

import app.detail.DetailViewModel
import app.di.DefinitionFunction
import app.network2.ContentRepository
import app.network2.ShowListRepository
import app.network2.VideoTokenApi
import app.replay.ui.HomeViewModel
import app.repository.HomeRepository
import app.showall.ShowAllViewModel
import com.squareup.picasso.Picasso
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Non-capturing lambdas grouped into one class; kind picks the body.
 * 0 and 1 declare the app's two Koin modules from DefinitionFunction 0-8, each under the type it
 * builds; 2 (ignoreError) and 3 (ignoreResult) do nothing: an error consumer that only ends a
 * chain, and the hit queue's callback once a hit is stored.
 */
class ModuleLambda(private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> with(input as Module) {
                single { DefinitionFunction.contentRepositoryDefinition.invoke(this, it) as ContentRepository }
                single { DefinitionFunction.showListRepositoryDefinition.invoke(this, it) as ShowListRepository }
                single { DefinitionFunction.tokenApiDefinition.invoke(this, it) as VideoTokenApi }
                single { DefinitionFunction.mainUpdaterDefinition.invoke(this, it) as HomeRepository }
                single { DefinitionFunction.httpClientDefinition.invoke(this, it) as OkHttpClient }
                single { DefinitionFunction.picassoDefinition.invoke(this, it) as Picasso }
            }
            1 -> with(input as Module) {
                viewModel { DefinitionFunction.homeViewModelDefinition.invoke(this, it) as HomeViewModel }
                viewModel { DefinitionFunction.showListViewModelDefinition.invoke(this, it) as ShowAllViewModel }
                viewModel { DefinitionFunction.detailViewModelDefinition.invoke(this, it) as DetailViewModel }
            }
        }
    }

    companion object {
        @JvmField val primaryModule = ModuleLambda(0)
        @JvmField val secondaryModule = ModuleLambda(1)
        @JvmField val ignoreError = ModuleLambda(2)
        @JvmField val ignoreResult = ModuleLambda(3)
    }
}
