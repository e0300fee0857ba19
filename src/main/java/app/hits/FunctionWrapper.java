/*
 * Adapts one Kotlin Function1 to RxJava's Function and Consumer and to Volley's ErrorListener, so
 * the same lambda can be passed to map, subscribe or a request. In accept and apply every case,
 * default included, runs the same null check and call, so the result never depends on kind;
 * onErrorResponse does not read kind at all. The callback is checked for null only when one of
 * these methods runs.
 */
package app.hits;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Forwards to the wrapped callback; kind tells the call sites apart
public final class FunctionWrapper implements Function, Consumer, Response.ErrorListener {
    /**
     * Switch key for accept and apply; HitSender passes 0 for the error listener it builds.
     */
    public final int kind;
    /**
     * The lambda every method forwards to; apply returns its result, while accept and
     * onErrorResponse discard it.
     */
    public final Function1 callback;

    /**
     * No argument checks here: a null callback fails later, inside whichever method runs first.
     */
    public FunctionWrapper(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Volley calls this when a request fails; it logs, then rejects a null error, then passes the
     * error to the callback.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$onError");
        // Logging before the null check means a null error is still recorded, as "...send hit!
        // null", before the check below throws.
        Log.e("MM_NETWORK_HIT_SENDER", "[FAILURE] Cannot send hit! " + error);
        Intrinsics.checkNotNullExpressionValue(error, "error");
        // The callback's return value is dropped, since Volley's listener returns nothing.
        callback.invoke(error);
    }

    /**
     * RxJava Consumer entry: the emitted value goes to the callback and any result is dropped.
     */
    @Override
    public final void accept(Object mappedValue) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // Cases 4 and 11 through 28 match the default, so a kind not listed here behaves exactly
        // like a listed one.
        switch (kind) {
            case 4:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 18:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 20:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 22:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 23:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 26:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 27:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 28:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
        }
    }

    /**
     * The callback result is handed on as it is: the mapped values are Home, Configuration, lists,
     * Video.
     */
    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // Cases 1 to 3, 5 to 9 and the default are identical, so a kind such as 4, which accept
        // also handles, still maps values here.
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // Whatever the callback returns becomes the mapped value; RxJava 2 fails the
                // stream if a mapper returns null.
                return callback.invoke(value);
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return callback.invoke(value);
            case 3:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return callback.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return callback.invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return callback.invoke(value);
            case 7:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return callback.invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return callback.invoke(value);
            case 9:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return callback.invoke(value);
            default:
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return callback.invoke(value);
        }
    }
}
