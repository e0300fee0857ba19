/*
 * Runs the block, then unlocks DisconnectedSessionManager.sendLock even if it throws, so callers
 * must hold it first.
 */
package analytics.tasks

internal class ReleaseTask(private val block: suspend () -> Unit) {

    suspend operator fun invoke() {
        try {
            block()
        } finally {
            DisconnectedSessionManager.sendLock.unlock()
        }
    }

}
