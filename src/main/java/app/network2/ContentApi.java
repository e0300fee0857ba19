package app.network2;

import aa.f_2;
import aa.i_2;
import aa.o_2;
import aa.s_2;
import aa.t_2;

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
	 * getHome is the only call in this interface that takes a token, and it is declared with o_2
	 * rather than f_2.
	 */
	@o_2("/api-example/front/v3/home")
	v6.b_2<APIObject<Home>> getHome(
		@i_2("Authorization") String token
	);

	@f_2("/api-example/front/v3/thematics")
	v6.b_2<APIList<Theme>> getThemes();

	/**
	 * The id argument is named to match the {id} placeholder in the path. The same holds for every
	 * {id} path below.
	 */
	@f_2("/api-example/front/v3/replays/{id}")
	v6.b_2<APIObject<Replay>> getReplay(
		@s_2("id") int id
	);

	@f_2("/api-example/front/v3/thematics/{id}/videos")
	v6.b_2<APIList<Video>> getThematicVideos(
		@s_2("id") int id,
		@t_2("page") int page,
		@t_2("count") int count
	);

	@f_2("/api-example/front/v3/thematics/videos/{id}")
	v6.b_2<APIObject<Video>> getThematicVideo(
		@s_2("id") int id
	);

	@f_2("/api-example/front/v3/filters")
	v6.b_2<APIObject<Filter>> getFilters();

	@f_2("/api-example/front/v3/configuration")
	v6.b_2<APIObject<Configuration>> getConfiguration();

	@f_2("/api-example/front/v3/live")
	v6.b_2<APIList<Live>> getLive();

	@f_2("/api-example/front/v3/replays/{id}/replays")
	v6.b_2<APIList<Replay>> getReplayReplays(
		@s_2("id") int id
	);
}
