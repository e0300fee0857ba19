/*
 * Failure case of ApiResult, holding the caught exception; equality, hashing and the text form all
 * depend on that one field.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;
import result.ApiResult;

public final class ApiErrorResult extends ApiResult {

	public final Exception error;

	public ApiErrorResult(Exception exception) {
		this.error = exception;
	}

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApiErrorResult)) return false;
        ApiErrorResult that = (ApiErrorResult) other;
        // Throwable does not override equals, so unless the exception class does, two results
        // match only when they hold the same instance.
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped exception, agreeing with equals.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "ApiErrorResult(error=" + this.error + ")";
    }
}
