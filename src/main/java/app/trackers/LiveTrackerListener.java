package app.trackers;

import app.behavior.TimeshiftBehavior;

/**
 * The live tag: states go through the timeshift behaviour (a pause leaves the live point).
 */
public final class LiveTrackerListener extends StateTrackerListener {
    public LiveTrackerListener(analytics.TagBuilder builder) {
        super(builder);
        this.behavior = new TimeshiftBehavior(sessionManager, userInfo, polling);
    }
}
