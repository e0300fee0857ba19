package v7;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import kotlin.jvm.internal.Intrinsics;

/**
 * The name that the optimized build gave to the Kotlin intrinsics and the small library helpers
 * that R8 merged with them; each member hands on to the real one.
 */
public final class a_2 {

	/** Retrofit's check for kotlin.Unit support: this build has no Kotlin Unit adapter. */
	public static boolean q;

	private a_2() {}

	/** ViewBindings.findChildViewById */
	public static View C(View root, int id) {
		return ViewBindings.findChildViewById(root, id);
	}

	/** Rethrows the fatal errors that must never be swallowed. */
	public static void C0(Throwable t) {
		io.reactivex.exceptions.Exceptions.throwIfFatal(t);
	}

	public static void E0(String propertyName) {
		Intrinsics.throwUninitializedPropertyAccessException(propertyName);
	}

	/** The upper bound of a parameterized type's index-th argument. */
	public static Type O(int index, ParameterizedType type) {
		Type arg = type.getActualTypeArguments()[index];
		return arg instanceof WildcardType ? ((WildcardType) arg).getUpperBounds()[0] : arg;
	}

	/** The raw class of a type. */
	public static Class<?> P(Type type) {
		if (type instanceof Class) return (Class<?>) type;
		if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
		if (type instanceof GenericArrayType) return java.lang.reflect.Array.newInstance(P(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
		if (type instanceof TypeVariable) return Object.class;
		return P(((WildcardType) type).getUpperBounds()[0]);
	}

	public static boolean T(Annotation[] annotations, Class<? extends Annotation> cls) {
		for (Annotation annotation : annotations) {
			if (cls.isInstance(annotation)) return true;
		}
		return false;
	}

	public static boolean c(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}

	public static void k(Object value) {
		Intrinsics.checkNotNull(value);
	}

	public static void m(Object value, String expression) {
		Intrinsics.checkNotNullExpressionValue(value, expression);
	}

	public static void n(Object value, String paramName) {
		Intrinsics.checkNotNullParameter(value, paramName);
	}

	/** The prefix followed by the value, as the outlined string concatenations call it. */
	public static String z0(Object value, String prefix) {
		return prefix + value;
	}
}
