package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Run by the 30 s timer while offline: checks again whether the collector's side answers.
 */
class ConnectionRetrievalTask(private val environment: EnvironmentDataProvider, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (environment as EnvironmentDataProviderImpl).connectivityMonitor.awaitReachability()
    }
}
