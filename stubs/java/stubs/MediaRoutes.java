/*
 * STAND-IN MEDIA (part of the stand-in server, not the channel's streaming servers): /media/<name>
 * serves the media that the catalog (stubs/catalog.json) points at, made here as a plain PCM WAV tone
 * that ExoPlayer opens under Robolectric. A live is served only with a valid ?hdnts= token, a replay
 * only with a valid ?token=, else 403; a theme's video (played without a token) always; a name that
 * the catalog does not hold gives 404.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class MediaRoutes {

	static final String PATH = "/media/";
	private static final int RATE = 8000;
	private static final int SECONDS = 30;

	private MediaRoutes() {}

	static void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(PATH.length());
		JsonObject catalog = JsonParser.parseString(Files.readString(Paths.get("stubs", "catalog.json"))).getAsJsonObject();
		String tokenKey;
		if (holds(catalog.getAsJsonArray("lives"), name)) {
			tokenKey = "hdnts";
		} else if (holds(catalog.getAsJsonArray("replays"), name)) {
			tokenKey = "token";
		} else if (holdsVideo(catalog.getAsJsonArray("themes"), name)) {
			tokenKey = null;
		} else {
			StandInServer.send(exchange, 404, "text/plain", "no such media".getBytes(StandardCharsets.UTF_8));
			return;
		}
		if (tokenKey != null && !TokenRoute.isValid(query(exchange.getRequestURI().getRawQuery(), tokenKey))) {
			StandInServer.send(exchange, 403, "text/plain", "missing or stale token".getBytes(StandardCharsets.UTF_8));
			return;
		}
		StandInServer.send(exchange, 200, "audio/wav", wav());
	}

	/** Whether one of the items has a media whose media_url ends with /media/<name>. */
	private static boolean holds(JsonArray items, String name) {
		for (JsonElement item : items) {
			if (item.getAsJsonObject().getAsJsonObject("media").get("media_url").getAsString().endsWith(PATH + name)) return true;
		}
		return false;
	}

	private static boolean holdsVideo(JsonArray themes, String name) {
		for (JsonElement theme : themes) {
			if (holds(theme.getAsJsonObject().getAsJsonArray("videos"), name)) return true;
		}
		return false;
	}

	private static String query(String rawQuery, String key) {
		if (rawQuery == null) return null;
		for (String pair : rawQuery.split("&")) {
			if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
		}
		return null;
	}

	/** A 440 Hz tone: mono 16-bit PCM in a WAV container. */
	private static byte[] wav() {
		int samples = RATE * SECONDS;
		ByteBuffer out = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
		out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
		out.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
				.putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
		out.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
		for (int i = 0; i < samples; i++) {
			out.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE)));
		}
		return out.array();
	}
}
