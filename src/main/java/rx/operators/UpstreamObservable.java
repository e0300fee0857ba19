/*
 * Base observable that keeps the source it was built from for its subclasses.
 */
package rx.operators;

public abstract class UpstreamObservable extends v6.b_2 {
    public final v6.c_2 source;

    public UpstreamObservable(v6.c_2 source) {
        this.source = source;
    }
}
