/*
 * Stands in for the HTTP sender of the outside com.mining.app.zxing package: sends the framework's
 * requests for real over HttpURLConnection and answers the text that HttpDataThread parses.
 */
package com.mining.app.zxing.net;

import com.google.framework.http.HttpDataThread;
import com.google.framework.model.WebPostReturn;
import com.google.framework.res.ResourceMap;
import com.google.framework.util.MySystemTools;
import com.google.gson.Gson;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

public class HttpRequester {

	private static final int TIMEOUT = 15000;
	private static final String BOUNDARY = "----tmidyFormBoundary";

	static {
		// keeps the session cookie a server sets (login) for that server's later requests
		if (CookieHandler.getDefault() == null) {
			CookieHandler.setDefault(new CookieManager());
		}
	}

	/**
	 * Types 0-2 and 4 answer the server's envelope, type 5 the raw body. Type 3 opens its page in a
	 * WebView by POST, so it answers an envelope whose result is the WebPostReturn for that page.
	 * Never null: a connection that fails answers isSuccess false with command 5, any other
	 * failure isSuccess false with the text in msgSuccess.
	 */
	public static String sendRequest(int requestType, String requestUrl, int command, String requestInfo) {
		try {
			switch (requestType) {
			case HttpDataThread.TYPE_HTTP_GET:
				return send("GET", requestInfo == null || requestInfo.equals("") ? requestUrl : requestUrl + "?" + requestInfo, null, null);
			case HttpDataThread.TYPE_HTTP_POST_STRING:
				return send("POST", requestUrl, "text/plain; charset=UTF-8", requestInfo.getBytes("UTF-8"));
			case HttpDataThread.TYPE_HTTP_POST_LIST:
			case HttpDataThread.TYPE_HTTP_POST_LIST_SPECIAL:
				return send("POST", requestUrl, "application/x-www-form-urlencoded; charset=UTF-8", form(requestInfo).getBytes("UTF-8"));
			case HttpDataThread.TYPE_HTTP_POST_WEB:
				return envelope(Integer.toHexString(command), true, "", new Gson().toJson(new WebPostReturn(requestUrl, requestInfo)));
			case HttpDataThread.TYPE_HTTP_POST_FILE:
				return send("POST", requestUrl, "multipart/form-data; boundary=" + BOUNDARY, multipart(requestInfo));
			default:
				return envelope("2", false, MySystemTools.getString(ResourceMap.system_request_type_error()), "");
			}
		} catch (ServerException e) {
			return envelope("2", false, MySystemTools.getString(ResourceMap.system_client_exception()) + e.getMessage(), "");
		} catch (IOException e) {
			return envelope("5", false, MySystemTools.getString(ResourceMap.system_internet_exception()), "");
		} catch (Exception e) {
			return envelope("2", false, MySystemTools.getString(ResourceMap.system_client_exception()), "");
		}
	}

	private static String send(String method, String requestUrl, String contentType, byte[] body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod(method);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", contentType);
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new ServerException("(" + status + ")");
			}
			return read(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}

	@SuppressWarnings("unchecked")
	private static String form(String json) throws IOException {
		StringBuilder form = new StringBuilder();
		for (BasicNameValuePair pair : (List<BasicNameValuePair>) MySystemTools.getParamsList(json)) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=').append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		return form.toString();
	}

	/** Each key of the request JSON is a form field; a value that names an existing file is sent as that file. */
	private static byte[] multipart(String json) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		JSONObject jsonObject = new JSONObject(json);
		if (!jsonObject.has("sessionid")) {
			// the file server knows the caller by the session id the app keeps since login, as the data host's other requests send it
			jsonObject.put("sessionid", MySystemTools.getSessionId());
		}
		Iterator<String> keys = jsonObject.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			String value = jsonObject.get(key).toString();
			File file = new File(value);
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + key + "\"").getBytes("UTF-8"));
			if (file.isFile()) {
				out.write(("; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				out.write(Files.readAllBytes(file.toPath()));
			} else {
				out.write(("\r\n\r\n" + value).getBytes("UTF-8"));
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		return out.toByteArray();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		in.close();
		return out.toString("UTF-8");
	}

	private static String envelope(String command, boolean isSuccess, String msgSuccess, String result) {
		try {
			return new JSONObject().put("command", command).put("isSuccess", isSuccess).put("isError", false)
					.put("msgSuccess", msgSuccess == null ? "" : msgSuccess).put("msgError", "").put("result", result).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The server answered, but not with 200. */
	private static class ServerException extends IOException {
		ServerException(String message) {
			super(message);
		}
	}
}
