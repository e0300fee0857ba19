package app.playback;

/**
 * The player states that the audience tag reports; code is the cmsPS value of a hit.
 */
public enum PlaybackState {
    PLAY(1), PAUSE(2), STOP(3);

    public final int code;

    PlaybackState(int code) {
        this.code = code;
    }
}
