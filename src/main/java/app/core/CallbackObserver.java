/*
 * Routes androidx Observer updates to one of four handlers. The handler is picked by the kind
 * number given at construction. Kind 0 tracks reachability on an environment provider. Regaining a
 * connection dispatches a FlushTask once per registered ConnectionListener, and losing it marks
 * the transmission type as disconnected. Every other kind opens a ReplayDetailDialog over a
 * fragment and raises a flag on that fragment. Each kind uses its own flag and passes its own
 * number to DialogCancelListener, so repeated emissions do not stack dialogs.
 */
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
import kotlin.jvm.internal.Intrinsics;
import connection.ConnectionListener;
import connectivity.ReachabilityType;
import connectivity.TransmissionType;
import dispatch.EventDispatcher;
import ui.dialog.ReplayDetailDialog;

/**
 * A single observer class serves several owners: kind 0 casts target to EnvironmentDataProviderImpl and value to
 * ReachabilityType. Kinds 1 and 2 and every other value cast target to a fragment, and those cases
 * ignore value.
 */
public final class CallbackObserver implements Observer {
    /**
     * Selects the branch in onChanged and is fixed at construction, so one instance always runs
     * the same handler.
     */
    public final int kind;
    /**
     * Cast to a different type per kind in onChanged, so a target of the wrong type throws
     * ClassCastException on the first emission, not when the observer is built.
     */
    public final Object target;

    public CallbackObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                EnvironmentDataProviderImpl environment = (EnvironmentDataProviderImpl) target;
                ReachabilityType reachability = (ReachabilityType) value;
                Intrinsics.checkNotNullParameter(environment, "this$0");
                // A null emission throws here before any provider state changes.
                Intrinsics.checkNotNullExpressionValue(reachability, "it");
                if (reachability != ReachabilityType.NOT_REACHABLE) {
                    Log.d("MM_ENV_DATA_PROV_IMPL", "Network connection retrieved " + reachability);
                    // Read before setReachability so the flush runs only on a transition: if the
                    // provider held no reachable entry and a reachable value now arrives,
                    // hadConnection is false and the loop below runs.
                    boolean hadConnection = environment.isReachable();
                    environment.setReachability(reachability);
                    if (!hadConnection) {
                        // Each listener must be a DisconnectedSessionManager or the cast throws;
                        // the getClass call only forces that cast, and one FlushTask is dispatched
                        // per listener, so three listeners mean three flushes.
                        for (ConnectionListener listener : environment.listeners) {
                            ((DisconnectedSessionManager) listener)
                                    .getClass();
                            EventDispatcher.dispatch(new FlushTask(null));
                        }

                    }
                } else {
                    Log.d("MM_ENV_DATA_PROV_IMPL", "==> Not connected to internet anymore");
                    // Transmission type is set before reachability, so both reflect the disconnect
                    // by the time this branch returns.
                    environment.setTransmissionType(TransmissionType.DISCONNECTED);
                    environment.setReachability(reachability);
                }
                return;
            }
            case 1: {
                DetailFragment fragment = (DetailFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // While playPending stays true, later emissions skip the dialog and only reassign
                // the flag.
                if (!fragment.playPending) {
                    Dialog dialog = new ReplayDetailDialog(fragment.requireContext(), fragment);
                    dialog.setOnCancelListener(new DialogCancelListener(fragment, 0));
                    dialog.show();
                }
                fragment.playPending = true;
                return;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.refreshing) {
                    Dialog dialog = new ReplayDetailDialog(fragment.requireContext(), fragment);
                    dialog.setOnCancelListener(new DialogCancelListener(fragment, 1));
                    dialog.show();
                }
                fragment.refreshing = true;
                return;
            }
            default: {
                ShowAllFragment fragment = (ShowAllFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!fragment.reloadPending) {
                    Dialog dialog = new ReplayDetailDialog(fragment.requireContext(), fragment);
                    dialog.setOnCancelListener(new DialogCancelListener(fragment, 2));
                    dialog.show();
                    // Unlike kinds 1 and 2, the flag is set only inside the guard; the end state
                    // is the same because the flag is already true when the guard is skipped.
                    fragment.reloadPending = true;
                }
            }
        }
    }
}
