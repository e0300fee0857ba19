package app.hits;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import checks.NullChecks;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Forwards to the wrapped callback; kind tells the call sites apart
public final class FunctionWrapper implements Function, Consumer, Response.ErrorListener {
    /**
     * Every branch of accept and apply does the same thing, so kind changes no behaviour. A kind
     * with no case of its own, such as 0, takes the default branch with the same result.
     */
    public final int kind;
    public final Function1 callback;

    public FunctionWrapper(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Logs the failure and hands the error to the callback. kind plays no part here.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Function1 callback = this.callback;
        NullChecks.checkNotNull(callback, "$onError");
        // The log line is written before the error is null-checked, so a null error is still
        // logged before the check rejects it.
        Log.e("MM_NETWORK_HIT_SENDER", NullChecks.stringPlus(error, "[FAILURE] Cannot send hit! "));
        NullChecks.checkNotNullValue(error, "error");
        callback.invoke(error);
    }

    @Override
    public final void accept(Object mappedValue) {
        int kind = this.kind;
        Function1 callback = this.callback;
        // Cases 4 and 11 to 28 match the default exactly, so a new kind needs no case of its own.
        switch (kind) {
            case 4:
                // A null callback fails here, before the value is passed on. The same holds in
                // every case.
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 11:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 12:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 13:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 14:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 15:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 16:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 17:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 18:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 19:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 20:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 21:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 22:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 23:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 24:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 25:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 26:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 27:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            case 28:
                NullChecks.checkNotNull(callback, "$tmp0");
                callback.invoke(mappedValue);
                return;
            default:
                NullChecks.checkNotNull(callback, "$tmp0");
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
        // Cases 1 to 3 and 5 to 9 match the default exactly.
        switch (kind) {
            case 1:
                NullChecks.checkNotNull(callback, "$tmp0");
                return callback.invoke(value);
            case 2:
                NullChecks.checkNotNull(callback, "$tmp0");
                return callback.invoke(value);
            case 3:
                NullChecks.checkNotNull(callback, "$tmp0");
                return callback.invoke(value);
            case 5:
                NullChecks.checkNotNull(callback, "$tmp0");
                return callback.invoke(value);
            case 6:
                NullChecks.checkNotNull(callback, "$tmp0");
                return callback.invoke(value);
            case 7:
                NullChecks.checkNotNull(callback, "$tmp0");
                return callback.invoke(value);
            case 8:
                NullChecks.checkNotNull(callback, "$tmp0");
                return callback.invoke(value);
            case 9:
                NullChecks.checkNotNull(callback, "$tmp0");
                return callback.invoke(value);
            default:
                NullChecks.checkNotNull(callback, "$tmp0");
                return callback.invoke(value);
        }
    }
}
