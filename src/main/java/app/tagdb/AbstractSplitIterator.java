/*
 * Lazily yields the pieces of a CharSequence, cut at each character the strategy's separator
 * matcher finds and trimmed with the splitter's trimmer. advance computes the next piece into
 * pending and records it in state. takeNext hands out that piece and resets state, so advance can
 * be called repeatedly without consuming anything. offset holds where the next search starts and
 * becomes -1 once the input is used up. limit counts how many more pieces may be cut before the
 * rest of the input forms the last one.
 */
package app.tagdb;

import app.pool.SplitStates;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractSplitIterator implements Iterator {
    public final boolean omitEmptyStrings;
    /**
     * Pieces still allowed; when it reaches 1 the current piece runs to the end of the input.
     */
    public int limit;
    public String pending;
    public int state;
    /**
     * Start of the next separator search, or -1 once the last piece has been cut.
     */
    public int offset = 0;
    public final CharMatcher trimmer;
    public final CharSequence toSplit;

    public AbstractSplitIterator(Splitter splitter, CharSequence charSequence) {
        this.state = 2/* STATE_NOT_READY */;
        this.trimmer = splitter.matcher;
        this.omitEmptyStrings = false;
        this.limit = splitter.limit;
        this.toSplit = charSequence;
    }

    public final boolean advance() {
        // State stays FAILED if an earlier computation threw partway, so later calls refuse to
        // continue from a half-updated offset.
        if (this.state == 4/* STATE_FAILED */) {
            throw new IllegalStateException();
        }
        // 0: a value is ready, 2: no values are left
        int code = SplitStates.code(this.state);
        if (code != 0) {
            if (code != 2) {
                // FAILED holds only while a piece is being computed; normal exit replaces it with
                // DONE or READY below.
                this.state = 4/* STATE_FAILED */;
                String computeNext;
                nextPart:
                while (true) {
                    // Example with separator ',' on "a,,b": the separator is found at 1 giving "a"
                    // and offset 2, then at 2 giving "" and offset 3, then none is found giving
                    // "b" and offset -1, and the next call reaches DONE.
                    int start = this.offset;
                    while (true) {
                        int current = this.offset;
                        if (current == -1) {
                            this.state = 3/* STATE_DONE */;
                            computeNext = null;
                            break nextPart;
                        }
                        // Casts to StrategySplitIterator to reach its strategy's separator
                        // matcher.
                        StrategySplitIterator strategySplitIterator = (StrategySplitIterator) this;
                        int end = ((CharMatcher) strategySplitIterator.strategy.separatorMatcher)
                                .indexIn(current, strategySplitIterator.toSplit);
                        CharSequence toSplit = this.toSplit;
                        // No separator remains, so the piece runs to the end and offset -1 marks
                        // the input as used up.
                        if (end == -1) {
                            end = toSplit.length();
                            this.offset = -1;
                        } else {
                            this.offset = end + 1;
                        }
                        if (this.offset == start) {
                            this.offset++;
                            if (this.offset > toSplit.length()) {
                                this.offset = -1;
                            }
                            continue;
                        }
                        CharMatcher trimmer = this.trimmer;
                        // Strips trimmer characters from both ends; with the NONE matcher that
                        // Splitter supplies, nothing is stripped.
                        while (start < end && trimmer.matches(toSplit.charAt(start))) {
                            start++;
                        }
                        while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                            end--;
                        }
                        if (this.omitEmptyStrings && start == end) {
                            continue nextPart;
                        }
                        int limit = this.limit;
                        // Last allowed piece: take everything to the end, separators included, and
                        // trim only its tail.
                        if (limit == 1) {
                            end = toSplit.length();
                            this.offset = -1;
                            while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                                end--;
                            }
                        } else {
                            // With Splitter's Integer.MAX_VALUE limit, this branch runs for every
                            // piece in practice.
                            this.limit = limit - 1;
                        }
                        computeNext = toSplit.subSequence(start, end).toString();
                        break nextPart;
                    }
                }
                this.pending = computeNext;
                // DONE means no piece was produced, and pending is null.
                if (this.state == 3/* STATE_DONE */) {
                    return false;
                }
                this.state = 1/* STATE_READY */;
                return true;
            }
        } else {
            // A piece is already waiting in pending, so nothing new is computed.
            return true;
        }
        return false;
    }

    /**
     * Throws NoSuchElementException when advance finds no piece. Otherwise it clears pending and
     * returns to NOT_READY so the next advance computes a fresh piece.
     */
    public final Object takeNext() {
        if (advance()) {
            this.state = 2/* STATE_NOT_READY */;
            String str = this.pending;
            this.pending = null;
            return str;
        }
        throw new NoSuchElementException();
    }

    public final void rejectRemove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return advance();
    }

    @Override
    public final Object next() {
        return takeNext();
    }

    @Override
    public final void remove() {
        // remove always throws UnsupportedOperationException; the throw null after it is never
        // reached.
        rejectRemove();
        throw null;
    }
}
