package app.functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name that the optimized build gave it: invoke hands on to get. */
public interface ValueProvider<R> extends Function0<R> {
    R get();

    @Override
    default R invoke() {
        return get();
    }
}
