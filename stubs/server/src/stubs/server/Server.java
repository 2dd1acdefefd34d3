/*
 * Stand-in for the servers the app talks to (cinema service, api, data, payment, statistics):
 * one local program on the JDK's com.sun.net.httpserver, routed by the request's Host header and path.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class Server {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		StatsHandler stats = new StatsHandler();
		server.createContext("/", exchange -> {
			if (stats.serves(exchange)) {
				stats.handle(exchange);
				return;
			}
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
	}
}
