/*
 * Lets Rx pipelines deliver their values to a Kotlin callback such as HomeCallback. The branch
 * number chosen at construction has no effect on behaviour.
 */
package app.replay.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to an Rx Consumer and passes each value through unchanged.
 */
public final class ConsumerCallback implements io.reactivex.functions.Consumer {
    /**
     * Picks a case in accept. Callers pass 0, but any int gives the same result because every case
     * does the same work.
     */
    public final int branch;
    public final Function1 target;

    public ConsumerCallback(final Function1 callback, final int branch) {
    	this.branch = branch;
        this.target = callback;
    }

    @Override
    public final void accept(java.lang.Object value) {
        // Every case, including default, checks that target is not null and then invokes it once
        // with the value. A null callback from the constructor throws on the first value, not at
        // construction. The Unit that invoke returns is dropped.
        switch (this.branch) {
            case 0: {
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(target, "$tmp0");
                target.invoke(value);
            }
        }
    }
}
