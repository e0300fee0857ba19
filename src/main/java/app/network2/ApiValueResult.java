/*
 * Success case of ApiResult that wraps a value; equality, hashing and the text form use only that
 * value.
 */
package app.network2;

import fr.teltaria.network.model.VideoToken;

import kotlin.jvm.internal.Intrinsics;
import result.ApiResult;

public final class ApiValueResult extends ApiResult {

	public final Object value;

	/**
	 * Only a VideoToken can be passed in, though the field is typed Object.
	 */
	public ApiValueResult(VideoToken value) {
		this.value = value;
	}

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ApiValueResult)) return false;
        ApiValueResult that = (ApiValueResult) object;
        if (!Intrinsics.areEqual(this.value, that.value)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Object v = this.value;
        // A null value hashes to 0, so it stays consistent with equals, which treats two null
        // values as equal.
        return v == null ? 0 : v.hashCode();
    }

    @Override
    public final String toString() {
        // The value is printed under the label data rather than value.
        return "ApiValueResult(data=" + this.value + ")";
    }
}
