/*
 * Stand-in for the servers the app talks to (cinema service, api, data, payment, statistics):
 * one local program on the JDK's com.sun.net.httpserver, routed by the request's Host header and path.
 * Started by the build (pom.xml) with the port and the data folder stubs/server/data.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Server {

	static File data = new File("stubs/server/data");
	static final StatsHandler stats = new StatsHandler();
	/** files received by the servers (avatars), served under /files/ like the data set's */
	static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		if (args.length > 1) {
			data = new File(args[1]);
		}
		Cinema.load(data);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", Server::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (stats.serves(exchange)) {
				stats.handle(exchange);
				return;
			}
			if (path.startsWith("/files/")) {
				// files the data set names (images, the update APK, ...) from stubs/server/data/files
				String name = path.substring("/files/".length());
				File file = new File(new File(data, "files"), name);
				if (uploads.containsKey(name)) {
					reply(exchange, 200, uploads.get(name));
					return;
				}
				if (file.isFile() && !path.contains("..")) {
					reply(exchange, 200, Files.readAllBytes(file.toPath()));
					return;
				}
			}
			// the Host header names the server the app meant (the proxy setting brings every host here)
			String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).toLowerCase().replaceAll(":80$", "");
			switch (host) {
			case "service.example":
			case "api.cinemaapp.example":
			case "data.cinema.example":
			case Cinema.PAY:
			case "203.0.113.10": // the portal's pages
				Cinema.handle(exchange, host, path);
				return;
			default:
				break;
			}
			reply(exchange, 404, new byte[0]);
		} catch (RuntimeException e) {
			reply(exchange, 500, String.valueOf(e).getBytes("UTF-8"));
		}
	}

	static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		exchange.close();
	}
}
