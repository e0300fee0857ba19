package app.trackers;

import app.analytics.StreamingEvent;

/**
 * The VOD tag: each state is sent as a stream event at the player's position, and drives the
 * polling hits.
 */
public final class VodTrackerListener extends StateTrackerListener {
    public VodTrackerListener(analytics.VodTagBuilder builder) {
        super(builder);
        this.behavior = playbackState -> {
            Integer position = userInfo.primaryCue != null ? userInfo.primaryCue.invoke() : null;
            sessionManager.dispatchEvent(new StreamingEvent(position != null ? position : 0, null, playbackState, 2));
            polling.onEvent(playbackState);
        };
    }
}
