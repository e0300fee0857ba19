/*
 * Retrofit declaration of a POST to /replay/token that sends a referer header and returns an
 * unexecuted Call for a VideoToken.
 */
package app.network2;

import retrofit2.http.Header;
import retrofit2.http.POST;

import fr.teltaria.network.model.VideoToken;

import retrofit2.Call;

public interface VideoTokenApi {

	@POST("/replay/token")
	Call<VideoToken> getVideoToken(
		@Header("referer") String referer
	);
}
