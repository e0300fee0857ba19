/*
 * STAND-IN for the channel's content API (/api-example/front/v3/...), which cannot be had: written
 * from the app's ContentApi and ReplayShowApi. Every answer is computed from the plain catalog
 * stubs/catalog.json: lookups by id, channel/category filters and paging are done here, an unknown
 * id or path gets 404, a field that an item leaves out is answered as null, dates are in the app's
 * pattern yyyy-MM-dd'T'HH:mm:ssZ.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class ContentRoutes {

	static final String PREFIX = "/api-example/front/v3/";
	static final String BASE = "http://127.0.0.1:" + StandInServer.PORT;

	private static JsonObject catalog;

	private ContentRoutes() {}

	static void handle(HttpExchange exchange) throws IOException {
		JsonObject answer = answer(exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/"),
				exchange.getRequestURI().getRawQuery());
		if (answer == null) {
			StandInServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		} else {
			StandInServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static synchronized JsonObject catalog() throws IOException {
		if (catalog == null) {
			try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "catalog.json"), StandardCharsets.UTF_8)) {
				catalog = JsonParser.parseReader(reader).getAsJsonObject();
			}
		}
		return catalog;
	}

	private static JsonObject answer(String[] path, String query) throws IOException {
		JsonObject c = catalog();
		switch (path[0] + "/" + path.length) {
			case "home/1": return wrap("object", home(c));
			case "configuration/1": return wrap("object", c.get("configuration"));
			case "filters/1": {
				JsonObject filter = new JsonObject();
				filter.add("channels", c.get("channels"));
				filter.add("categories", c.get("categories"));
				return wrap("object", filter);
			}
			case "live/1": {
				JsonArray lives = new JsonArray();
				for (JsonElement live : c.getAsJsonArray("lives")) lives.add(live(c, live.getAsJsonObject()));
				return wrap("list", lives);
			}
			case "thematics/1": {
				JsonArray themes = new JsonArray();
				for (JsonElement theme : c.getAsJsonArray("themes")) themes.add(theme(c, theme.getAsJsonObject(), true));
				return wrap("list", themes);
			}
			case "thematics/3": {
				if (path[1].equals("videos")) {
					for (JsonElement theme : c.getAsJsonArray("themes")) {
						for (JsonElement video : theme.getAsJsonObject().getAsJsonArray("videos")) {
							if (video.getAsJsonObject().get("id").getAsString().equals(path[2])) {
								return wrap("object", video(c, video.getAsJsonObject(), theme.getAsJsonObject()));
							}
						}
					}
					return null;
				}
				JsonObject theme = byId(c.getAsJsonArray("themes"), path[1]);
				if (theme == null || !path[2].equals("videos")) return null;
				return wrap("list", page(theme(c, theme, true).getAsJsonArray("videos"), query));
			}
			case "replays/1": return paged(replays(c, e -> true), query);
			case "replays/2": {
				JsonObject replay = byId(c.getAsJsonArray("replays"), path[1]);
				return replay == null ? null : wrap("object", replay(c, replay));
			}
			case "replays/3": {
				// A replay's replays: those of its show, the replay itself among them
				JsonObject replay = byId(c.getAsJsonArray("replays"), path[1]);
				if (replay == null || !path[2].equals("replays")) return null;
				String show = replay.get("show_id").getAsString();
				return wrap("list", replays(c, r -> r.get("show_id").getAsString().equals(show)));
			}
			case "shows/1": {
				JsonArray shows = new JsonArray();
				for (JsonElement show : c.getAsJsonArray("shows")) shows.add(show(c, show.getAsJsonObject()));
				return paged(shows, query);
			}
			default: return null;
		}
	}

	private static JsonObject home(JsonObject c) {
		JsonObject home = new JsonObject();
		home.add("highlighted_show", show(c, byId(c.getAsJsonArray("shows"), c.get("highlighted_show").getAsString())));
		JsonArray shows = new JsonArray();
		for (JsonElement show : c.getAsJsonArray("shows")) shows.add(show(c, show.getAsJsonObject()));
		home.add("replays", section(c, "replays", replays(c, r -> true)));
		home.add("shows", section(c, "shows", shows));
		return home;
	}

	private static JsonObject section(JsonObject c, String name, JsonArray list) {
		JsonObject section = new JsonObject();
		section.add("title", c.getAsJsonObject("home_titles").get(name));
		section.add("list", list);
		return section;
	}

	private static JsonObject show(JsonObject c, JsonObject s) {
		JsonObject show = new JsonObject();
		String id = s.get("id").getAsString();
		JsonObject channel = byId(c.getAsJsonArray("channels"), s.get("channel_id").getAsString());
		show.add("id", s.get("id"));
		show.add("detail_id", s.get("id"));
		show.add("title", s.get("title"));
		show.add("channel_logo_url", channel.get("logo_url"));
		show.add("channel_name", channel.get("name"));
		show.add("category", byId(c.getAsJsonArray("categories"), s.get("category_id").getAsString()).get("title"));
		show.add("csa", s.get("csa"));
		show.addProperty("image_url", BASE + "/images/show-" + id + ".png");
		show.addProperty("thumbnail_url", BASE + "/images/show-" + id + "-small.png");
		show.addProperty("expired", false);
		show.addProperty("share_url", BASE + "/shows/" + id);
		show.add("summary", s.get("summary"));
		int count = 0;
		for (JsonElement replay : c.getAsJsonArray("replays")) {
			JsonObject r = replay.getAsJsonObject();
			if (!r.get("show_id").getAsString().equals(id)) continue;
			// the catalog lists each show's replays newest first
			if (count++ == 0) {
				show.add("latest_replay_id", r.get("id"));
				show.add("latest_replay_title", r.get("title"));
			}
		}
		show.addProperty("replay_count", count);
		show.addProperty("is_favorited", false);
		// server-side fields, for the filters
		show.add("channel_id", s.get("channel_id"));
		show.add("category_id", s.get("category_id"));
		return show;
	}

	private static JsonArray replays(JsonObject c, Predicate<JsonObject> filter) {
		JsonArray replays = new JsonArray();
		for (JsonElement replay : c.getAsJsonArray("replays")) {
			if (filter.test(replay.getAsJsonObject())) replays.add(replay(c, replay.getAsJsonObject()));
		}
		return replays;
	}

	private static JsonObject replay(JsonObject c, JsonObject r) {
		JsonObject s = byId(c.getAsJsonArray("shows"), r.get("show_id").getAsString());
		JsonObject show = show(c, s);
		JsonObject replay = new JsonObject();
		String id = r.get("id").getAsString();
		replay.add("id", r.get("id"));
		replay.addProperty("thumbnail_url", BASE + "/images/replay-" + id + "-small.png");
		replay.addProperty("image_url", BASE + "/images/replay-" + id + ".png");
		replay.add("title", r.get("title"));
		replay.add("show", show);
		replay.add("channel_logo_url", show.get("channel_logo_url"));
		replay.add("channel_name", show.get("channel_name"));
		replay.add("category", show.get("category"));
		replay.add("csa", show.get("csa"));
		replay.add("date", r.get("date"));
		replay.addProperty("elapsed", 0);
		replay.add("duration", r.get("duration"));
		replay.addProperty("share_url", BASE + "/replays/" + id);
		replay.add("summary", show.get("summary"));
		replay.add("replay_expire", r.get("replay_expire"));
		replay.add("replay_media", r.get("media"));
		// server-side fields, for the filters
		replay.add("channel_id", s.get("channel_id"));
		replay.add("category_id", s.get("category_id"));
		return replay;
	}

	private static JsonObject theme(JsonObject c, JsonObject t, boolean withVideos) {
		JsonObject theme = new JsonObject();
		theme.add("id", t.get("id"));
		theme.add("type", t.get("type"));
		theme.add("title", t.get("title"));
		JsonArray videos = new JsonArray();
		if (withVideos) {
			for (JsonElement video : t.getAsJsonArray("videos")) videos.add(video(c, video.getAsJsonObject(), t));
		}
		theme.add("videos", videos);
		return theme;
	}

	private static JsonObject video(JsonObject c, JsonObject v, JsonObject t) {
		JsonObject video = new JsonObject();
		String id = v.get("id").getAsString();
		video.add("id", v.get("id"));
		video.add("title", v.get("title"));
		video.addProperty("image_url", BASE + "/images/video-" + id + ".png");
		video.addProperty("thumbnail_url", BASE + "/images/video-" + id + "-small.png");
		video.add("media", v.get("media"));
		video.add("date", v.get("date"));
		video.addProperty("share_url", BASE + "/videos/" + id);
		video.add("summary", v.get("summary"));
		video.add("source_origin", v.get("source_origin"));
		video.add("theme", theme(c, t, false));
		video.add("csa", v.get("csa"));
		video.add("duration", v.get("duration"));
		return video;
	}

	private static JsonObject live(JsonObject c, JsonObject l) {
		JsonObject channel = byId(c.getAsJsonArray("channels"), l.get("channel_id").getAsString());
		JsonObject live = new JsonObject();
		live.add("title", l.get("title"));
		live.add("subtitle", l.get("subtitle"));
		live.add("csa", l.get("csa"));
		live.add("channel_logo_url", channel.get("logo_url"));
		live.add("channel_name", channel.get("name"));
		live.add("elapsed", l.get("elapsed"));
		live.add("duration", l.get("duration"));
		live.add("media", l.get("media"));
		return live;
	}

	/** The list filtered by the channels and categories asked for, then the page asked for. */
	private static JsonObject paged(JsonArray items, String query) {
		List<String> channels = values(query, "channels");
		List<String> categories = values(query, "categories");
		JsonArray filtered = new JsonArray();
		for (JsonElement item : items) {
			JsonObject o = item.getAsJsonObject();
			String channel = o.get("channel_id").getAsString();
			String category = o.get("category_id").getAsString();
			if ((channels.isEmpty() || channels.contains(channel)) && (categories.isEmpty() || categories.contains(category))) {
				filtered.add(o);
			}
		}
		JsonObject answer = wrap("list", page(filtered, query));
		answer.addProperty("total_items", filtered.size());
		return answer;
	}

	/** Pages count from 0; with no count the whole list is one page. */
	private static JsonArray page(JsonArray items, String query) {
		List<String> page = values(query, "page");
		List<String> count = values(query, "count");
		int size = count.isEmpty() ? Math.max(items.size(), 1) : Integer.parseInt(count.get(0));
		int from = (page.isEmpty() ? 0 : Integer.parseInt(page.get(0))) * size;
		JsonArray result = new JsonArray();
		for (int i = from; i < Math.min(items.size(), from + size); i++) result.add(items.get(i));
		return result;
	}

	private static List<String> values(String query, String key) {
		List<String> values = new ArrayList<>();
		if (query == null) return values;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals(key)) {
				values.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	private static JsonObject byId(JsonArray items, String id) {
		for (JsonElement item : items) {
			if (item.getAsJsonObject().get("id").getAsString().equals(id)) return item.getAsJsonObject();
		}
		return null;
	}

	private static JsonObject wrap(String key, JsonElement value) {
		JsonObject envelope = new JsonObject();
		envelope.add(key, value);
		return envelope;
	}
}
