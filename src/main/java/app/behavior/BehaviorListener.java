/*
 * Single-method callback through which a behavior is handed each new playback state.
 */
package app.behavior;

import app.playback.PlaybackState;

public interface BehaviorListener {
    void onEvent(PlaybackState playbackState);
}
