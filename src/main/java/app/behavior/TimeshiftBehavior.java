/*
 * Routes playback events to one of two handlers, switching on a liveMode flag that starts true. In
 * live mode, a PAUSE clears the flag and sends STOP to the timeshift handler. Out of live mode, a
 * STOP sets the flag back and is itself passed to the live handler.
 */
package app.behavior;

import android.util.Log;

import analytics.session.SessionManager;
import app.userinfo.UserInfo;
import app.playback.PlaybackState;
import timeshift.LiveHandler;
import timeshift.TimeshiftHandler;

public final class TimeshiftBehavior implements BehaviorListener {
    public final LiveHandler liveHandler;
    public boolean liveMode = true;
    public final TimeshiftHandler timeshiftHandler;

    public TimeshiftBehavior(SessionManager sessionManager, UserInfo userInfo, PollingBehavior pollingBehavior) {
        this.liveHandler = new LiveHandler(sessionManager, userInfo, pollingBehavior);
        this.timeshiftHandler = new TimeshiftHandler(sessionManager, userInfo, pollingBehavior);
    }

    @Override // app.behavior.BehaviorListener
    public final void onEvent(PlaybackState playbackState) {
        Log.i("MM_TIMESHIFTING_BEHAV", "TIMESHIFTING notifyEvent(event)");
        Log.d("MM_TIMESHIFTING_BEHAV", "TIMESHIFTING liveMode=" + Boolean.valueOf(this.liveMode));
        boolean liveMode = this.liveMode;
        PlaybackState stop = PlaybackState.STOP;
        // Example: PLAY goes to the timeshift handler; PAUSE sends that handler STOP and leaves
        // live mode; a following PLAY and STOP both go to the live handler, and that STOP restores
        // live mode.
        if (liveMode) {
            PlaybackState pause = PlaybackState.PAUSE;
            TimeshiftHandler timeshiftHandler = this.timeshiftHandler;
            if (playbackState != pause) {
                timeshiftHandler.handleEvent(playbackState, 0);
                return;
            } else {
                this.liveMode = false;
                timeshiftHandler.handleEvent(stop, 0);
                return;
            }
        }
        if (playbackState == stop) {
            this.liveMode = true;
        }
        this.liveHandler.handleEvent(playbackState, 0);
    }
}
