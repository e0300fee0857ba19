package analytics.tasks

internal class FlushTask {

    /**
     * Holds no state; each call just triggers DisconnectedSessionManager.launchSend().
     */
    suspend operator fun invoke() {
        DisconnectedSessionManager.launchSend()
    }

}
