/*
 * Drives the main screen's "My" tab end to end against the local server: logging in, opening an
 * order and then paying or cancelling it, listing joined activities, uploading a picked image as
 * the avatar, and binding scanned money-ticket codes. Each test builds a fresh ActivityMovie,
 * waits until it has a city, and taps through the real views. Some setup goes straight to the
 * server through send. Progress is detected only by polling with waitFor on layouts, popups,
 * preferences or lists, while replies arrive from background work.
 */
package com.dradavik.tmidy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.model.ActivityTakePartInRequest;
import com.dradavik.tmidy.model.BuyPaperOrderRequest;
import com.dradavik.tmidy.res.R;
import com.dradavik.tmidy.util.PreferenceUtil;
import com.google.framework.activity.ActivityCapture;
import com.google.framework.constants.GlobeObject;
import com.google.framework.model.BaseRequest;
import com.google.framework.util.MySystemTools;
import com.google.gson.Gson;
import com.mining.app.zxing.net.HttpRequester;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The "My" tab of the main screen against the local server: login, orders, activities, avatar, QR scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityMovieAccountTest {

	private ActivityMovie movie;

	@Before
	public void setUp() throws Exception {
		// Both fields live in the shared GlobeObject singleton and are polled below, so a value
		// left by an earlier test could end a wait too soon.
		GlobeObject.getInstance().setAnimationFinished(true);
		GlobeObject.getInstance().errorWindow = null;
		movie = Robolectric.buildActivity(ActivityMovie.class).setup().get();
		// The screen is used only once it has a city number.
		waitFor(() -> movie.cityno != null);
	}

	private void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Each of up to 200 rounds advances the main looper by 100 ms and sleeps 30 ms of real
		// time for background replies. That allows about 20 s of looper time and 6 s of real time
		// before the assertion fails the test.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(30);
		}
		assertTrue(condition.getAsBoolean());
	}

	private View view(int id) {
		return movie.findContentView(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private ListView list(int id) {
		return (ListView) view(id);
	}

	private void login(String mobileno, String loginpwd) throws Exception {
		movie.findViewById(R.id.btnMy).performClick();
		// The phone and password fields belong to the login layout, so typing waits until that
		// layout is shown and its animation is over.
		waitFor(() -> movie.currentContent() == R.layout.view_user_login && GlobeObject.getInstance().isAnimationFinished());
		((EditText) view(R.id.txtPhoneNum)).setText(mobileno);
		((EditText) view(R.id.txtLoginPassword)).setText(loginpwd);
		view(R.id.btnLogin).performClick();
	}

	private void loggedIn() throws Exception {
		login("13900000002", "abc888");
		// Success is recognised as the My list layout with its animation finished.
		waitFor(() -> movie.currentContent() == R.layout.view_my_list && GlobeObject.getInstance().isAnimationFinished());
	}

	/** The same request a screen would send, answered at once (with the session of the login). */
	private JSONObject send(int command, Object request) throws Exception {
		// This blocks until the server answers, and the reply text is parsed as one JSON object.
		String reply = HttpRequester.sendRequest(2, "http://service.example/mobile/", command, new Gson().toJson(request));
		return new JSONObject(reply);
	}

	@Test
	public void loginAfterAWrongPasswordKeepsTheSessionId() throws Exception {
		// The wrong password must leave the session id empty. The retry below reuses the phone
		// number already typed and changes only the password.
		login("13800000001", "654321");
		waitFor(() -> GlobeObject.getInstance().errorWindow != null);
		assertEquals("手机号或密码错误",
				((TextView) GlobeObject.getInstance().errorWindow.getContentView().findViewById(R.id.txtErrorInfo)).getText().toString());
		assertEquals("", MySystemTools.getSessionId());

		((EditText) view(R.id.txtLoginPassword)).setText("123456");
		view(R.id.btnLogin).performClick();
		waitFor(() -> movie.currentContent() == R.layout.view_my_list);
		// A successful login stores a 32-character session id.
		assertEquals(32, MySystemTools.getSessionId().length());
		assertEquals("小明", text(R.id.txtUserName));
	}

	@Test
	public void thisMonthsOrderOpensPaysAgainAndQuits() throws Exception {
		loggedIn();
		// An order is created through the server first, so the ticket list has a row. Its orderid
		// is read from the JSON text inside result.
		String orderid = new JSONObject(send(268767241, new BuyPaperOrderRequest(268767241, "601", 201, 2, "")).getString("result"))
				.getString("orderid");
		view(R.id.btnMyTicket).performClick();
		waitFor(() -> list(R.id.listViewMyOrder).getAdapter().getCount() > 0);
		ListView orders = list(R.id.listViewMyOrder);
		// getView builds a row view to pass as the clicked view.
		orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
		waitFor(() -> movie.currentContent() == R.layout.view_my_order_info);
		assertEquals("未支付", text(R.id.txtOrderState));
		assertEquals(0, list(R.id.list_meal).getAdapter().getCount());

		view(R.id.btnPayRightNow).performClick();
		waitFor(() -> shadowOf(movie).peekNextStartedActivityForResult() != null);
		IntentForResult pay = shadowOf(movie).getNextStartedActivityForResult();
		assertEquals(ActivityOrderConfirm.class.getName(), pay.intent.getComponent().getClassName());
		// The pay screen is started for a result with the same order in its jsonInfo extra, and
		// paying again from this screen leaves the first-pay flag false.
		assertEquals(orderid, new JSONObject(pay.intent.getStringExtra("jsonInfo")).getString("orderid"));
		assertFalse(GlobeObjectData.getInstance().isFirstPay());

		// Quitting changes the order state shown and hides the pay button.
		view(R.id.btnOrderQuit).performClick();
		waitFor(() -> text(R.id.txtOrderState).equals("已取消"));
		assertEquals(View.GONE, view(R.id.btnPayRightNow).getVisibility());
	}

	@Test
	public void myActivitiesListTheOnesJoined() throws Exception {
		loggedIn();
		// Joining activity 401 through the server gives the list a row to show.
		send(268701714, new ActivityTakePartInRequest(268701714, "401"));
		view(R.id.btnMyActivity).performClick();
		waitFor(() -> list(R.id.listViewUserActivity).getAdapter() != null);
		ListView activities = list(R.id.listViewUserActivity);
		assertEquals("周末观影季",
				((TextView) activities.getAdapter().getView(0, null, activities).findViewById(R.id.txtActivityName)).getText().toString());
	}

	@Test
	public void anImageFromTheGalleryIsUploadedAsTheAvatar() throws Exception {
		loggedIn();
		view(R.id.btnUserHeader).performClick();
		GlobeObject.getInstance().popupWindow.getContentView().findViewById(R.id.btnImageChoose).performClick();
		// The chooser is started for a result, and its intent is answered below with a file Uri,
		// as a gallery would answer it.
		waitFor(() -> shadowOf(movie).peekNextStartedActivityForResult() != null);
		IntentForResult gallery = shadowOf(movie).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
		// already 200 px wide: the scaled copy is the image itself, which must not be recycled
		File image = new File(movie.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The stored photo is cleared first, so the wait below ends only when the upload stores a
		// new photo URL.
		PreferenceUtil.setUserPhoto(movie, "");
		shadowOf(movie).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
		waitFor(() -> !PreferenceUtil.getUserPhoto(movie).equals(""));
		HttpURLConnection avatar = (HttpURLConnection) new URL(PreferenceUtil.getUserPhoto(movie)).openConnection();
		// The stored value is a URL the server serves back, and the image it returns must still be
		// 200 px wide.
		assertEquals(200, BitmapFactory.decodeStream(avatar.getInputStream()).getWidth());
	}

	/** A code scanned on the "My" tab: its result popup shows it, and its confirm button is pressed. */
	private void scanAndConfirm(String code) {
		view(R.id.btnMoneyTicketScan).performClick();
		// The result is read without waiting, so the click must start the capture screen at once.
		IntentForResult scan = shadowOf(movie).getNextStartedActivityForResult();
		assertEquals(ActivityCapture.class.getName(), scan.intent.getComponent().getClassName());
		// The result carries the scanned text and a 20 by 20 bitmap under the capture screen's
		// extra keys.
		shadowOf(movie).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(ActivityCapture.CAPTURE_RESULT, code)
				.putExtra(ActivityCapture.CAPTURE_BITMAP, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
		View popup = GlobeObject.getInstance().popupWindow.getContentView();
		assertEquals(code, ((TextView) popup.findViewById(R.id.txtQRCodeResult)).getText().toString());
		popup.findViewById(R.id.btnConfirm).performClick();
	}

	@Test
	public void aScannedMoneyTicketNumberIsBoundToTheAccount() throws Exception {
		loggedIn();
		scanAndConfirm("C20002");
		// The popup may be missing, or may be one without txtSystemInfo, so both are checked
		// before its text is read.
		waitFor(() -> {
			PopupWindow popup = GlobeObject.getInstance().popupWindow;
			TextView info = popup == null ? null : (TextView) popup.getContentView().findViewById(R.id.txtSystemInfo);
			return info != null && info.getText().toString().equals("领取成功，代金券已放入您的账户");
		});
		// The account's money tickets, fetched directly from the server, must now include the
		// bound code in quotes.
		assertTrue(send(268505105, new BaseRequest(Integer.toHexString(268505105))).getString("result").contains("\"C20002\""));

		// A second code that the server rejects must show the error window instead.
		scanAndConfirm("C29999");
		waitFor(() -> GlobeObject.getInstance().errorWindow != null);
		assertEquals("代金券号无效或已被绑定",
				((TextView) GlobeObject.getInstance().errorWindow.getContentView().findViewById(R.id.txtErrorInfo)).getText().toString());
	}
}
