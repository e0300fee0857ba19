/*
 * Observable that completes at once: each subscriber gets a7.c_2.INSTANCE and then a completion,
 * with no values, and call returns null.
 */
package rx.operators;

public final class EmptyObservable extends v6.b_2 implements c7.b_2 {
    public static final EmptyObservable EMPTY = new EmptyObservable();

    @Override // c7.b_2
    public final Object call() {
        return null;
    }

    @Override // v6.b_2
    public final void e(v6.d_2 observer) {
        observer.e(a7.c_2.INSTANCE);
        observer.a();
    }
}
