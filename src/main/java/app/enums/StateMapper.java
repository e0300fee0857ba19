package app.enums;

/**
 * The player state (app.player.PlayerStateData) is an enum held as an int, its ordinal + 1:
 * 1 IDLE, 2 PREPARING, 3 BUFFERING, 4 PLAYING, 5 PAUSED, 6 ERROR, 7 HTTP_ERROR,
 * 8 ENDED.
 */
public final class StateMapper {
    private StateMapper() {}

    /** The state's ordinal. */
    public static int toValue(int state) {
        return state - 1;
    }
}
