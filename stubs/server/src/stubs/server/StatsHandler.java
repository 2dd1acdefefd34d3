/*
 * Stand-in for the server of the ad and statistics SDKs (com.unicom.mobAd, com.unicom.mobStat),
 * host stats.example: receives session and user uploads (form field "json", kept in memory and
 * listed again on GET), serves the ad pages whose "uniad" bridge calls drive AdView and
 * InterstitialAd, keeps click logs (a GET of /mobAd/click with no query lists them) and serves a small APK
 * for the download ad.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class StatsHandler implements HttpHandler {

	/** ad_id -> title and the click json its page hands to uniad.click */
	private static final String[][] ADS = {
		{ "今日热映 · 点此看影讯", "{\"ad_id\":1,\"ad_seq\":1,\"ck_act\":\"1\",\"ck_web_url\":\"http://stats.example/mobAd/info.html\"}" },
		{ "下载客户端 · 点此下载", "{\"ad_id\":2,\"ad_seq\":2,\"ck_act\":\"2\",\"ck_apk_url\":\"http://stats.example/mobAd/demo.apk\"}" },
	};

	private final List<String> sessions = new CopyOnWriteArrayList<>();
	private final List<String> users = new CopyOnWriteArrayList<>();
	private final List<String> clicks = new CopyOnWriteArrayList<>();

	boolean serves(HttpExchange exchange) {
		String host = exchange.getRequestHeaders().getFirst("Host");
		return host != null && host.split(":")[0].equals("stats.example");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		switch (exchange.getRequestURI().getPath()) {
		case "/mobStat/outInterAction!receiveSession.action":
			receive(exchange, sessions);
			break;
		case "/mobStat/outInterAction!receiveUser.action":
			receive(exchange, users);
			break;
		case "/mobAd/show.html":
			int id = Integer.parseInt(param(query, "ad_id"));
			if (id < 1 || id > ADS.length) {
				reply(exchange, 404, "text/plain", new byte[0]);
				break;
			}
			reply(exchange, 200, "text/html; charset=utf-8", adPage(ADS[id - 1]).getBytes(StandardCharsets.UTF_8));
			break;
		case "/mobAd/click":
			if (query == null) {
				reply(exchange, 200, "text/plain", String.join("\n", clicks).getBytes(StandardCharsets.UTF_8));
			} else {
				clicks.add(query);
				reply(exchange, 200, "text/plain", "1".getBytes(StandardCharsets.UTF_8));
			}
			break;
		case "/mobAd/info.html":
			reply(exchange, 200, "text/html; charset=utf-8",
					"<html><body><h3>今日热映</h3></body></html>".getBytes(StandardCharsets.UTF_8));
			break;
		case "/mobAd/demo.apk":
			reply(exchange, 200, "application/vnd.android.package-archive", apk());
			break;
		default:
			reply(exchange, 404, "text/plain", new byte[0]);
		}
	}

	/** POST: keeps the form field json and answers "1"; GET: everything kept, as a JSON array */
	private static void receive(HttpExchange exchange, List<String> kept) throws IOException {
		if ("POST".equals(exchange.getRequestMethod())) {
			String form;
			try (InputStream in = exchange.getRequestBody()) {
				form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			String json = param(form, "json");
			if (json != null) {
				kept.add(json);
			}
			reply(exchange, 200, "text/plain", (json != null ? "1" : "0").getBytes(StandardCharsets.UTF_8));
		} else {
			reply(exchange, 200, "application/json", ("[" + String.join(",", kept) + "]").getBytes(StandardCharsets.UTF_8));
		}
	}

	private static String adPage(String[] ad) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width\"><script>var ad = " + ad[1] + ";</script></head>"
				+ "<body style=\"margin:0;background:#e4393c;color:#fff;font:18px sans-serif\">"
				+ "<div style=\"float:right;padding:8px\" onclick=\"uniad.close()\">×</div>"
				+ "<div style=\"float:right;padding:8px\" onclick=\"uniad.switchAd()\">›</div>"
				+ "<div style=\"padding:8px\" onclick=\"uniad.click(JSON.stringify(ad))\">" + ad[0] + "</div>"
				+ "</body></html>";
	}

	/**
	 * The archive holds only assets/readme.txt and no AndroidManifest.xml. It downloads with the
	 * APK content type, but Android's package installer cannot parse or install it, unlike a real
	 * APK, which must carry a manifest.
	 */
	private static byte[] apk() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("assets/readme.txt"));
			zip.write("demo app of the download ad".getBytes(StandardCharsets.UTF_8));
		}
		return bytes.toByteArray();
	}

	private static String param(String form, String name) {
		if (form == null) {
			return null;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals(name)) {
				return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
