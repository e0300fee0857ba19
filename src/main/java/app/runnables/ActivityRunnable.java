package app.runnables;

import android.app.Activity;

import kotlin.jvm.internal.Ref.ObjectRef;

import fr.synonia.play.ui.player.PlayerActivity;

/** Run on the UI thread: puts the player's position, in whole seconds, into the holder. */
public final class ActivityRunnable implements Runnable {
    public final ObjectRef holder;
    public final int type;
    public final Activity activity;

    public ActivityRunnable(ObjectRef holder, int type, Activity activity) {
        this.holder = holder;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        holder.element = (int) (((PlayerActivity) activity).videoPlayerManager.videoPlayer.player.getCurrentPosition() / 1000);
    }
}
