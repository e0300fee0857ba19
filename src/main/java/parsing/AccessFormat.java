package parsing;

/**
 * The access format of an auth answer, as an int (ordinal + 1): FULL hits go to the collect URI,
 * COMPACT ones to the compact URI. An unknown format throws.
 */
public final class AccessFormat {
    private AccessFormat() {}

    public static int parse(String format) {
        switch (format) {
            case "FULL":
                return 1;
            case "COMPACT":
                return 2;
            default:
                throw new IllegalArgumentException("Unknown access format " + format);
        }
    }
}
