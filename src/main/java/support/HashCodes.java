package support;

/**
 * One step of a hash code.
 */
public final class HashCodes {
    private HashCodes() {}

    public static int accumulateHash(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
