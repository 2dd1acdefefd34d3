/*
 * Checks StatService's session handling and uploads against the stats server at stats.example. The
 * two session tests start with onExit, then drive lifecycle calls on a Robolectric activity or
 * fragment and wait for the SessionThread runs those calls start. Session rows, events and page
 * records are read back through StatDbHelper. Uploads are read back from the server's receive
 * actions. Making lastActiveTime older than sessionTimeout is how a test makes the next resume
 * open a new session.
 */
package com.unicom.mobStat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.unicom.mobAd.db.StatDbHelper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatServiceTest {

	private static final String SERVER = "http://stats.example/mobStat/outInterAction!";

	@Test
	public void newSessionUploadsTheStoredRowsAndDeletesThemOnOne() throws Exception {
		StatService.onExit();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		StatService.onResume(activity);
		awaitThreads(SessionThread.class);
		// The first session's start time doubles as its id: the upload is matched on it as
		// session_id, and getSessionId is compared with sessionStartTime below.
		long first = StatService.sessionStartTime;
		StatService.onEvent(activity, "buy", "ticket");
		StatService.onPause(activity);
		StatDbHelper db = new StatDbHelper(activity);
		assertEquals("ticket", db.queryEvents(first).get(0).get("event_value"));
		assertEquals("2", db.queryRecords(first).get(0).get("action"));
		db.closeDb();

		// Subtracting sessionTimeout + 1 makes the gap since the last activity one millisecond
		// longer than the timeout, so the next onResume opens a new session and uploads the stored
		// one.
		StatService.lastActiveTime -= StatService.sessionTimeout + 1; // 离开超过 30 秒
		StatService.onResume(activity);
		awaitThreads(SessionThread.class);

		JSONObject uploaded = null;
		// receiveSession.action returns an array of received uploads, each holding an "arr" of
		// session entries; the loop keeps the entry whose session_id equals the first session's
		// start time, so entries from other sessions are passed over.
		JSONArray received = new JSONArray(get(SERVER + "receiveSession.action"));
		for (int i = 0; i < received.length(); i++) {
			JSONArray arr = received.getJSONObject(i).getJSONArray("arr");
			for (int j = 0; j < arr.length(); j++) {
				if (arr.getJSONObject(j).getJSONObject("session").getLong("session_id") == first) {
					uploaded = arr.getJSONObject(j);
				}
			}
		}
		assertEquals("buy", uploaded.getJSONArray("evenetJa").getJSONObject(0).getString("event_id"));
		assertEquals(activity.getClass().getName(), uploaded.getJSONArray("recordList").getJSONObject(0).getString("name"));
		db = new StatDbHelper(activity);
		// After the upload, no event or record row of the first session may remain locally.
		assertEquals(0, db.queryEvents(first).size() + db.queryRecords(first).size());
		// Exactly one session row is left, and it belongs to the session just opened.
		assertEquals(StatService.sessionStartTime, db.querySessions(0L).get(0).getSessionId());
		assertEquals(1, db.querySessions(0L).size());
		db.closeDb();
	}

	@Test
	public void pageAndFragmentStartsAreStoredUnderTheSessionTheyStart() throws Exception {
		StatService.onExit();
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		StatService.onPageStart(activity, "page"); // 首次启动
		awaitThreads(SessionThread.class);
		StatDbHelper db = new StatDbHelper(activity);
		assertEquals(0, db.queryRecords(0L).size());

		Fragment fragment = new Fragment();
		activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		// Here lastActiveTime is set outright rather than shifted, so it lies past the timeout
		// whatever value the earlier page start left in it.
		StatService.lastActiveTime = System.currentTimeMillis() - StatService.sessionTimeout - 1; // 离开超过 30 秒
		StatService.onResume(fragment);
		awaitThreads(SessionThread.class);
		// The fragment's resume is stored under the new session, named by the fragment's class.
		assertEquals(Fragment.class.getName(), db.queryRecords(StatService.sessionStartTime).get(0).get("name"));
		db.closeDb();
	}

	@Test
	public void regUserInfoReachesTheServer() throws Exception {
		RegUserInfo user = new RegUserInfo();
		// The nanoTime suffix makes the name unique, so the check below finds this run's upload
		// and not an earlier one.
		String name = "user" + System.nanoTime();
		user.setReg_user(name);
		user.setReg_tel("13800000000");
		StatService.uploadRegUser(RuntimeEnvironment.getApplication(), user);
		awaitThreads(UserInfoUploadThread.class);
		assertTrue(get(SERVER + "receiveUser.action").contains("\"reg_user\":\"" + name + "\""));
	}

	/**
	 * Joins each live thread of the given class, waiting at most 20 seconds per thread;
	 * getAllStackTraces lists only live threads, so threads that have already finished are not
	 * waited on.
	 */
	private static void awaitThreads(Class<? extends Thread> type) throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (type.isInstance(thread)) {
				thread.join(20000);
			}
		}
	}

	/**
	 * Plain GET that returns the whole response body decoded as UTF-8.
	 */
	private static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
