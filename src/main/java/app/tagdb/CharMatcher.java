/*
 * Base for single-character tests. Subclasses define matches, indexIn scans forward for the first
 * matching position, and apply adapts matches to the object-based Predicate interface.
 */
package app.tagdb;

import checks.ObjectEquality;

public abstract class CharMatcher implements Predicate {

    public abstract boolean matches(char c);

    public int indexIn(int start, CharSequence sequence) {
        int length = sequence.length();
        ObjectEquality.checkPositionIndex(start, length);
        // A start equal to length skips the loop and returns -1.
        for (int i = start; i < length; i++) {
            if (matches(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean apply(Object obj) {
        // obj must be a Character; any other type fails the cast, and null fails on unboxing.
        return matches(((Character) obj).charValue());
    }
}
