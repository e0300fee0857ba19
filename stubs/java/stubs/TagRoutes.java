/*
 * STAND-IN for the audience-measurement back end (its auth service and its collector), which
 * cannot be had: the routes that the tag's settings (authUrl, defaultCollectUrl) point at.
 * The auth URL gives each serial a new session id (cmsVI) and the collect host; the collector
 * records each hit it receives. The reachability ping is a plain TCP connection to the server.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public final class TagRoutes {

	/** The path and query of every hit the collector received, in order. */
	public static final List<String> hits = Collections.synchronizedList(new ArrayList<>());
	/** The session id (cmsVI) that each auth request got, in order. */
	public static final List<String> sessions = Collections.synchronizedList(new ArrayList<>());

	/** While set, the back end is out of reach: both routes drop the connection unanswered. */
	public static volatile boolean down;

	private static final AtomicLong nextSession = new AtomicLong(System.currentTimeMillis());

	private TagRoutes() {}

	static void register(HttpServer server) {
		server.createContext("/tag/auth/", TagRoutes::auth);
		server.createContext("/tag/collect/", TagRoutes::collect);
	}

	/** GET /tag/auth/{serial}: access=FULL|host={collect URL}|cmsVI="{session id}", with a Date header. */
	private static void auth(HttpExchange exchange) throws IOException {
		if (down) {
			exchange.close();
			return;
		}
		SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		exchange.getResponseHeaders().set("Date", format.format(new Date()));
		String collect = "http://127.0.0.1:" + StandInServer.PORT + "/tag/collect";
		String session = String.valueOf(nextSession.incrementAndGet());
		sessions.add(session);
		String body = "access=FULL|host=" + collect + "|cmsVI=\"" + session + "\"";
		StandInServer.send(exchange, 200, "text/plain", body.getBytes(StandardCharsets.UTF_8));
	}

	/** GET /tag/collect/{serial}?{hit}: recorded, answered with an empty 200. */
	private static void collect(HttpExchange exchange) throws IOException {
		if (down) {
			exchange.close();
			return;
		}
		hits.add(exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery());
		StandInServer.send(exchange, 200, "text/plain", new byte[0]);
	}
}
