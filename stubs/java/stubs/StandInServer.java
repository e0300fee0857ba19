/*
 * STAND-IN SERVER (not the channel's back end, which cannot be had): a small working replacement
 * written from the app's callers, on the loopback address. Tests and the start command start it.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StandInServer {

	/** The port that the app's settings (res/values/strings.xml) point at. */
	public static final int PORT = 8089;

	private static HttpServer server;

	/** Starts the server once per process; later calls keep the running one. */
	public static synchronized void start() throws IOException {
		if (server != null) return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", StandInServer::handle);
		server.createContext(ContentRoutes.PREFIX, ContentRoutes::handle);
		server.createContext("/replay/token", TokenRoute::handle);
		server.createContext(MediaRoutes.PATH, MediaRoutes::handle);
		TagRoutes.register(server);
		server.start();
	}

	/** Stops the server (a test of the app with its server down). */
	public static synchronized void stop() {
		if (server == null) return;
		server.stop(0);
		server = null;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
