package app.lambdas;

/** A value that a lambda sets for its caller (Kotlin's Ref.ObjectRef). */
public final class ResultHolder {
    public Object value;
}
