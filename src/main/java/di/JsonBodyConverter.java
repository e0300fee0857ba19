/*
 * What it does depends on which constructor filled its two Object fields, so each method works
 * only with the matching pairing. Built from a call and a callback, handleResponse converts a raw
 * response through the call and hands the result, or any non-fatal failure, to the callback. Built
 * from an s4.n_2 host and an e0_2 delegate, v reads a response body as a single JSON document and
 * then closes the body. A third constructor pairs a g_2 with a new ConcurrentHashMap.
 */
package di;

import io.reactivex.exceptions.Exceptions;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import k.g_2;

import s4.e0_2;
import s4.r_2;

import t8.l0_2;
import t8.n0_2;
import t8.o0_2;
import t8.y_2;

import network.retrofit.adapter.b0_2;
import network.retrofit.adapter.h_2;
import network.retrofit.adapter.n_2;
import network.retrofit.adapter.q0_2;

public final class JsonBodyConverter implements n_2 {
    public final Object host;
    public final Object delegate;

    public JsonBodyConverter(final Object host, final Object delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    /**
     * Passes e to the callback; fatal errors raised by the callback propagate, and others are only
     * printed.
     */
    public final void notifyFailure(final Throwable e) {
        try {
            ((h_2) this.host).b((b0_2) this.delegate, e);
        } catch (Throwable failure) {
            Exceptions.throwIfFatal(failure);
            failure.printStackTrace();
        }
    }

    public final void handleResponse(final l0_2 rawResponse) {
        final Object call = this.delegate;
        final q0_2 response;
        try {
            response = ((b0_2) call).d(rawResponse);
        } catch (Throwable e) {
            // A failed conversion goes to notifyFailure, and the callback's success method is then
            // not called.
            Exceptions.throwIfFatal(e);
            this.notifyFailure(e);
            return;
        }
        try {
            ((h_2) this.host).a((b0_2) call, response);
        } catch (Throwable e) {
            // A throw from the success callback is printed, not rethrown.
            Exceptions.throwIfFatal(e);
            e.printStackTrace();
        }
    }

    @Override
    public final Object v(final Object o) {
        final o0_2 body = (o0_2) o;
        final s4.n_2 gson = (s4.n_2) this.host;
        n0_2 charStream;
        // Builds the body's reader only once and caches it in body.q. The charset comes from the
        // content type when it names a known charset, and is UTF-8 otherwise.
        if ((charStream = body.q) == null) {
            final f9.h_2 source = body.A();
            final y_2 contentType = body.z();
            Charset forName = StandardCharsets.UTF_8;
            if (contentType != null) {
                final String charset;
                if ((charset = contentType.c) != null) {
                    try {
                        forName = Charset.forName(charset);
                    }
                    catch (IllegalArgumentException ex) {
                        forName = StandardCharsets.UTF_8;
                    }
                }
            }
            charStream = new n0_2(source, forName);
            body.q = charStream;
        }

        final a5.a_2 jsonReader = new a5.a_2(charStream);

        jsonReader.r = gson.j;
        Object read;
        try {
            read = ((e0_2) this.delegate).b(jsonReader);
            // 10 marks the end of the JSON document
            if (jsonReader.o0() != 10) {
                throw new r_2("JSON document was not fully consumed.");
            }
        }
        finally {
            body.close();
        }
        return read;
    }

    public JsonBodyConverter(final g_2 _koin) {
        this.host = _koin;
        this.delegate = new ConcurrentHashMap<>();
    }

    public JsonBodyConverter(final b0_2 call, final h_2 callback) {
        this.delegate = call;
        this.host = callback;
    }
}
