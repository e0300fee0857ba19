package logging;

/** The log call of Timber's error logging: with no tree, a no-op. */
public final class LogTrees {
    public static void current() {
    }
}
