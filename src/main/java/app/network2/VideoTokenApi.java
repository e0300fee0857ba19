package app.network2;

import aa.i_2;
import aa.o_2;

import fr.teltaria.network.model.VideoToken;

/**
 * Takes only a referer argument, unlike the token-taking calls elsewhere.
 */
public interface VideoTokenApi {

	@o_2("/replay/token")
	x9.e_2<VideoToken> getVideoToken(
		@i_2("referer") String referer
	);
}
