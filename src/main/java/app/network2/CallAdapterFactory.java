package app.network2;

import aa.w_2;

import rx.operators.p_2;
import rx.operators.q_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import t8.j0_2;
import t8.o0_2;

import network.retrofit.adapter.m_2;
import network.retrofit.adapter.n_2;
import network.retrofit.adapter.s0_2;

public final class CallAdapterFactory extends m_2 {

	// Selects which of the merged factory behaviours this instance provides.
	public final int kind;

	public CallAdapterFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final n_2 b(Type type, Annotation[] annotations, s0_2 retrofit) {
		// Any kind other than 0 or 1 takes the Optional branch.
		switch (kind) {
			case 0: {
				v7.a_2.k(retrofit);
				v7.a_2.k(type);
				v7.a_2.k(annotations);
				// Wraps the next converter in the chain after this factory.
				n_2 adapter = retrofit.d(this, type, annotations);
				return new r0.c_2(14, adapter);
			}
			case 1: {
				// These are exact class identity checks, so subclasses fall through to null.
				if (type == o0_2.class) {
					return v7.a_2.T(annotations, w_2.class) ? p_2.t : x9.a_2.q;
				} else if (type == Void.class) {
					return x9.c_2.q;
				} else if (v7.a_2.q && type == l7.n_2.class) {
					return q_2.r;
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
				n_2 adapter = retrofit.d(null, argType, annotations);
				return new h2.q_2(22, adapter);
			}
		}
	}

	@Override
	public final n_2 a(Type type) {
		// Only kind 1 can answer here; every other kind always returns null.
		switch (kind) {
			case 1:
				return j0_2.class.isAssignableFrom(v7.a_2.P(type))
						? f7.h_2.u
						: null;
			default:
				return null;
		}
	}
}
