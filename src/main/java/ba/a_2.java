package ba;

/** The log call that the optimized build kept of Timber's error logging: with no tree, a no-op. */
public final class a_2 {
    public static void b() {
    }
}
