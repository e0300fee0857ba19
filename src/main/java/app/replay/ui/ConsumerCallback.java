package app.replay.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to an Rx Consumer and passes each value through unchanged.
 */
public final class ConsumerCallback implements io.reactivex.functions.Consumer {
    public final int branch;
    public final Function1 target;

    public ConsumerCallback(final Function1 callback, final int branch) {
    	this.branch = branch;
        this.target = callback;
    }

    @Override
    public final void accept(java.lang.Object value) {
        Function1 callback1;
        Function1 callback2;
        Function1 callback3;
        Function1 callback4;
        Function1 callback5;
        Function1 callback6;
        // Every branch, default included, invokes target with the value. branch therefore changes
        // no behaviour, and any value gives the same result.
        switch (this.branch) {
            case 0: {
                callback1 = target;
                Intrinsics.checkNotNullParameter(callback1, "$tmp0");
                callback1.invoke(value);
                break;
            }
            case 1: {
                callback2 = target;
                Intrinsics.checkNotNullParameter(callback2, "$tmp0");
                callback2.invoke(value);
                break;
            }
            case 2: {
                callback3 = target;
                Intrinsics.checkNotNullParameter(callback3, "$tmp0");
                callback3.invoke(value);
                break;
            }
            case 3: {
                callback4 = target;
                Intrinsics.checkNotNullParameter(callback4, "$tmp0");
                callback4.invoke(value);
                break;
            }
            case 4: {
                callback5 = target;
                Intrinsics.checkNotNullParameter(callback5, "$tmp0");
                callback5.invoke(value);
                break;
            }
            case 5: {
                callback6 = target;
                Intrinsics.checkNotNullParameter(callback6, "$tmp0");
                callback6.invoke(value);
                break;
            }
            default: {
                final Function1 callback0 = target;
                Intrinsics.checkNotNullParameter(callback0, "$tmp0");
                callback0.invoke(value);
            }
        }
    }
}
