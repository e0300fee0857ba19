package app.enums;

/** The names of the enums held as ints (ordinal + 1). */
public final class EnumNames {
    private static final String[] STATE_NAMES = {"IDLE", "PREPARING", "BUFFERING", "PLAYING", "PAUSED", "ERROR", "HTTP_ERROR", "ENDED"};

    private EnumNames() {}

    /** The player state's name (see StateMapper). */
    public static String stateName(int state) {
        return STATE_NAMES[state - 1];
    }

    /** Device type 1: a phone (or any other device), 2: a large screen, 3: a TV. */
    public static String deviceTypeName(int deviceType) {
        return deviceType == 3 ? "TV" : deviceType == 2 ? "TABLET" : "PHONE";
    }
}
