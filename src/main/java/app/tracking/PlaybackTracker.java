package app.tracking;

import app.listeners.TrackerListener;
import app.playback.PlaybackState;

/**
 * What the player's state listener reads: the last state forwarded (null after a tag change, so
 * the next state is forwarded again) and the tag that receives it.
 */
public class PlaybackTracker {
    public PlaybackState state;
    public TrackerListener listener;
}
