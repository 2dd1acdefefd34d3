/*
 * Posts one registered-user JSON string on its own thread, logging failures; the server's reply is
 * ignored.
 */
package com.unicom.mobStat;

import android.util.Log;

final class UserInfoUploadThread extends Thread {

	private final String json;

	UserInfoUploadThread(String json) {
		this.json = json;
	}

	@Override
	public final void run() {
		try {
			StatHttpClient.sendUser(json,300000);
		} catch (Exception e) {
			Log.e("exception", String.valueOf(e.getMessage()));
		}
	}

}
