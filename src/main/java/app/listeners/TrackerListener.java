package app.listeners;

/**
 * A streaming tag: it receives the player's states (see app.trackers.StateTrackerListener).
 */
public interface TrackerListener {
}
