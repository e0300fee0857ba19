package b6;

import app.analytics.StreamingEvent;
import app.trackers.StateTrackerListener;

/**
 * The VOD tag: each state is sent as a stream event at the player's position, and drives the
 * polling hits.
 */
public final class c_2 extends StateTrackerListener {
    public c_2(a6.b_2 builder) {
        super(builder);
        this.behavior = playbackState -> {
            Integer position = userInfo.primaryCue != null ? userInfo.primaryCue.invoke() : null;
            sessionManager.dispatchEvent(new StreamingEvent(position != null ? position : 0, null, playbackState, 2));
            polling.onEvent(playbackState);
        };
    }
}
