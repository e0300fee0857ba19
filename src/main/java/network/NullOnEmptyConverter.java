package network;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * The converter that ResponseConverterFactory kind 0 puts ahead of Gson: an empty body (a POST answered
 * with nothing) reads as null, any other body goes on to the next converter.
 */
public final class NullOnEmptyConverter implements Converter<ResponseBody, Object> {
    public final int kind;
    public final Converter<ResponseBody, ?> delegate;

    public NullOnEmptyConverter(int kind, Converter<ResponseBody, ?> delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        if (body.contentLength() == 0) {
            return null;
        }
        return delegate.convert(body);
    }
}
