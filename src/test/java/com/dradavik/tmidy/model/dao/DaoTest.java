/*
 * Runs a BuyDao order call and reads the reply that reaches a bare ActivityBase screen. Screen
 * records every message the framework hands it. result drains the main looper until a message with
 * the wanted what value arrives, then unwraps its HttpJsonReturn text. The test parses that text
 * as a WebPostReturn and splits its post parameters into a decoded map, so the assertions see the
 * fields as a form server would.
 */
package com.dradavik.tmidy.model.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import com.google.framework.activity.ActivityBase;
import com.google.framework.model.HttpJsonReturn;
import com.google.framework.model.WebPostReturn;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A DAO call to the local server of stubs/server, the reply to the ActivityBase screen on top. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

	/** An ActivityBase screen that keeps every reply. */
	public static class Screen extends ActivityBase {
		/**
		 * Holds copies made with Message.obtain(msg), so a reply stays readable after the looper
		 * hands the dispatched message back to the pool.
		 */
		public final List<Message> replies = new ArrayList<>();

		@Override
		public void setBaseView() {
			setContentView(new FrameLayout(this));
		}

		@Override
		public void myHandleMessage(Message msg) {
			replies.add(Message.obtain(msg));
		}
	}

	private Screen screen;

	@Before
	public void setUp() {
		screen = Robolectric.buildActivity(Screen.class).setup().get();
	}

	/**
	 * Polls up to 300 times with 50 ms sleeps, about 15 seconds, and drains the main looper each
	 * round because replies arrive through it. A reply with what 2 or 5 fails the test at once. A
	 * match clears the list, so a later call starts empty.
	 */
	private String result(int what) throws Exception {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Message msg : screen.replies) {
				if (msg.what == 2 || msg.what == 5) {
					fail("error reply " + msg.what + ": " + msg.obj);
				}
				if (msg.what == what) {
					screen.replies.clear();
					return ((HttpJsonReturn) msg.obj).getResult();
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no reply " + Integer.toHexString(what));
	}

	/** The form the WebView posts, split on & and = as a form server does. */
	@Test
	public void webOrderFormKeepsCommaAndColonValues() throws Exception {
		BuyDao.BuySeatWebOrder("SEQ1", "P1001", "", "1", "6000", "6000", "5000", "", "0", "1", "0", "0", "1", "13800000001", "", "5_3_;_5_4",
				"5排3座,5排4座", "3000", "101", "F101", "星河远航: 归途", "201", "1", "影城", "1", "1号厅", "", "SESS", "");
		WebPostReturn post = new Gson().fromJson(result(269029379), WebPostReturn.class);
		assertEquals("http://api.cinemaapp.example/mobile/orderAction_addOrder.do", post.getPostUrl());
		Map<String, String> form = new HashMap<>();
		// Pairs with no '=' or an empty key (index 0) are dropped. Keys and values are both
		// URL-decoded, so a comma or colon sent encoded comes back as typed.
		for (String pair : post.getPostParams().split("&")) {
			int at = pair.indexOf('=');
			if (at > 0)
				form.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
		}
		// Seat numbers go in joined by _;_ and are expected back joined by commas: 5_3_;_5_4
		// becomes 5_3,5_4.
		assertEquals("5_3,5_4", form.get("ecOrder.seatnos"));
		assertEquals("5排3座,5排4座", form.get("ecOrder.seatinfo"));
		assertEquals("星河远航: 归途", form.get("ecOrder.filmname"));
		assertEquals("10091003", form.get("command"));
		// The count pins the whole form, so any added or dropped parameter fails here too.
		assertEquals(32, form.size());
	}
}
