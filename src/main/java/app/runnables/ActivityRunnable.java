package app.runnables;

import android.app.Activity;

import app.lambdas.ResultHolder;

import fr.synonia.play.ui.player.PlayerActivity;

/** Run on the UI thread: puts the player's position, in whole seconds, into the holder. */
public final class ActivityRunnable implements Runnable {
    public final ResultHolder holder;
    public final int type;
    public final Activity activity;

    public ActivityRunnable(ResultHolder holder, int type, Activity activity) {
        this.holder = holder;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        holder.value = (int) (((PlayerActivity) activity).videoPlayerManager.videoPlayer.player.getCurrentPosition() / 1000);
    }
}
