/*
 * Runs one of four timer jobs against a target object, choosing the job by the kind given at
 * construction. Kind 0 sends a polling hit for a PollingBehavior, kind 1 runs a Probe, and kind 2
 * queues connection retrieval for an EnvironmentDataProvider. Any other kind closes a
 * HitReducerState window by forwarding its reduced hit and resetting it. The target is cast only
 * when the task runs, so a target of the wrong type fails with ClassCastException at that point,
 * not when the task is built.
 */
package app.behavior;

import android.util.Log;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import analytics.session.SessionManager;
import app.analytics.StreamingEvent;
import app.core.ConnectionRetrievalTask;
import app.core.EnvironmentDataProvider;
import app.userinfo.UserInfo;
import app.playback.PlaybackState;
import kotlin.jvm.internal.Intrinsics;
import probe.Probe;
import receiver.HitReceiver;
import reducer.HitReducerState;

public final class BehaviorTask extends TimerTask {
    /**
     * Selects the branch taken in run; every value other than 0, 1 and 2 goes to the hit-reducer
     * branch.
     */
    public final int kind;
    public final Object target;

    public BehaviorTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                PollingBehavior pollingBehavior = (PollingBehavior) target;
                pollingBehavior.getClass();
                Log.d("MM_POLLING_BEHAV", "SEND POLLING HIT");
                SessionManager sessionManager = pollingBehavior.sessionManager;
                // While the environment reports it is unreachable, no hit is built or sent and
                // this tick is dropped.
                if (sessionManager.environmentProvider.isReachable()) {
                    UserInfo userInfo = pollingBehavior.userInfo;
                    StreamingEvent pollingEvent;
                    // Streaming types 2 and 3 always send 0 as the primary cue. Any other type
                    // asks the primary cue supplier and falls back to 0 when the supplier or its
                    // result is null. The secondary cue is null when no supplier is set, and the
                    // event carries the polling behavior's last stored state and the fixed value
                    // 1.
                    if (2 != userInfo.getStreamingType() && 3 != userInfo.getStreamingType()) {
                        // A missing primary cue value is sent as 0
                        int primaryCue = 0;
                        if (userInfo.primaryCue != null) {
                            Integer cueValue = userInfo.primaryCue.invoke();
                            if (cueValue != null) {
                                primaryCue = cueValue;
                            }
                        }
                        pollingEvent = new StreamingEvent(primaryCue, userInfo.secondaryCue != null ? userInfo.secondaryCue.invoke() : null, pollingBehavior.state, 1);
                    } else {
                        pollingEvent = new StreamingEvent(0, userInfo.secondaryCue != null ? userInfo.secondaryCue.invoke() : null, pollingBehavior.state, 1);
                    }
                    sessionManager.dispatchEvent(pollingEvent);
                    return;
                }
                return;
            case 1:
                Log.d("MM_GENERIC_PROBE_BEHAV", "Exec probe function");
                ((Probe) target).execute();
                return;
            case 2:
                EnvironmentDataProvider environmentDataProvider = (EnvironmentDataProvider) target;
                // Retrieval is queued only while the provider reports it is unreachable, so a
                // reachable provider makes this tick a no-op.
                if (environmentDataProvider.isReachable()) {
                    return;
                }
                Log.d("MM_ENV_DATA_PROV_IMPL", "Connection retrieval timer");
                dispatch.EventDispatcher.dispatch(new ConnectionRetrievalTask(environmentDataProvider, null));
                return;
            default:
                Log.d("MM_HIT_REDUCER", "End of reducer");
                HitReducerState hitReducerState = (HitReducerState) target;
                StreamingEvent streamingEvent = hitReducerState.currentEvent;
                // With no current event nothing is forwarded, but the timer reset below still
                // runs.
                if (streamingEvent != null) {
                    StreamingEvent previousEvent = hitReducerState.previousEvent;
                    // A missing previous event counts as a null state, so the first event of a
                    // window is forwarded unless its own state is null. For example, previous PLAY
                    // and current PLAY sends nothing, while no previous event and current PAUSE
                    // reaches every receiver.
                    PlaybackState previousState = previousEvent == null ? null : previousEvent.eventState;
                    PlaybackState state = streamingEvent.eventState;
                    // Only forward the reduced hit when the state changed
                    if (state != previousState) {
                        Log.i("MM_HIT_REDUCER", "Send reduced hit with state : " + (streamingEvent != null ? state : null));
                        Iterator receivers = hitReducerState.hitReceivers.iterator();
                        while (receivers.hasNext()) {
                            // The current event is reread for each receiver and checked for null,
                            // so a null there throws rather than reaching a receiver.
                            StreamingEvent event = hitReducerState.currentEvent;
                            Intrinsics.checkNotNull(event);
                            ((HitReceiver) receivers.next()).buildHit(event);
                        }
                    }
                }
                // Cancelling and purging the timer and then clearing both events closes the
                // window, so the next window starts with no previous state. When no timer is held,
                // the events are left as they are.
                Timer timer = hitReducerState.timer;
                if (timer != null) {
                    timer.cancel();
                    Timer heldTimer = hitReducerState.timer;
                    Intrinsics.checkNotNull(heldTimer);
                    heldTimer.purge();
                    hitReducerState.timer = null;
                    hitReducerState.previousEvent = null;
                    hitReducerState.currentEvent = null;
                    return;
                }
                return;
        }
    }
}
