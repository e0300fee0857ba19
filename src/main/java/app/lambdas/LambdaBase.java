package app.lambdas;

import kotlin.jvm.internal.Lambda;

/** The name that the optimized build gave to Kotlin's lambda base class (arity given). */
public abstract class LambdaBase<R> extends Lambda<R> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
