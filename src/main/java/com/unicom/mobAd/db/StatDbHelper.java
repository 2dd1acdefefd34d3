/*
 * Keeps usage statistics in SQLite: one row per session, with page records and events tied to it
 * by session_id. One writable handle is opened in the constructor and used by every method until
 * closeDb. Callers write sessions, locations, records and events; the upload side reads the
 * sessions other than a given one, reads each one's rows as column-name maps, then deletes what
 * was uploaded.
 */
package com.unicom.mobAd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.unicom.mobStat.model.SessionRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 统计数据库：会话（session）、页面记录（record）、事件（event），列名即上传的 json 键名
 */
public class StatDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "mob_stat.db";
	private static final int DB_VERSION = 1;

	private final SQLiteDatabase db;

	public StatDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// Opening the database here runs onCreate the first time the file is used. Every method
		// below shares this handle, so none of them may be called after closeDb.
		db = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Declaring session_id as INTEGER PRIMARY KEY makes it an alias of the rowid. A second
		// insertSession with the same id therefore adds no row, and SQLiteDatabase.insert reports
		// that by returning -1 rather than throwing.
		db.execSQL("CREATE TABLE session (session_id INTEGER PRIMARY KEY, lat REAL, lng REAL)");
		db.execSQL("CREATE TABLE record (session_id INTEGER, name TEXT, type TEXT, action TEXT, time INTEGER)");
		db.execSQL("CREATE TABLE event (session_id INTEGER, name TEXT, event_id TEXT, event_value TEXT,"
				+ " count INTEGER, time INTEGER, type TEXT, action TEXT, duration INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void closeDb() {
		close();
	}

	public void insertSession(long sessionId) {
		ContentValues values = new ContentValues();
		values.put("session_id", sessionId);
		db.insert("session", null, values);
	}

	/**
	 * A session's lat and lng stay NULL until this runs. If no session row exists for the id,
	 * nothing is updated.
	 */
	public void updateLocation(long sessionId, double lat, double lng) {
		ContentValues values = new ContentValues();
		values.put("lat", lat);
		values.put("lng", lng);
		db.update("session", values, "session_id=?", new String[] { String.valueOf(sessionId) });
	}

	public void insertRecord(long sessionId, String name, String type, String action, long time) {
		ContentValues values = new ContentValues();
		values.put("session_id", sessionId);
		values.put("name", name);
		values.put("type", type);
		values.put("action", action);
		values.put("time", time);
		db.insert("record", null, values);
	}

	public void insertEvent(long sessionId, String name, String eventId, String eventValue, int count, long time,
			String eventType, String action, long duration) {
		ContentValues values = new ContentValues();
		values.put("session_id", sessionId);
		values.put("name", name);
		values.put("event_id", eventId);
		values.put("event_value", eventValue);
		values.put("count", count);
		values.put("time", time);
		values.put("type", eventType);
		values.put("action", action);
		values.put("duration", duration);
		db.insert("event", null, values);
	}

	/**
	 * 除 sessionId 以外的会话（传 0 即全部）
	 */
	public List<SessionRecord> querySessions(long sessionId) {
		List<SessionRecord> list = new ArrayList<SessionRecord>();
		// Sessions are sorted by session_id ascending, so when the ids are start times they come
		// back oldest first.
		Cursor c = db.query("session", null, "session_id<>?", new String[] { String.valueOf(sessionId) }, null, null,
				"session_id");
		try {
			while (c.moveToNext()) {
				list.add(new SessionRecord(c.getLong(c.getColumnIndexOrThrow("session_id")),
						c.getDouble(c.getColumnIndexOrThrow("lat")), c.getDouble(c.getColumnIndexOrThrow("lng"))));
			}
		} finally {
			c.close();
		}
		return list;
	}

	public List<Map<String, String>> queryRecords(long sessionId) {
		return queryRows("record", sessionId);
	}

	public List<Map<String, String>> queryEvents(long sessionId) {
		return queryRows("event", sessionId);
	}

	/**
	 * Every column is read with getString, so numbers arrive as decimal text. For example, a
	 * record row becomes a map with the keys session_id, name, type, action and time. The table
	 * argument is only ever "record" or "event".
	 */
	private List<Map<String, String>> queryRows(String table, long sessionId) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		// Rows come back in rowid order, which is normally the order they were inserted.
		Cursor c = db.query(table, null, "session_id=?", new String[] { String.valueOf(sessionId) }, null, null,
				"rowid");
		try {
			while (c.moveToNext()) {
				Map<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < c.getColumnCount(); i++) {
					row.put(c.getColumnName(i), c.getString(i));
				}
				list.add(row);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * 删除已上传会话的记录和事件；当前会话还在进行，保留它的会话行
	 */
	public void deleteUploadedSessions(List<SessionRecord> uploaded, long currentSessionId) {
		for (SessionRecord session : uploaded) {
			String[] args = { String.valueOf(session.getSessionId()) };
			db.delete("record", "session_id=?", args);
			db.delete("event", "session_id=?", args);
			// The current session's records and events are still deleted; only its session row
			// remains, so later records can keep using its id.
			if (session.getSessionId() != currentSessionId) {
				db.delete("session", "session_id=?", args);
			}
		}
	}
}
