package app.player;

/** Receives the player's position at each tick of PlayerManager's update task. */
public interface PositionListener {
    void onPositionChanged(PlaybackPosition playbackPosition);
}
