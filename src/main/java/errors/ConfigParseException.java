package errors;

/**
 * An auth answer that is not a tracking configuration.
 */
public final class ConfigParseException extends Exception {
    public ConfigParseException() {
    }

    public ConfigParseException(Throwable cause) {
        super(cause);
    }
}
