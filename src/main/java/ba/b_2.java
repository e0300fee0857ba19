package ba;

/**
 * The log facade's tree registry (Timber's Forest) as the optimized build left it: the app plants
 * no tree, so what it logs goes nowhere.
 */
public final class b_2 {
    public static final b_2 a = new b_2();
}
