/*
 * Predicate that is true only when every component predicate accepts the input. It checks them in
 * list order and stops at the first rejection, and an empty list accepts everything. Equality and
 * hash follow the component list, and toString prints them as Predicates.and(a,b).
 */
package app.tagdb;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
    public final List components;

    public AndPredicate(List components) {
        this.components = components;
    }

    @Override
    public final boolean apply(Object obj) {
        int i = 0;
        while (true) {
            List list = this.components;
            if (i >= list.size()) {
                return true;
            }
            // Components after a rejecting one are never evaluated, so their costs and side
            // effects are skipped.
            if (!((Predicate) list.get(i)).apply(obj)) {
                return false;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            AndPredicate andPredicate = (AndPredicate) obj;
            return this.components.equals(andPredicate.components);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant is added to the list's hash, so equal component lists still give equal
        // hashes, consistent with equals.
        return this.components.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Predicates.and(");
        List components = this.components;
        Iterator it = components.iterator();
        boolean first = true;
        while (it.hasNext()) {
            Object next = it.next();
            // Commas go only between items, with no spaces, so two components print as
            // Predicates.and(p1,p2) and none print as Predicates.and().
            if (!first) {
                sb.append(',');
            }
            sb.append(next);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
