package timeshift;

import analytics.session.SessionManager;
import app.analytics.StreamingEvent;
import app.behavior.PollingBehavior;
import app.playback.PlaybackState;
import app.userinfo.UserInfo;

/**
 * Sends a live state as a stream event with its offset from the live point, then lets the polling
 * behaviour follow the state.
 */
public class LiveHandler {
    public final SessionManager sessionManager;
    public final UserInfo userInfo;
    public final PollingBehavior polling;

    public LiveHandler(SessionManager sessionManager, UserInfo userInfo, PollingBehavior polling) {
        this.sessionManager = sessionManager;
        this.userInfo = userInfo;
        this.polling = polling;
    }

    public final void handleEvent(PlaybackState playbackState, int offset) {
        sessionManager.dispatchEvent(new StreamingEvent(0, offset, playbackState, 2));
        polling.onEvent(playbackState);
    }
}
