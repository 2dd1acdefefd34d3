/*
 * Immutable value for one stored session: its id plus the latitude and longitude that
 * StatDbHelper.querySessions reads back, with the id later used by deleteUploadedSessions to
 * remove the session's rows.
 */
package com.unicom.mobStat.model;

/**
 * 一次会话：开始时间即会话 id，及会话的位置
 */
public class SessionRecord {

	private final long sessionId;
	private final double latitude;
	private final double longitude;

	public SessionRecord(long sessionId, double latitude, double longitude) {
		this.sessionId = sessionId;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public long getSessionId() {
		return sessionId;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
