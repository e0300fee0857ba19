package app.network2;

/**
 * Holds the api only, and no calls are made from this class.
 */
public final class ContentRepository {

	public final ContentApi api;

	public ContentRepository(ContentApi api) {
		v7.a_2.n(api, "api");
		this.api = api;
	}
}
