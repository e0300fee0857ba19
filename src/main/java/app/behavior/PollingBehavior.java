/*
 * Sends periodic polling hits while playback runs. onEvent stores the latest state, and each kind
 * 0 BehaviorTask reads that state into its hit. A PLAY starts a set of timers and a STOP cancels
 * them all. Other states only update the stored state, so timers already running keep firing and
 * report that state.
 */
package app.behavior;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import analytics.session.SessionManager;
import app.userinfo.UserInfo;
import app.playback.PlaybackState;

public final class PollingBehavior implements BehaviorListener {
    public final SessionManager sessionManager;
    public final UserInfo userInfo;
    /**
     * Starts as STOP and is overwritten by every onEvent call before the timer checks run.
     */
    public PlaybackState state;
    /**
     * Holds the running Timer objects; an empty list means polling is off, and that is the guard
     * against starting a second set.
     */
    public final ArrayList timers;

    public PollingBehavior(SessionManager sessionManager, UserInfo userInfo) {
        this.sessionManager = sessionManager;
        this.userInfo = userInfo;
        this.state = PlaybackState.STOP;
        this.timers = new ArrayList();
    }

    @Override // app.behavior.BehaviorListener
    public final void onEvent(PlaybackState playbackState) {
        this.state = playbackState;
        ArrayList timers = this.timers;
        // Starting only when the list is empty means repeated PLAY events add no timers. Hits then
        // fire at 10, 20 and 40 seconds, and from 60 seconds on every 60 seconds: 60, 120, 180 and
        // so on.
        if (playbackState == PlaybackState.PLAY && timers.isEmpty()) {
            Log.i("MM_POLLING_BEHAV", "POLLING notifyEvent case 1");
            Log.d("MM_POLLING_BEHAV", "Start polling");
            timers.add(createTimer(10000L, false));
            timers.add(createTimer(20000L, false));
            timers.add(createTimer(40000L, false));
            timers.add(createTimer(60000L, true));
        }
        if (playbackState != PlaybackState.STOP || timers.isEmpty()) {
            return;
        }
        Log.i("MM_POLLING_BEHAV", "POLLING notifyEvent case 2");
        Log.d("MM_POLLING_BEHAV", "Stop polling");
        // Each Timer is cancelled and purged before the list is cleared, so no task of this
        // behavior stays scheduled.
        Iterator it = timers.iterator();
        while (it.hasNext()) {
            Timer timer = (Timer) it.next();
            timer.cancel();
            timer.purge();
        }
        timers.clear();
    }

    /**
     * Each call creates its own Timer. When repeating, it first fires after delayMs ms and then every delayMs
     * ms.
     */
    public final Timer createTimer(long delayMs, boolean repeating) {
        // The task holds this behavior, so each tick reads the current state and user info at the
        // moment it fires.
        BehaviorTask behaviorTask = new BehaviorTask(0, this);
        Timer timer = new Timer();
        if (repeating) {
            timer.scheduleAtFixedRate(behaviorTask, delayMs, delayMs);
            return timer;
        }
        timer.schedule(behaviorTask, delayMs);
        return timer;
    }
}
