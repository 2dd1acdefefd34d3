/*
 * Public entry points of a usage-statistics library: callers report activity, fragment, page and
 * custom-event lifecycle calls, and each is stored as a row in a local database through
 * StatDbHelper under the current session start time. Shared static fields track that session: its
 * start time, a first-launch flag, the last pause time and the timeout. Resume and start calls
 * hand them to a SessionThread, which may begin a new session and upload pending data, and onExit
 * resets them so the next start counts as a first launch. A device-information JSON built here is
 * used by both session and registered-user uploads.
 */
package com.unicom.mobStat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.unicom.mobAd.db.StatDbHelper;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class StatService {
	/**
	 * Record type codes: 1 activity, 2 fragment, 3 page, 4 object reached through reflection;
	 * action codes are 1 for start and 2 for end.
	 */
	static final String TYPE_ACTIVITY = "1";
	private static final String TYPE_FRAGMENT = "2";
	private static final String TYPE_PAGE = "3";
	private static final String TYPE_OBJECT="4";
	static final String ACTION_START = "1";
	private static final String ACTION_END = "2";
	/**
	 * Event kinds: 1 a plain counted event, 2 one end of a span marked by an action code, 3 an
	 * event carrying a duration.
	 */
	private static final String EVENT_NORMAL="1";
	private static final String EVENT_SPAN="2";
	private static final String EVENT_DURATION="3";
	/**
	 * Zero means no session yet, so events written before the first SessionThread is built carry
	 * 0.
	 */
	static long sessionStartTime = 0;
	static boolean firstLaunch = true;
	/**
	 * Milliseconds of inactivity after the last pause before the next resume starts a new session.
	 */
	static long sessionTimeout = 30000;
	/**
	 * Long.MAX_VALUE keeps the elapsed time negative until a pause sets this, so no timeout is
	 * seen.
	 */
	static long lastActiveTime = Long.MAX_VALUE;

	// Calls getActivity() reflectively on fragment-like objects
	private static Context resolveActivity(Object object) {
		// Any failure, such as the object having no public getActivity method, is logged and
		// yields null, which the callers pass on to StatDbHelper.
		try {
			Class<?> cls=object.getClass();
			Method method = cls.getMethod("getActivity", new Class[] {});
			return (Context) method.invoke(object, new Object[] {});
		} catch (Exception e) {
			Log.e("exception", String.valueOf(e.getMessage()));
		}
		return null;
	}

	/**
	 * Stores the network provider's last known position on the current session if its longitude is
	 * non-zero; otherwise registers a LocationUpdateListener for GPS and network updates every
	 * 1000 ms, delivered on the main looper.
	 */
	static void uploadLocation(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (location != null) {
			double lng = location.getLongitude();
			double lat = location.getLatitude();
			// A longitude of exactly 0 counts as no fix, so updates are requested instead.
			if (lng != 0) {
				StatDbHelper sqlHelper = new StatDbHelper(context);
				// Keyed by sessionStartTime, so the location lands on whichever session is current
				// when this runs.
				sqlHelper.updateLocation(sessionStartTime, lat, lng);
				sqlHelper.closeDb();
				return;
			}
		}
		LocationUpdateListener listener = new LocationUpdateListener(context);
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, listener, Looper.getMainLooper());
		}
		if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, listener, Looper.getMainLooper());
		}
	}

	/**
	 * Returns null when no network is connected, so callers skip their upload; otherwise gathers
	 * app version, build data, telephony identifiers, the last network location, manifest
	 * meta-data and display size.
	 */
	static JSONObject buildDeviceInfo(Context context) throws PackageManager.NameNotFoundException, JSONException {
		String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		String model = Build.MODEL; // 手机型号
		int sdk = android.os.Build.VERSION.SDK_INT; // SDK版本 10为 2.3.3,13为3.2
		String apiVersion = android.os.Build.VERSION.SDK; // API版本。Android 2.2 版本是8
		String release = android.os.Build.VERSION.RELEASE; // Android版本 2.2
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获得网络状态
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		JSONObject deviceJson = null;
		// 检查网络手否可用
		if (netInfo != null && netInfo.isConnected()) {
			String netType = netInfo.getTypeName();
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			int w = display.getWidth();
			int h = display.getHeight();
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String id = telManager.getDeviceId();
			String tel = telManager.getLine1Number();
			String imei = telManager.getSimSerialNumber();
			String imsi = telManager.getSubscriberId();
			LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// Zero stays in the JSON when the network provider has no last known location.
			double lng = 0;
			double lat = 0;
			Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				lng = location.getLongitude();
				lat = location.getLatitude();
			}
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			String mobAdStatId = "";
			String mobAdChannel="";
			// Missing meta-data or missing keys give empty strings rather than omitted keys.
			if (ai.metaData != null) {
				Object object = ai.metaData.get("MobAd_STAT_ID");
				mobAdStatId = object == null ? "" : object.toString();
				object = ai.metaData.get("MobAd_CHANNEL");
				mobAdChannel = object == null ? "" : object.toString();
			}
			deviceJson = new JSONObject();
			deviceJson.put("version_name", versionName);
			deviceJson.put("version_code", versionCode);
			deviceJson.put("model", model);
			deviceJson.put("sdk", sdk);
			deviceJson.put("release", release);
			deviceJson.put("device_id", id);
			deviceJson.put("tel", tel);
			deviceJson.put("imei", imei);
			deviceJson.put("imsi", imsi);
			deviceJson.put("lng", lng);
			deviceJson.put("lat", lat);
			deviceJson.put("stat_id", mobAdStatId);
			deviceJson.put("channel", mobAdChannel);
			deviceJson.put("net_type", netType);
			// Sent as width*height in pixels, e.g. 1080*1920.
			deviceJson.put("screen_size", w + "*" + h);
			deviceJson.put("os_type", "android");
			deviceJson.put("api_version", "4.4.2");

		}
		return deviceJson;
	}

	/**
	 * 自定义事件统计
	 * 
	 * @param context
	 *            上下文对象
	 * @param eventId
	 *            自定义事件名称
	 * @param eventValue
	 *            自定义事件值
	 */
	public static void onEvent(Context context, String eventId, String eventValue) {
		// The count defaults to 1.
		onEvent(context, eventId, eventValue,1);
	}
	/**
	 * 自定义事件统计
	 * 
	 * @param context
	 *            上下文对象
	 * @param eventId
	 *            自定义事件名称
	 * @param eventValue
	 *            自定义事件值
	 * @param count
	 *            事件计数
	 */
	public static void onEvent(Context context, String eventId, String eventValue,int count) {
		Log.e(StatService.sessionStartTime +"事件发生", eventValue);
		StatDbHelper sqlHelper = new StatDbHelper(context);
		String className = context.getClass().getName();
		// The context's class name is stored as the source; the empty action and zero duration
		// mark a plain event.
		sqlHelper.insertEvent(StatService.sessionStartTime,className, eventId,eventValue, count,System.currentTimeMillis(),EVENT_NORMAL,"",0);
		sqlHelper.closeDb();
	}
	
	/**
	 * 自定义事件统计
	 * 
	 * @param context
	 *            上下文对象
	 * @param eventId
	 *            自定义事件名称
	 * @param eventValue
	 *            自定义事件值
	 * @param duration
	 *            自定义事件持续时间
	 */
	public static void onEventDuration(Context context, String eventId, String eventValue,long duration) {
		Log.e(StatService.sessionStartTime +"事件发生", eventValue);
		StatDbHelper sqlHelper = new StatDbHelper(context);
		String className = context.getClass().getName();
		// Stored as one event carrying its duration and no action, so no matching end call is
		// needed.
		sqlHelper.insertEvent(StatService.sessionStartTime,className, eventId,eventValue, 1,System.currentTimeMillis(),EVENT_DURATION,"",duration);
		sqlHelper.closeDb();
	}
	/**
	 * Pairs with onEventStart under the same eventId; both rows carry the span kind and differ
	 * only in action code and time.
	 */
	public static void onEventEnd(Context context, String eventId, String eventValue) {
		Log.e(StatService.sessionStartTime +"事件发生 结束", eventValue);
		StatDbHelper sqlHelper = new StatDbHelper(context);
		String className = context.getClass().getName();
		sqlHelper.insertEvent(StatService.sessionStartTime,className, eventId,eventValue, 1,System.currentTimeMillis(),EVENT_SPAN,ACTION_END,0);
		sqlHelper.closeDb();
	}
	public static void onEventStart(Context context, String eventId, String eventValue) {
		Log.e(StatService.sessionStartTime +"事件发生 开始", eventValue);
		StatDbHelper sqlHelper = new StatDbHelper(context);
		String className = context.getClass().getName();
		sqlHelper.insertEvent(StatService.sessionStartTime,className, eventId,eventValue, 1,System.currentTimeMillis(),EVENT_SPAN,ACTION_START,0);
		sqlHelper.closeDb();
	}

	/**
	 * Resets the shared session state so the next SessionThread treats its start as a first launch
	 * and creates a new session.
	 */
	public static synchronized void onExit() {
		StatService.firstLaunch = true;
		StatService.sessionStartTime = 0;
		StatService.lastActiveTime = Long.MAX_VALUE;
	}

	public static synchronized void onPageEnd(Context context, String pageName) {
		Log.e(StatService.sessionStartTime + "onPage end", pageName);
		// The end time also becomes the last active time that the next resume measures the session
		// timeout against.
		StatService.lastActiveTime = System.currentTimeMillis();
		StatDbHelper sqlHelper = new StatDbHelper(context);
		sqlHelper.insertRecord(StatService.sessionStartTime, pageName, TYPE_PAGE,ACTION_END, StatService.lastActiveTime);
		sqlHelper.closeDb();
	}

	/**
	 * 
	 * @param context
	 * @param pageName
	 *            页面名称，如Activity或Fragment的完整路径
	 */
	public static synchronized void onPageStart(Context context, String pageName) {
		StatDbHelper sqlHelper = new StatDbHelper(context);
		try {
			// onStart sets the session start time synchronously before the page row is written, so
			// the row joins a new session if one begins.
			onStart(context);
			long time = System.currentTimeMillis();
			sqlHelper.insertRecord(StatService.sessionStartTime, pageName, TYPE_PAGE,ACTION_START, time);
			Log.e(StatService.sessionStartTime + "onPage start", pageName);
		} catch (Exception e) {
			Log.e("exception", String.valueOf(e.getMessage()));
		} finally {
			sqlHelper.closeDb();
		}
	}

	/**
	 * Only activity pauses and page ends update lastActiveTime; fragment and object pauses leave
	 * it unchanged.
	 */
	public static synchronized void onPause(Context context) {
		String className = context.getClass().getName();
		Log.e(StatService.sessionStartTime + "activity end", className);
		StatService.lastActiveTime = System.currentTimeMillis();
		StatDbHelper sqlHelper = new StatDbHelper(context);
		sqlHelper.insertRecord(StatService.sessionStartTime, className, TYPE_ACTIVITY, ACTION_END, StatService.lastActiveTime);
		sqlHelper.closeDb();
	}

	public static synchronized void onPause(Fragment fragment) {
		String className = fragment.getClass().getName();
		Log.e(StatService.sessionStartTime + "fragment end", className);
		StatDbHelper sqlHelper = new StatDbHelper(fragment.getActivity());
		sqlHelper.insertRecord(StatService.sessionStartTime, className, TYPE_FRAGMENT, ACTION_END, System.currentTimeMillis());
		sqlHelper.closeDb();
	}
	public static synchronized void onPause(Object object) {
		String className = object.getClass().getName();
		Log.e(StatService.sessionStartTime + "fragment end", className);
		Context context=resolveActivity(object);
		StatDbHelper sqlHelper = new StatDbHelper(context);
		sqlHelper.insertRecord(StatService.sessionStartTime, className, TYPE_OBJECT, ACTION_END, System.currentTimeMillis());
		sqlHelper.closeDb();
	}
	public static synchronized void onResume(Context context) {
		// Unlike the fragment and object forms, this writes its activity start row inside the
		// SessionThread, timestamped when the thread was built.
		new SessionThread(context, true).start();
	}

	public static synchronized void onResume(Fragment fragment) {
		// The application context serves both the database and the session thread.
		StatDbHelper sqlHelper = new StatDbHelper(fragment.getActivity().getApplicationContext());
		try {

			onStart(fragment.getActivity().getApplicationContext());
			String className = fragment.getClass().getName();
			sqlHelper.insertRecord(StatService.sessionStartTime, className, TYPE_FRAGMENT, ACTION_START, System.currentTimeMillis());
			Log.e(StatService.sessionStartTime + "fragment start", className);
		} catch (Exception e) {

			Log.e("exception", String.valueOf(e.getMessage()));
		} finally {
			sqlHelper.closeDb();
		}
	}
	public static synchronized void onResume(Object object) {
		// The object must expose a public no-argument getActivity that returns a Context.
		Context context = resolveActivity(object);
		StatDbHelper sqlHelper = new StatDbHelper(context);
		try {
			String className = object.getClass().getName();
			onStart(context);
			sqlHelper.insertRecord(StatService.sessionStartTime, className, TYPE_OBJECT, ACTION_START, System.currentTimeMillis());
			Log.e(StatService.sessionStartTime + "fragment start", className);
		} catch (Exception e) {
			Log.e("exception", String.valueOf(e.getMessage()));
		} finally {
			sqlHelper.closeDb();
		}
	}

	/**
	 * Runs the session check without an activity start row; it may still start and upload a new
	 * session.
	 */
	public static synchronized void onStart(Context context) {
		new SessionThread(context, false).start();
	}

	/**
	 * Sends nothing when offline or when device info cannot be built; otherwise adds the seven
	 * registration fields to the device JSON and posts it on a UserInfoUploadThread.
	 */
	public static void uploadRegUser(Context context, RegUserInfo regUser) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 获得网络状态
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		JSONObject deviceObj = null;
		// 检查网络手否可用
		if (netInfo != null && netInfo.isConnected()) {
			try {
				deviceObj = buildDeviceInfo(context);

			} catch (PackageManager.NameNotFoundException e) {
				Log.e("exception", String.valueOf(e.getMessage()));
			} catch (JSONException e) {
				Log.e("exception", String.valueOf(e.getMessage()));
			}
		}else{
			return;
		}
		if (deviceObj != null) {
			// Registration keys go into the same object beside the device keys, so the server
			// receives one flat JSON object.
			try {
				deviceObj.put("reg_tel", regUser.getReg_tel());
				deviceObj.put("reg_user", regUser.getReg_user());
				deviceObj.put("reg_sex", regUser.getReg_sex());
				deviceObj.put("reg_age", regUser.getReg_age());
				deviceObj.put("reg_hobby", regUser.getReg_hobby());
				deviceObj.put("reg_type", regUser.getReg_type());
				deviceObj.put("reg_group", regUser.getReg_group());
				String json=deviceObj.toString();
				UserInfoUploadThread thread=new UserInfoUploadThread(json);
				thread.start();
			} catch (JSONException e) {
				Log.e("exception", String.valueOf(e.getMessage()));
			}
		}

	}
}
