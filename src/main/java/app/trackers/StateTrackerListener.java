package app.trackers;

import analytics.session.SessionManager;
import app.behavior.BehaviorListener;
import app.behavior.PollingBehavior;
import app.listeners.TrackerListener;
import app.playback.PlaybackState;
import app.userinfo.UserInfo;

/**
 * A streaming tag: its own user info and session manager, and a behaviour that turns the player's
 * states into hits.
 */
public abstract class StateTrackerListener implements TrackerListener {
    public final UserInfo userInfo;
    public final SessionManager sessionManager;
    public final PollingBehavior polling;
    public BehaviorListener behavior;

    protected StateTrackerListener(analytics.TagBuilder builder) {
        this.userInfo = builder.userInfo();
        this.sessionManager = new SessionManager(builder.configuration.auth, builder.configuration.environment, userInfo);
        this.polling = new PollingBehavior(sessionManager, userInfo);
    }

    public void notifyState(PlaybackState playbackState) {
        behavior.onEvent(playbackState);
    }
}
