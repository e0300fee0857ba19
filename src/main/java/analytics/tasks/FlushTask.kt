/*
 * Suspend function object that, invoked in any coroutine scope, just calls
 * DisconnectedSessionManager.launchSend.
 */
package analytics.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FlushTask(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DisconnectedSessionManager.launchSend()
    }

}
