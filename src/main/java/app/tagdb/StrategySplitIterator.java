/*
 * Split iterator bound to a strategy, whose separator matcher AbstractSplitIterator.advance
 * reaches by casting to this class.
 */
package app.tagdb;

import splitting.SplitStrategy;

public final class StrategySplitIterator extends AbstractSplitIterator {
    public final SplitStrategy strategy;

    public StrategySplitIterator(SplitStrategy strategy, Splitter splitter, CharSequence charSequence) {
        super(splitter, charSequence);
        this.strategy = strategy;
    }
}
