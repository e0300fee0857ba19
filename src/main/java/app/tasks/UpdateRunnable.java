package app.tasks;

import app.player.PlayerManager;

/**
 * The position tick of a PlayerManager: sends the player's position to its listeners, then posts
 * itself again. PlayerActivity.onDestroy removes it.
 */
public final class UpdateRunnable implements Runnable {
    /** Milliseconds between two ticks. */
    public static final long INTERVAL = 1000L;

    public final int type;
    public final PlayerManager manager;

    public UpdateRunnable(int type, PlayerManager manager) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.videoPlayer.notifyPosition();
        manager.handler.postDelayed(this, INTERVAL);
    }
}
