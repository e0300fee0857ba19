/*
 * Sends disconnected hits, throwing TimeoutCancellationException if sending exceeds 60000
 * milliseconds, one minute.
 */
package analytics.tasks

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

internal class TimeoutSendTask {

    suspend operator fun invoke() = withTimeout(60000) {
        coroutineContext.ensureActive()
        DisconnectedSessionManager.sendDisconnectedHits()
    }

}
