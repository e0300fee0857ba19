package app.text;

/**
 * The null check of an enum that the optimized build turned into an int (0 stands for null).
 */
public final class TextBuilderHelper {
    private TextBuilderHelper() {}

    public static void checkParameter(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
