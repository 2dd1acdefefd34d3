/*
 * Sends requests to the server through HttpDataThread, directly and through BuyDao, and checks the
 * replies a screen receives. Screen passes every message to ActivityBase's own handling first,
 * then keeps a copy. await runs the main looper and scans those copies for a command code, for up
 * to 200 rounds of 50 ms. The tests cover two requests in flight at once, a login whose session
 * carries into a later request, the raw-body callback of a seat lock, and a server error shown in
 * the error popup.
 */
package com.dradavik.tmidy.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradavik.tmidy.model.AutoUpdateRequest;
import com.dradavik.tmidy.model.AutoUpdateReturn;
import com.dradavik.tmidy.model.BuySeatStateReturn;
import com.dradavik.tmidy.model.UserLoginRequest;
import com.dradavik.tmidy.model.dao.BuyDao;
import com.dradavik.tmidy.res.R;
import com.google.framework.activity.ActivityBase;
import com.google.framework.constants.GlobeObject;
import com.google.framework.model.BaseRequest;
import com.google.framework.model.HttpJsonReturn;
import com.google.framework.util.MySystemTools;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Requests as the DAOs send them, to the local server of stubs/server, replies to an ActivityBase screen. */
@RunWith(RobolectricTestRunner.class)
public class HttpDataThreadTest {

	/** An ActivityBase screen that keeps every reply its base handling leaves to it. */
	public static class Screen extends ActivityBase {
		/**
		 * Filled on the main looper as replies are handled; await reads it on the same thread
		 * after idling.
		 */
		final List<Message> replies = new ArrayList<>();

		@Override
		public void setBaseView() {
			// A bare FrameLayout is enough, since the tests read only replies and popups.
			setContentView(new FrameLayout(this));
		}

		@Override
		public void myHandleMessage(Message msg) {
			myHandleMessage(msg, this, (ViewGroup) getWindow().getDecorView());
			// Message.obtain copies the message because Android recycles a message once its
			// handling returns.
			replies.add(Message.obtain(msg));
		}
	}

	private ActivityController<Screen> controller;
	private Screen screen;

	@Before
	public void setUp() {
		controller = Robolectric.buildActivity(Screen.class).setup();
		screen = controller.get();
	}

	@Test
	public void typeTwoRepliesReachTheScreenUnderTheirCommands() throws Exception {
		// as UserDao.AutoUpdate and BuyDao.BuySeatState send them, started together
		String update = new Gson().toJson(new AutoUpdateRequest(269488131, 5, MySystemTools.getNowAppVersion(screen), MySystemTools.getChannel(screen)));
		// Both requests run at once, and each reply must still arrive under its own command code.
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, 269488131, update, "", false, null).start();
		BuyDao.BuySeatState("P1001", "");

		AutoUpdateReturn autoUpdate = new Gson().fromJson(((HttpJsonReturn) await(269488131).obj).getResult(), AutoUpdateReturn.class);
		assertEquals(4, autoUpdate.getCode());
		assertEquals("1.1.0", autoUpdate.getVersionno());
		// The seat reply must still be found although the update reply came in alongside it.
		BuySeatStateReturn seats = new BuySeatStateReturn(((HttpJsonReturn) await(268767237).obj).getResult());
		assertEquals(5, seats.getMr());
	}

	@Test
	public void typeFiveCallGetsTheRawBodyInItsCallback() throws Exception {
		// No command code is passed; the login reply is still found under the code carried in the
		// request's JSON body.
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, new Gson().toJson(new UserLoginRequest(268505090, "13900000002", "abc888")), "", null).start();
		// The session id is kept for the lock request below.
		String sessionid = new JSONObject(((HttpJsonReturn) await(268505090).obj).getResult()).getString("sessionid");
		// as UserDao.UserInfo sends it: the login's session cookie names the caller
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, 268505093, new Gson().toJson(new BaseRequest(Integer.toHexString(268505093))), "", false, null).start();
		assertEquals("13900000002", new JSONObject(((HttpJsonReturn) await(268505093).obj).getResult()).getString("mobileno"));

		AtomicReference<String> body = new AtomicReference<>();
		// The lock takes the session id explicitly and hands the raw reply body to body::set.
		BuyDao.BuyLockSeat(3000, 2600, "P1006", "13900000002", "2_3", sessionid, "", body::set);
		// Polls for up to 5 s without running the main looper, so the callback must be delivered
		// without it.
		for (int i = 0; i < 100 && body.get() == null; i++) {
			Thread.sleep(50);
		}
		assertEquals("2_3", new JSONObject(body.get()).getJSONObject("result").getString("seatnos"));
		BuyDao.BuySeatState("P1006", "");
		BuySeatStateReturn seats = new BuySeatStateReturn(((HttpJsonReturn) await(268767237).obj).getResult());
		// After the lock, the seat list reports state 1 at index 6.
		assertEquals(1, seats.getEps().get(6).getSeatstate());
	}

	@Test
	public void serverErrorsReachTheErrorPopup() throws Exception {
		// A path the server does not serve answers 404.
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, "http://service.example/none", "{}", "", null).start();
		// The error reply arrives under code 2, with the message text as its object.
		assertEquals("服务器异常(404)", await(2).obj);
		assertEquals("服务器异常(404)", errorPopupText());
		// The data request's error flag is left false once the error has been reported.
		assertFalse(GlobeObject.getInstance().getDataRequest().isError());
	}

	private String errorPopupText() {
		return ((TextView) GlobeObject.getInstance().errorWindow.getContentView().findViewById(R.id.txtErrorInfo)).getText().toString();
	}

	private Message await(int what) throws InterruptedException {
		// Each of the 200 rounds first idles the main looper so queued replies reach the screen,
		// then scans and sleeps 50 ms.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (Message message : screen.replies) {
				if (message.what == what) {
					return message;
				}
			}
			Thread.sleep(50);
		}
		// fail throws, so the null return is never reached.
		fail("no reply " + what + " in " + screen.replies.size() + " messages");
		return null;
	}
}
