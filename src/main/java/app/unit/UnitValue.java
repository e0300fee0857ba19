package app.unit;

import kotlin.Unit;

/** Kotlin's Unit under the name that the optimized build gave it. */
public final class UnitValue {
    public static final Unit UNIT = Unit.INSTANCE;

    private UnitValue() {}
}
