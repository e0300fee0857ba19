package app.network2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class CallAdapterFactory extends Converter.Factory {

	// Selects which of the merged factory behaviours this instance provides.
	public final int kind;

	public CallAdapterFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		// Any kind other than 0 or 1 takes the Optional branch.
		switch (kind) {
			case 0: {
				v7.a_2.k(retrofit);
				v7.a_2.k(type);
				v7.a_2.k(annotations);
				// Wraps the next converter in the chain after this factory.
				Converter adapter = retrofit.nextResponseBodyConverter(this, type, annotations);
				return new r0.c_2(14, adapter);
			}
			case 1: {
				// These are exact class identity checks, so subclasses fall through to null.
				if (type == ResponseBody.class) {
					// retrofit2.BuiltInConverters answers these itself: its converters are not public
					return null;
				} else if (type == Void.class) {
					return null;
				} else if (v7.a_2.q && type == kotlin.Unit.class) {
					return null;
				}
				// Returning null means this factory offers nothing for the type.
				return null;
			}
			default: {
				if (v7.a_2.P(type) != Optional.class) {
					return null;
				}
				// Delegates to the converter for the Optional's type argument.
				Type argType = v7.a_2.O(0, (ParameterizedType) type);
				Converter adapter = retrofit.nextResponseBodyConverter(null, argType, annotations);
				return value -> Optional.ofNullable(adapter.convert(value));
			}
		}
	}

	@Override
	public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
		// Only kind 1 can answer here; every other kind always returns null.
		switch (kind) {
			case 1:
				return null;
			default:
				return null;
		}
	}
}
