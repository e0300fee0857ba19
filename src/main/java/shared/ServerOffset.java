package shared;

/**
 * The server clock offset (s) that one auth request measures and its callbacks read.
 */
public final class ServerOffset {
    public long offset;
}
