package app.network2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ResponseConverterFactory extends Converter.Factory {

	// Selects which of the merged factory behaviours this instance provides.
	public final int kind;

	// retrofit2.BuiltInConverters' flag for its kotlin.Unit converter; left unset, as kind 1 answers
	// null for Unit as for every other type.
	public static boolean checkForKotlinUnit;

	public ResponseConverterFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		// Any kind other than 0 or 1 takes the Optional branch.
		switch (kind) {
			case 0: {
				Intrinsics.checkNotNull(retrofit);
				Intrinsics.checkNotNull(type);
				Intrinsics.checkNotNull(annotations);
				// Wraps the next converter in the chain after this factory.
				Converter adapter = retrofit.nextResponseBodyConverter(this, type, annotations);
				return new network.NullOnEmptyConverter(14, adapter);
			}
			case 1: {
				// These are exact class identity checks, so subclasses fall through to null.
				if (type == ResponseBody.class) {
					// retrofit2.BuiltInConverters answers these itself: its converters are not public
					return null;
				} else if (type == Void.class) {
					return null;
				} else if (checkForKotlinUnit && type == kotlin.Unit.class) {
					return null;
				}
				// Returning null means this factory offers nothing for the type.
				return null;
			}
			default: {
				if (Converter.Factory.getRawType(type) != Optional.class) {
					return null;
				}
				// Delegates to the converter for the Optional's type argument.
				Type argType = Converter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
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
