package app.player;

import android.app.Activity;

import app.functions.ValueProvider;
import app.lambdas.LambdaBase;
import app.lambdas.ResultHolder;
import app.runnables.ActivityRunnable;
import app.unit.UnitValue;

import fr.synonia.play.ui.player.PlayerActivity;

/**
 * Type 0 reads a value through the UI thread, and any other type finishes the activity.
 */
public final class PlayerActionCallback extends LambdaBase implements ValueProvider {
    public final int type;
    public final PlayerActivity activity;

    public PlayerActionCallback(PlayerActivity activity, int type) {
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        Activity activity = this.activity;
        switch (this.type) {
            case 0: {
                ResultHolder resultHolder = new ResultHolder();
                // runOnUiThread runs the action at once only on the UI thread. From another thread
                // it is queued, and the value read next may not be set yet.
                activity.runOnUiThread(new ActivityRunnable(resultHolder, 21, activity));
                return (Integer) resultHolder.value;
            }
            default:
                activity.finish();
                return UnitValue.UNIT;
        }
    }
}
