package app.core;

import android.util.Log;

import androidx.lifecycle.Observer;

import analytics.tasks.DisconnectedSessionManager;
import analytics.tasks.FlushTask;
import connection.ConnectionListener;
import connectivity.ReachabilityType;
import connectivity.TransmissionType;
import x7.EventDispatcher;

/**
 * TEMPORARY: CallbackObserver kind 0 (the environment's reachability observer), until the
 * fragments that CallbackObserver's other kinds name compile; AnalyticsTracker then uses
 * CallbackObserver and this class goes.
 */
public final class StatusObserver implements Observer<ReachabilityType> {
    public final AnalyticsTracker target;

    public StatusObserver(int kind, AnalyticsTracker target) {
        this.target = target;
    }

    @Override
    public void onChanged(ReachabilityType it) {
        if (it != ReachabilityType.NOT_REACHABLE) {
            Log.d("MM_ENV_DATA_PROV_IMPL", "Network connection retrieved " + it);
            boolean hadConnection = target.isReachable();
            target.setReachability(it);
            if (!hadConnection) {
                for (ConnectionListener cl : target.listeners) {
                    ((DisconnectedSessionManager) cl).getClass();
                    EventDispatcher.dispatch(new FlushTask(null));
                }
            }
        } else {
            Log.d("MM_ENV_DATA_PROV_IMPL", "==> Not connected to internet anymore");
            target.setTransmissionType(TransmissionType.DISCONNECTED);
            target.setReachability(it);
        }
    }
}
