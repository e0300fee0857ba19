package app.player;

/** The player's position and the media's duration, in milliseconds, at one tick. */
public final class PlaybackPosition {
    public final long position;
    public final long duration;

    public PlaybackPosition(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }
}
