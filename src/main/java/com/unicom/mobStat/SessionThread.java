/*
 * Decides at construction whether a new session starts, which happens on the first launch since
 * the last exit or after being idle longer than the timeout. It then, on a background thread,
 * stores that session and, for resumes, an activity start row. For a new session it also uploads
 * the pending sessions with their records and events as one JSON post. Construction happens inside
 * StatService's synchronized methods and writes its shared static fields, so the start time is set
 * before the caller writes further rows.
 */
package com.unicom.mobStat;

import android.content.Context;
import android.util.Log;

import com.unicom.mobAd.db.StatDbHelper;
import com.unicom.mobStat.model.SessionRecord;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class SessionThread extends Thread {

	private Context context;
	private boolean resume;
	// 会话在建线程时（StatService 的同步方法里）就定下，调用方随后写的记录归入新会话
	private final long now = System.currentTimeMillis();
	private final boolean firstLaunch = StatService.firstLaunch;
	/**
	 * lastActiveTime stays Long.MAX_VALUE until the first pause, so the difference is negative and
	 * no timeout is seen before then; a pause at 1000 ms and a resume at 32000 ms gives 31000 >
	 * 30000, a timeout.
	 */
	private final boolean timedOut = now - StatService.lastActiveTime > StatService.sessionTimeout;

	public SessionThread(Context context, boolean resuming) {
		this.context = context;
		this.resume = resuming;
		if (firstLaunch || timedOut) {
			StatService.firstLaunch = false;
			StatService.sessionStartTime = now;
		}
	}
	private void postSession(List<SessionRecord> list,String json){
		try {
			Log.i("StatService:", "post json!");

			String response = StatHttpClient.sendSession(json,300000);
			if ("1".equals(response)){
				StatDbHelper sqlHelper = new StatDbHelper(context);
				// Only a reply of exactly "1" deletes the uploaded rows; any other reply,
				// including the "-2" that post returns on I/O failure, leaves them for the next
				// new session's upload.
				sqlHelper.deleteUploadedSessions(list, StatService.sessionStartTime);
				sqlHelper.closeDb();
			}
		} catch (Exception e) {
			Log.e("exception", String.valueOf(e.getMessage()));
		}
	}
	@Override
	public final void run() {
		StatDbHelper sqlHelper = new StatDbHelper(context);

		try {
			boolean newSession = false;

			if (firstLaunch) {
				Log.e("基本日志", "进入应用首次。。。" + StatService.sessionStartTime);
				sqlHelper.insertSession(StatService.sessionStartTime);
				newSession = true;
				StatService.uploadLocation(context);
			} else if (timedOut) {
				sqlHelper.insertSession(StatService.sessionStartTime);

				Log.e("基本日志", "session超时。。。" + StatService.sessionStartTime);
				newSession = true;
				StatService.uploadLocation(context);
			}
			if (resume) {
				try {
					String className = context.getClass().getName();
					sqlHelper.insertRecord(StatService.sessionStartTime, className, StatService.TYPE_ACTIVITY, StatService.ACTION_START, now);
					Log.e(StatService.sessionStartTime + "activity start", className);
				} catch (Exception e) {
					Log.e("exception", String.valueOf(e.getMessage()));
				}
			}
			// A resume inside a live session only writes its activity start row; uploading happens
			// only right after a session was created.
			if (!newSession) {
				return;
			} else {
				JSONObject deviceObj = StatService.buildDeviceInfo(context);
				if (deviceObj != null) {
					List<SessionRecord> list = sqlHelper.querySessions(StatService.sessionStartTime);
					JSONObject jo = new JSONObject();

					JSONArray arr = new JSONArray();

					jo.put("info", deviceObj);
					jo.put("arr", arr);

					// When the current start time yields no rows, the query is repeated with 0 as
					// its argument and whatever that returns is sent instead.
					if (list.size() == 0) {
						list = sqlHelper.querySessions(0L);
					}
					for (SessionRecord item : list) {
						long sessionId = item.getSessionId();

						List<Map<String, String>> logList = sqlHelper.queryRecords(sessionId);
						List<Map<String, String>> eventList = sqlHelper.queryEvents(sessionId);
						JSONArray logJa = new JSONArray();

						for (Map<String, String> jm : logList) {
							JSONObject lo = new JSONObject();
							for (String key : jm.keySet()) {
								lo.put(key, jm.get(key));
							}
							logJa.put(lo);
						}
						JSONObject tmpObj = new JSONObject();
						tmpObj.put("recordList", logJa);
						JSONArray eventJa = new JSONArray();
						for (Map<String, String> jm : eventList) {
							JSONObject eventJo=new JSONObject();
							for (String key:jm.keySet()){
								eventJo.put(key, jm.get(key));
							}
							eventJa.put(eventJo);
						}
						tmpObj.put("evenetJa", eventJa);
						JSONObject sessionObj = new JSONObject();
						sessionObj.put("session_id", sessionId);
						sessionObj.put("lng", item.getLongitude());
						sessionObj.put("lat", item.getLatitude());
						tmpObj.put("session", sessionObj);
						arr.put(tmpObj);
						
					}
					String json = jo.toString();
					postSession(list,json);
				}
			}

		} catch (Exception e) {
			Log.e("exception", String.valueOf(e.getMessage()));
		} finally {
			sqlHelper.closeDb();
		}
	}
}
