package app.tagdb;

import checks.ObjectEquality;

public final class CharMatcherNone extends FixedCharMatcher {
    public static final CharMatcherNone NONE = new CharMatcherNone();

    @Override
    public final boolean matches(char c) {
        return false;
    }

    @Override
    public final int indexIn(int i, CharSequence charSequence) {
        ObjectEquality.checkPositionIndex(i, charSequence.length());
        return -1;
    }
}
