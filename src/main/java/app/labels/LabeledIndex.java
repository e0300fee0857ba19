/*
 * Immutable pairing of a label string with an int index, as a LabelSource.
 */
package app.labels;

public final class LabeledIndex implements LabelSource {
    public final String label;
    public final int index;

    public LabeledIndex(int i, String str) {
        this.label = str;
        this.index = i;
    }
}
