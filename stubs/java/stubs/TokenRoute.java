/*
 * STAND-IN for the token API (/replay/token), which cannot be had: written from the app's
 * VideoTokenApi. A POST issues a new token; the media route accepts only the tokens issued here
 * and not expired since.
 */
package stubs;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TokenRoute {

	private static final Set<String> issued = ConcurrentHashMap.newKeySet();

	private TokenRoute() {}

	static void handle(HttpExchange exchange) throws IOException {
		if (!exchange.getRequestMethod().equals("POST")) {
			StandInServer.send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String token = UUID.randomUUID().toString();
		issued.add(token);
		JsonObject answer = new JsonObject();
		answer.addProperty("token", token);
		StandInServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Whether the token was issued here and has not been made stale since. */
	public static boolean isValid(String token) {
		return token != null && issued.contains(token);
	}

	/** Makes every token issued so far stale. */
	public static void expireAll() {
		issued.clear();
	}
}
