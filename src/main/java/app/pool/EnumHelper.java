package app.pool;

/**
 * The hash code of an enum that the optimized build turned into an int.
 */
public final class EnumHelper {
    private EnumHelper() {}

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
