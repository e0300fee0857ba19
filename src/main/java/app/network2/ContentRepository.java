/*
 * Holds a ContentApi, failing fast at construction if it is null.
 */
package app.network2;

import kotlin.jvm.internal.Intrinsics;

public final class ContentRepository {

	public final ContentApi api;

	public ContentRepository(ContentApi api) {
		Intrinsics.checkNotNullParameter(api, "api");
		this.api = api;
	}
}
