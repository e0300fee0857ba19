package app.behavior;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

import analytics.session.SessionManager;
import app.userinfo.UserInfo;
import app.playback.PlaybackState;

/**
 * While playing, sends one polling hit each at 10 s, 20 s and 40 s, then one every 60 s, until
 * STOP.
 */
public final class PollingBehavior implements BehaviorListener {
    public final SessionManager connection;
    public final UserInfo settings;
    public PlaybackState state;
    public final ArrayList timers;

    public PollingBehavior(SessionManager sessionManager, UserInfo userInfo) {
        this.connection = sessionManager;
        this.settings = userInfo;
        this.state = PlaybackState.STOP;
        this.timers = new ArrayList();
    }

    @Override // app.behavior.BehaviorListener
    public final void onEvent(PlaybackState playbackState) {
        this.state = playbackState;
        ArrayList arrayList = this.timers;
        // Timers start only when none exist, so repeated PLAY events do not stack schedules. PAUSE
        // leaves running timers alone.
        if (playbackState == PlaybackState.PLAY && arrayList.isEmpty()) {
            Log.i("MM_POLLING_BEHAV", "POLLING notifyEvent case 1");
            Log.d("MM_POLLING_BEHAV", "Start polling");
            arrayList.add(createTimer(10000L, false));
            arrayList.add(createTimer(20000L, false));
            arrayList.add(createTimer(40000L, false));
            arrayList.add(createTimer(60000L, true));
        }
        // The state is stored before this check, so later hits report it.
        if (playbackState != PlaybackState.STOP || arrayList.isEmpty()) {
            return;
        }
        Log.i("MM_POLLING_BEHAV", "POLLING notifyEvent case 2");
        Log.d("MM_POLLING_BEHAV", "Stop polling");
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Timer timer = (Timer) it.next();
            timer.cancel();
            timer.purge();
        }
        arrayList.clear();
    }

    /**
     * Each call creates its own Timer. When repeating, it first fires after j ms and then every j
     * ms.
     */
    public final Timer createTimer(long j, boolean z) {
        BehaviorTask behaviorTask = new BehaviorTask(0, this);
        Timer timer = new Timer();
        if (z) {
            timer.scheduleAtFixedRate(behaviorTask, j, j);
            return timer;
        }
        timer.schedule(behaviorTask, j);
        return timer;
    }
}
