package app.network2;

import aa.f_2;
import aa.i_2;
import aa.t_2;

import fr.teltaria.network.model.APIPagedList;
import fr.teltaria.network.model.Replay;
import fr.teltaria.network.model.ShowList;

import java.util.List;

public interface ReplayShowApi {

	@f_2("/api-example/front/v3/shows")
	x9.e_2<APIPagedList<ShowList>> getShows(
		@t_2("channels") List<Integer> channels,
		@t_2("categories") List<Integer> categories,
		@t_2("page") int page,
		@t_2("count") int count,
		@i_2("Authorization") String token
	);

	/**
	 * Unlike getShows, this takes no token argument.
	 */
	@f_2("/api-example/front/v3/replays")
	x9.e_2<APIPagedList<Replay>> getReplays(
		@t_2("channels") List<Integer> channels,
		@t_2("categories") List<Integer> categories,
		@t_2("page") int page,
		@t_2("count") int count
	);
}
