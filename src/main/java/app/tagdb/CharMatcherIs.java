/*
 * Matches exactly one character, and toString describes it as CharMatcher.is with that character
 * written as a backslash-u escape of four hex digits.
 */
package app.tagdb;

public final class CharMatcherIs extends CharMatcher {
    public final char expected;

    public CharMatcherIs(char expected) {
        this.expected = expected;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.expected;
    }

    @Override
    public final String toString() {
        char[] cs = new char[]{'\\', 'u', 0, 0, 0, 0};
        char ch = this.expected;
        int i = 0;
        // Fills the digits from the right, one 4-bit nibble per pass; a comma, code 0x2C, yields
        // the digits 002C.
        while (i < 4) {
            cs[5 - i] = "0123456789ABCDEF".charAt(ch & 15);
            i++;
            ch = (char) (ch >> 4);
        }
        String string = String.copyValueOf(cs);
        // The extra capacity of 18 covers the fixed 16 characters before the escape and the 2
        // after it.
        return new StringBuilder(String.valueOf(string).length() + 18)
                .append("CharMatcher.is('")
                .append(string)
                .append("')")
                .toString();
    }
}
