package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks of enums held as ints (0 stands for null).
 */
public final class EnumChecks {
    private EnumChecks() {}

    public static void checkParameter(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** The player state parameter (see app.enums.StateMapper), checked as Kotlin checks a parameter. */
    public static void requireState(int state, String name) {
        if (state == 0) {
            Intrinsics.checkNotNullParameter(null, name);
        }
    }
}
