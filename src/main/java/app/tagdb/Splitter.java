/*
 * Splits a CharSequence into an unmodifiable list of strings by driving a StrategySplitIterator
 * until it is exhausted. The trimmer is always CharMatcherNone.NONE and the limit is
 * Integer.MAX_VALUE, so pieces are never trimmed and their number is unbounded.
 */
package app.tagdb;

import splitting.SplitStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Splitter {
    public final CharMatcher matcher = CharMatcherNone.NONE;
    public final int limit = Integer.MAX_VALUE;
    public final SplitStrategy strategy;

    public Splitter(SplitStrategy strategy) {
        this.strategy = strategy;
    }

    public final List split(CharSequence charSequence) {
        Objects.requireNonNull(charSequence);
        SplitStrategy strategy = this.strategy;
        Objects.requireNonNull(strategy);
        AbstractSplitIterator splitIterator = new StrategySplitIterator(strategy, this, charSequence);
        ArrayList parts = new ArrayList();
        // Calls advance then takeNext once per piece. Empty input still yields one empty string,
        // because no separator is found and the piece runs from 0 to 0.
        while (splitIterator.advance()) {
            parts.add((String) splitIterator.takeNext());
        }
        return Collections.unmodifiableList(parts);
    }
}
