/*
 * Retrofit declaration of the content endpoints. Each method maps to one HTTP request on a path
 * relative to the Retrofit base URL, and returns an RxJava Observable that carries the JSON body
 * converted to APIObject for single items or APIList for collections. Path segments are filled
 * from int ids, and only getHome sends an Authorization header.
 */
package app.network2;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;
import fr.teltaria.network.model.APIList;
import fr.teltaria.network.model.APIObject;
import fr.teltaria.network.model.Configuration;
import fr.teltaria.network.model.Filter;
import fr.teltaria.network.model.Home;
import fr.teltaria.network.model.Live;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.Theme;
import fr.teltaria.network.model.Video;

public interface ContentApi {

	/**
	 * getHome is the only call in this interface that takes a token, and it is declared with POST
	 * rather than GET.
	 */
	@POST("/api-example/front/v3/home")
	Observable<APIObject<Home>> getHome(
		@Header("Authorization") String token
	);

	@GET("/api-example/front/v3/thematics")
	Observable<APIList<Theme>> getThemes();

	/**
	 * The id fills the {id} segment of the path.
	 */
	@GET("/api-example/front/v3/replays/{id}")
	Observable<APIObject<Replay>> getReplay(
		@Path("id") int id
	);

	/**
	 * Pages of a theme's videos: id fills the path, while page and count go into the query string.
	 */
	@GET("/api-example/front/v3/thematics/{id}/videos")
	Observable<APIList<Video>> getThemeVideos(
		@Path("id") int id,
		@Query("page") int page,
		@Query("count") int count
	);

	/**
	 * The video id goes straight into the path after thematics/videos.
	 */
	@GET("/api-example/front/v3/thematics/videos/{id}")
	Observable<APIObject<Video>> getVideo(
		@Path("id") int id
	);

	@GET("/api-example/front/v3/filters")
	Observable<APIObject<Filter>> getFilters();

	@GET("/api-example/front/v3/configuration")
	Observable<APIObject<Configuration>> getConfiguration();

	@GET("/api-example/front/v3/live")
	Observable<APIList<Live>> getLives();

	/**
	 * Uses the same id as getReplay, with a further replays segment, and answers with a list
	 * instead of a single object.
	 */
	@GET("/api-example/front/v3/replays/{id}/replays")
	Observable<APIList<Replay>> getReplayReplays(
		@Path("id") int id
	);
}
