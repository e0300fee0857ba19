package app.functions;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name that the optimized build gave it. */
public interface CallbackFunction extends Function1<Object, Object> {
}
