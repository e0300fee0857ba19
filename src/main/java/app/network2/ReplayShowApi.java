/*
 * Retrofit declaration of paged listing endpoints that return Call objects, which nothing runs
 * until the caller executes or enqueues them. Retrofit expands each List parameter into one
 * repeated query parameter per element.
 */
package app.network2;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import fr.teltaria.network.model.APIPagedList;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.ShowList;

import java.util.List;

import retrofit2.Call;

public interface ReplayShowApi {

	/**
	 * Only this endpoint sends an Authorization header; getReplays sends none.
	 */
	@GET("/api-example/front/v3/shows")
	Call<APIPagedList<ShowList>> getShows(
		@Query("channels") List<Integer> channels,
		@Query("categories") List<Integer> categories,
		@Query("page") int page,
		@Query("count") int count,
		@Header("Authorization") String token
	);

	@GET("/api-example/front/v3/replays")
	Call<APIPagedList<Replay>> getReplays(
		@Query("channels") List<Integer> channels,
		@Query("categories") List<Integer> categories,
		@Query("page") int page,
		@Query("count") int count
	);
}
