package app.core;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import analytics.tasks.DisconnectedSessionManager;
import analytics.tasks.FlushTask;
import app.detail.DetailFragment;
import app.detail.DialogCancelListener;
import app.replay.ui.HomeFragment;
import app.showall.ShowAllFragment;
import checks.Preconditions;
import connection.ConnectionListener;
import connectivity.ReachabilityType;
import connectivity.TransmissionType;
import x7.EventDispatcher;
import ui.dialog.ReplayDetailDialog;

/**
 * A single observer class serves several owners: kind 0 casts target to EnvironmentDataProviderImpl and p1 to
 * ReachabilityType. Kinds 1 and 2 and every other value cast target to a fragment, and those cases
 * ignore p1.
 */
public final class CallbackObserver implements Observer {
    public final int kind;
    public final Object target;

    public CallbackObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object p1) {
        switch (kind) {
            case 0: {
                EnvironmentDataProviderImpl this$0 = (EnvironmentDataProviderImpl) target;
                ReachabilityType it = (ReachabilityType) p1;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                Preconditions.checkNotNullExpressionValue(it, "it");
                if (it != ReachabilityType.NOT_REACHABLE) {
                    Log.d("MM_ENV_DATA_PROV_IMPL", Preconditions.concat(it, "Network connection retrieved "));
                    // This must be read before setReachability, which writes the value isReachable
                    // checks. Read afterwards, it would always be true and the flush would never
                    // run.
                    boolean hadConnection = this$0.isReachable();
                    this$0.setReachability(it);
                    if (!hadConnection) {
                        // This runs only on an offline-to-online transition and dispatches one
                        // FlushTask per listener. Every listener must be a
                        // DisconnectedSessionManager or the cast throws.
                        for (ConnectionListener cl : this$0.listeners) {
                            ((DisconnectedSessionManager) cl)
                                    .getClass();
                            EventDispatcher.dispatch(new FlushTask(null));
                        }

                    }
                } else {
                    Log.d("MM_ENV_DATA_PROV_IMPL", "==> Not connected to internet anymore");
                    // Transmission type is marked DISCONNECTED before reachability is cleared, and
                    // clearing it starts the 30 s retry timer.
                    this$0.setTransmissionType(TransmissionType.DISCONNECTED);
                    this$0.setReachability(it);
                }
                return;
            }
            case 1: {
                DetailFragment this$0 = (DetailFragment) target;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                // The flag limits the dialog to one while it stays set. Nothing here resets it.
                if (!this$0.playPending) {
                    Dialog dialog = new ReplayDetailDialog(this$0.requireContext(), this$0);
                    dialog.setOnCancelListener(new DialogCancelListener(this$0, 0));
                    dialog.show();
                }
                this$0.playPending = true;
                return;
            }
            case 2: {
                HomeFragment this$0 = (HomeFragment) target;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                if (!this$0.refreshing) {
                    Dialog dialog = new ReplayDetailDialog(this$0.requireContext(), this$0);
                    dialog.setOnCancelListener(new DialogCancelListener(this$0, 1));
                    dialog.show();
                }
                this$0.refreshing = true;
                return;
            }
            default: {
                ShowAllFragment this$0 = (ShowAllFragment) target;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                if (!this$0.reloadPending) {
                    Dialog dialog = new ReplayDetailDialog(this$0.requireContext(), this$0);
                    dialog.setOnCancelListener(new DialogCancelListener(this$0, 2));
                    dialog.show();
                    this$0.reloadPending = true;
                }
            }
        }
    }
}
