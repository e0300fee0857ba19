/*
 * Yes-or-no test on an object, implemented by CharMatcher and AndPredicate.
 */
package app.tagdb;

public interface Predicate {

    public abstract boolean apply(Object obj);
}
