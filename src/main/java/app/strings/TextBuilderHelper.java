package app.strings;

import kotlin.jvm.internal.Intrinsics;

/** The null check of a player state parameter (see app.pool.StateMapper): 0 stands for null. */
public final class TextBuilderHelper {
    private TextBuilderHelper() {}

    public static void requireState(int state, String name) {
        if (state == 0) {
            Intrinsics.checkNotNullParameter(null, name);
        }
    }
}
