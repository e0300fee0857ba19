/*
 * Matcher base whose toString always returns the fixed text CharMatcher.none().
 */
package app.tagdb;

public abstract class FixedCharMatcher extends CharMatcher {
    public final String description = "CharMatcher.none()";

    @Override
    public final String toString() {
        return this.description;
    }
}
