package logging;

/**
 * The log facade's tree registry (Timber's Forest) under another name: the app plants no tree, so
 * what it logs goes nowhere.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();
}
