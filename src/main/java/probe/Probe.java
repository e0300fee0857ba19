package probe;

/**
 * A function that a generic probe behaviour runs on its timer.
 */
public interface Probe {
    void execute();
}
