/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each emitted value
 * straight to the callback. Every kind behaves the same in the constructor, onChanged, equals and
 * hashCode; kind is only stored. Equality and hash follow the wrapped callback, so two wrappers
 * around the same function compare equal.
 */
package app.detail;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 callback;

    public LiveDataObserver(Function1 callback, int kind) {
        this.kind = kind;
        // All three branches store the same callback, so kind has no effect on construction.
        if (kind != 1) {
            if (kind != 2) {
                this.callback = callback;
                return;
            }
            this.callback = callback;
            return;
        }
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                // The value is passed on unchanged, null included, with no filtering.
                Function1 callbackFunction = this.callback;
                callbackFunction.invoke(obj);
                return;
            case 1:
                Function1 callbackFunction2 = this.callback;
                callbackFunction2.invoke(obj);
                return;
            default:
                Function1 callbackFunction3 = this.callback;
                callbackFunction3.invoke(obj);
                return;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        // Exposes the wrapped function so equality between function adapters can compare the
        // functions themselves.
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Once obj passes both instanceof checks it is cast to LiveDataObserver to read
                // its callback, so it must be an instance of this class.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback,
                            ((LiveDataObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback,
                            ((LiveDataObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(this.callback,
                            ((LiveDataObserver) ((FunctionAdapter) obj)).callback);
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Depends only on callback, the same field equals compares, so equal observers
                // hash alike.
                return this.callback.hashCode();
            case 1:
                return this.callback.hashCode();
            default:
                return this.callback.hashCode();
        }
    }
}
