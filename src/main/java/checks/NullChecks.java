package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin intrinsics under another name the optimized build gave them; each member hands on
 * to the real one.
 */
public final class NullChecks {

    private NullChecks() {}

    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The prefix followed by the value (Intrinsics.stringPlus with its arguments swapped). */
    public static String stringPlus(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
