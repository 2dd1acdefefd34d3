/*
 * Sends JSON strings to two fixed server endpoints as URL-encoded form posts carrying a single
 * field named json, and returns the response body as text. Each call builds its own client with
 * the timeout applied to both connecting and socket reads, and shuts its connection manager down
 * afterward.
 */
package com.unicom.mobStat;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public final class StatHttpClient {
	private final static String BASE_URL = "http://stats.example/mobStat/";
	private final static String URL_SESSION = BASE_URL+ "outInterAction!receiveSession.action";
	private final static String URL_REG_USER = BASE_URL+ "outInterAction!receiveUser.action";
	private static String apiVersion="4.4.2";
	
	/**
	 * Lines are joined with no separator, since readLine drops line endings; a read error is
	 * logged and the text read so far is returned.
	 */
	private static String readStream(InputStream in) {
		String line;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder sb = new StringBuilder();
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			Log.e("exception", String.valueOf(e.getMessage()));
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				Log.e("exception", String.valueOf(e.getMessage()));
			}
		}
		return sb.toString();
	}
	public static String sendSession(String json,int timeoutMilliseconds) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("json", json);
		String response = null;
		try {
			// The 300000 passed here gives a five-minute limit for both connecting and reading.
			response = post(StatHttpClient.URL_SESSION, data,300000);
		} catch (Exception e) {
			Log.e("exception", String.valueOf(e.getMessage()));
			// Rethrowing compiles because post declares no checked exceptions, so only unchecked
			// ones reach this catch.
			throw e;
		}
		return response;
	}

	private static String post(String urlStr,
			Map<String, String> postData,int timeoutMilliseconds) {
		BasicHttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, timeoutMilliseconds);
        HttpConnectionParams.setSoTimeout(httpParams, timeoutMilliseconds);  
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams); 
        HttpPost httpPost = new HttpPost(urlStr);
        List<NameValuePair> formParams = new ArrayList<NameValuePair>();
		if (postData != null) {
			
			for (String key : postData.keySet()) {
				formParams.add(new BasicNameValuePair(key, postData.get(key)));
			}

		}
		try { 
			 
			// Form values are percent-encoded as UTF-8, so the JSON arrives intact as the json
			// parameter.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formParams, "utf-8");
			httpPost.setEntity(entity);
            HttpResponse response = httpClient.execute(httpPost); 
            return readStream(response.getEntity().getContent());
        } catch (IllegalStateException e) {  
        	Log.e("exception", String.valueOf(e.getMessage()));
        } catch (IOException e) {  
        	Log.e("exception", String.valueOf(e.getMessage()));
        } finally {
        	// Runs on success and failure alike, releasing the connections of this call's own
        	// client.
        	httpClient.getConnectionManager().shutdown();
        }
		// Reached only after an IllegalStateException or IOException; SessionThread treats it as a
		// failed send because it is not "1".
		return "-2";
	}
	public static String sendUser(String json,int timeoutMilliseconds) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("json", json);
		String response = null;
		try {
			response = post(StatHttpClient.URL_REG_USER, data,300000);
		} catch (Exception e) {
			Log.e("exception", String.valueOf(e.getMessage()));
			throw e;
		}
		return response;
	}

}
