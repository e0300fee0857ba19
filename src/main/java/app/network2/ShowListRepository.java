package app.network2;

import java.util.List;

public final class ShowListRepository {

	public final ReplayShowApi api;

	public ShowListRepository(ReplayShowApi api) {
		v7.a_2.n(api, "api");
		this.api = api;
	}

	/**
	 * Forwards channels, categories, page and count to getShows unchanged.
	 */
	public final retrofit2.Call fetchShows(List channels, List categories, int page, int count) {
		String bearerToken = "Bearer ".concat("");
		return api.getShows(channels, categories, page, count, bearerToken);
	}
}
