/*
 * Matcher that accepts no character, shared through the single NONE instance. indexIn skips the
 * scan entirely and returns -1 after checking start against the sequence length.
 */
package app.tagdb;

import checks.ObjectEquality;

public final class CharMatcherNone extends FixedCharMatcher {
    public static final CharMatcherNone NONE = new CharMatcherNone();

    @Override
    public final boolean matches(char c) {
        return false;
    }

    @Override
    public final int indexIn(int start, CharSequence sequence) {
        ObjectEquality.checkPositionIndex(start, sequence.length());
        return -1;
    }
}
