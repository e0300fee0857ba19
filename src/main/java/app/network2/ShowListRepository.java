/*
 * Wraps a ReplayShowApi and builds the show listing request with a bearer Authorization header.
 */
package app.network2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ShowListRepository {

	public final ReplayShowApi api;

	public ShowListRepository(ReplayShowApi api) {
		Intrinsics.checkNotNullParameter(api, "api");
		this.api = api;
	}

	/**
	 * Forwards the filters and paging unchanged and returns the Call without running it, leaving
	 * execution to the caller.
	 */
	public final retrofit2.Call fetchShows(List channels, List categories, int page, int count) {
		String bearerToken = "Bearer ".concat("");
		return api.getShows(channels, categories, page, count, bearerToken);
	}
}
