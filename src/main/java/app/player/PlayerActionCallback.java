/*
 * Wraps one of two actions on a PlayerActivity as a no-argument Kotlin function, chosen by type.
 */
package app.player;

import android.app.Activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.runnables.ActivityRunnable;
import kotlin.Unit;

import fr.synonia.play.ui.player.PlayerActivity;

public final class PlayerActionCallback extends Lambda implements Function0 {
    public final int type;
    public final PlayerActivity activity;

    public PlayerActionCallback(PlayerActivity activity, int type) {
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (this.type) {
            case 0: {
                // The returned Integer is whatever the holder's element is when read.
                // runOnUiThread runs the runnable at once only when called on the UI thread; from
                // any other thread it only queues it.
                ObjectRef resultHolder = new ObjectRef();
                activity.runOnUiThread(new ActivityRunnable(resultHolder, 21, activity));
                return (Integer) resultHolder.element;
            }
            default:
                // Any type other than 0 finishes the activity and returns Unit.
                activity.finish();
                return Unit.INSTANCE;
        }
    }
}
