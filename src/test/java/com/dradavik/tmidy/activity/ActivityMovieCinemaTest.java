/*
 * Exercises the main screen's cinema and promotion flows against the local server: the cinema list
 * with distances and the map, a cinema's reviews, showtime filtering, seat picking and pinching,
 * packages, and the orders these produce. Tests can log in first, then tap through real views,
 * polling with waitFor and forcing lists to lay out so their rows exist. Flows that buy something
 * end in orderToPay, which takes the ActivityOrderConfirm launch and returns its order JSON for
 * checks on goodslist. Promotion tests also build ActivityActivityWeb from the intent that a row
 * starts.
 */
package com.dradavik.tmidy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.control.MovieSeatView;
import com.dradavik.tmidy.model.dao.UserDao;
import com.dradavik.tmidy.res.R;
import com.google.framework.constants.GlobeObject;
import com.google.framework.util.MySystemTools;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The main screen's cinemas, cinema detail, showtimes and seats, promotions, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMovieCinemaTest {

	private ActivityMovie movie;

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Each of up to 200 rounds advances the looper by 50 ms and sleeps 20 ms of real time.
		// That allows about 10 s of looper time and 4 s of real time.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		// A further 400 ms of looper time after the condition holds lets delayed work it triggered
		// run before the next step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertTrue(done.getAsBoolean());
	}

	/** The main screen, the city known; logged in as the test user if asked (the screen keeps the session id). */
	private void start(boolean login) throws Exception {
		movie = Robolectric.buildActivity(ActivityMovie.class).setup().get();
		waitFor(() -> movie.cityno != null);
		if (login) {
			// The login goes directly through UserDao, and the wait ends when a session id appears
			// in the preferences.
			UserDao.UserLogin("13800000001", "123456", "");
			waitFor(() -> !MySystemTools.getPreferences(movie, "sessionId", "").equals(""));
		}
	}

	private void show(int layoutId, int viewId) throws InterruptedException {
		waitFor(() -> movie.currentContent() == layoutId);
		// The view is clicked only once its layout is the current content.
		movie.findContentView(viewId).performClick();
	}

	private ListView list(int layoutId, int listId) throws InterruptedException {
		// The adapter must already hold rows. The list is then measured and laid out at 480 by 800
		// so that getChildAt returns real row views.
		waitFor(() -> movie.currentContent() == layoutId && ((ListView) movie.findContentView(listId)).getCount() > 0);
		ListView listView = (ListView) movie.findContentView(listId);
		listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		listView.layout(0, 0, 480, 800);
		return listView;
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The order the main screen opened for payment, with the first-pay flag set. */
	private JSONObject orderToPay() throws Exception {
		ShadowActivity shadow = shadowOf(movie);
		// screens started before it (the promotion page) are passed over
		waitFor(() -> {
			ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
			if (next != null && !next.intent.getComponent().getClassName().equals(ActivityOrderConfirm.class.getName())) {
				shadow.getNextStartedActivityForResult();
				return false;
			}
			return next != null;
		});
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(ActivityOrderConfirm.ORDER_CONFIRM_RESULT, started.requestCode);
		// Orders placed through these flows must set the first-pay flag.
		assertTrue(GlobeObjectData.getInstance().isFirstPay());
		return new JSONObject(started.intent.getStringExtra("jsonInfo"));
	}

	/** The page a promotion row opens, once the reply of its ActivityMore request is in. */
	private Intent promotionPage(int position) throws InterruptedException {
		// performItemClick with a null view still passes the position on to the item click
		// handling.
		list(R.layout.view_activity_list, R.id.listViewActivity).performItemClick(null, position, position);
		waitFor(() -> shadowOf(movie).peekNextStartedActivity() != null);
		return shadowOf(movie).getNextStartedActivity();
	}

	@Test
	public void cinemasWithDistanceAndTheMapMarksThoseWithCoordinates() throws Exception {
		start(false);
		// A fixed position is set before the list opens, so distances can be computed for it.
		GlobeObjectData.getInstance().locationData = new MyLocationData.Builder().latitude(31.2345).longitude(121.4862).build();
		movie.findViewById(R.id.btnCinema).performClick();
		ListView cinemas = list(R.layout.view_cinema_seek_list, R.id.listViewCinema);
		// Row 0 is an area header, and row 1 is the first cinema under it.
		assertEquals("黄浦区", text(cinemas.getChildAt(0), R.id.txtAreaName));
		assertEquals("星光影城（人民广场店）", text(cinemas.getChildAt(1), R.id.txtCinemaName));
		assertEquals("<0.95km", text(cinemas.getChildAt(1), R.id.txtCinemaFar));
		assertEquals("￥35.00", text(cinemas.getChildAt(1), R.id.txtCinemaPrice));
		// C204 has no coordinates: no distance in the list, no marker on the map
		assertEquals(View.INVISIBLE, cinemas.getChildAt(6).findViewById(R.id.txtCinemaFar).getVisibility());

		movie.findViewById(R.id.btnMap).performClick();
		Intent map = shadowOf(movie).getNextStartedActivity();
		assertEquals(ActivityMap.class.getName(), map.getComponent().getClassName());
		// The map screen is built from the intent the button started. Three markers are expected,
		// and the toast must name the cinema without coordinates.
		Robolectric.buildActivity(ActivityMap.class, map).setup();
		assertEquals(3, GlobeObjectData.getInstance().baiduMap.getOverlays().size());
		assertEquals("老街电影院无法定位", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cinemaDetailReviewsAndAMoneyTicketOrder() throws Exception {
		start(true);
		movie.findViewById(R.id.btnCinema).performClick();
		list(R.layout.view_cinema_seek_list, R.id.listViewCinema).performItemClick(null, 1, 1);
		show(R.layout.view_cinema_info, R.id.btnReview);
		View review = GlobeObject.getInstance().popupWindow.getContentView();
		review.findViewById(R.id.btnReview).performClick();
		// an empty review is refused, the popup stays
		waitFor(() -> GlobeObject.getInstance().errorWindow != null
				&& text(GlobeObject.getInstance().errorWindow.getContentView(), R.id.txtErrorInfo).equals("请输入评论内容"));
		((EditText) review.findViewById(R.id.txtUserReview)).setText("座位舒服");
		review.findViewById(R.id.btnReview).performClick();
		// The new review must appear as the first row of the cinema's review list.
		assertEquals("座位舒服", text(list(R.layout.view_cinema_info, R.id.listViewCinemaReview).getChildAt(0), R.id.txtUserReview));

		movie.findContentView(R.id.btnBuyMoney).performClick();
		// Confirming the first money ticket in its popup must produce an order whose first goods
		// have goodstype 2.
		list(R.layout.view_activity_cinema_money_ticket_list, R.id.listViewActivityCinemaMoneyTicket).performItemClick(null, 0, 0);
		GlobeObject.getInstance().popupWindow.getContentView().findViewById(R.id.btnConfirm).performClick();
		JSONObject order = orderToPay();
		assertEquals(2, order.getJSONArray("goodslist").getJSONObject(0).getInt("goodstype"));
	}

	@Test
	public void showtimesSeatsAndPackagesMakeASeatOrderThatReturnsPaid() throws Exception {
		start(true);
		movie.findViewById(R.id.btnCinema).performClick();
		list(R.layout.view_cinema_seek_list, R.id.listViewCinema).performItemClick(null, 1, 1);
		show(R.layout.view_cinema_info, R.id.btnBuySeat);
		// all the cinema's showtimes, then today's of all its movies
		show(R.layout.view_activity_cinema_movie_list, R.id.btnCinemaAll);
		list(R.layout.view_activity_cinema_time_list, R.id.listViewActivityCinemaTime);
		movie.findContentView(R.id.datetime).performClick();
		// Tapping the date keeps only today's showtimes: 2 rows across all movies, and 1 row for
		// the single movie picked further down.
		waitFor(() -> ((ListView) movie.findContentView(R.id.listViewActivityCinemaTime)).getCount() == 2);
		assertEquals("小城故事", text(list(R.layout.view_activity_cinema_time_list, R.id.listViewActivityCinemaTime).getChildAt(1), R.id.txtMovieName));
		// The back key returns from the showtime list to the cinema's movie list.
		movie.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		list(R.layout.view_activity_cinema_movie_list, R.id.listViewActivityCinemaMovie).performItemClick(null, 0, 0);
		show(R.layout.view_activity_cinema_time_list, R.id.datetime);
		waitFor(() -> ((ListView) movie.findContentView(R.id.listViewActivityCinemaTime)).getCount() == 1);
		ListView times = list(R.layout.view_activity_cinema_time_list, R.id.listViewActivityCinemaTime);
		assertEquals("星河远航", text(times.getChildAt(0), R.id.txtMovieName));
		times.performItemClick(null, 0, 0);

		waitFor(() -> movie.currentContent() == R.layout.view_seat);
		MovieSeatView seats = (MovieSeatView) ((ViewGroup) movie.findContentView(R.id.viewSeatLayout)).getChildAt(0);
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888));
		seats.draw(canvas);
		// box treats one seat cell as an eighth of the laid-out width, and taps land on cell
		// centres. For example, col 2 gives x = 2.5 * box, and y = 1.5 * box is row 1 counted from
		// zero.
		float box = seats.getLayoutParams().width / 8f;
		for (int col = 2; col <= 3; col++) {
			// Each seat needs a down and an up at the same point. The label counts rows and seats
			// from one, so cells (1,2) and (1,3) read as row 2, seats 3 and 4.
			seats.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box * (col + 0.5f), box * 1.5f, 0));
			seats.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, box * (col + 0.5f), box * 1.5f, 0));
		}
		assertEquals("2排3座 2排4座 ", ((TextView) movie.findContentView(R.id.btnTicketSelect)).getText().toString());
		// a pinch that comes back to its first spread leaves the seats at their size
		seats.draw(canvas);
		int width = seats.getLayoutParams().width;
		// The fingers start 100 px apart, close to 98 and open back to 100, so the final spread
		// equals the first.
		seats.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN, 100));
		seats.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 98));
		seats.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 100));
		seats.draw(canvas);
		assertEquals(width, seats.getLayoutParams().width);
		// and a spread at the largest size leaves them there
		seats.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 200));
		seats.draw(canvas);
		assertEquals(width, seats.getLayoutParams().width);
		// With the two seats chosen, the flow moves on to the package list.
		movie.findContentView(R.id.btnNext).performClick();

		ListView packages = list(R.layout.view_cinema_package_list, R.id.listViewPackage);
		// One package is added with the first row's add button.
		packages.getChildAt(0).findViewById(R.id.btnAdd).performClick();
		movie.findContentView(R.id.btnNext2).performClick();
		JSONObject order = orderToPay();
		// two seats and one package
		assertEquals(2, order.getJSONArray("goodslist").getJSONObject(0).getInt("num"));
		assertEquals(3, order.getJSONArray("goodslist").getJSONObject(1).getInt("goodstype"));

		// The confirmation screen is answered as paid, and the screen must then switch to the
		// pay-success layout.
		shadowOf(movie).receiveResult(new Intent(movie, ActivityOrderConfirm.class), android.app.Activity.RESULT_OK,
				new Intent().putExtra("isSuccessPay", true));
		waitFor(() -> movie.currentContent() == R.layout.view_pay_success);
	}

	@Test
	public void aPromotionsWantButtonBuysItsMoneyTickets() throws Exception {
		start(true);
		movie.findViewById(R.id.btnActivity).performClick();
		Intent web = promotionPage(1);
		// Row 1 opens a web page loaded by POST with its activity id in the parameters.
		assertEquals(ActivityActivityWeb.WEB_URL_POST_TYPE, web.getIntExtra("type", -1));
		assertTrue(web.getStringExtra("url").endsWith("activeAction_getActiveView.do"));
		assertTrue(web.getStringExtra("postParams").contains("activeid=402"));
		ActivityActivityWeb page = Robolectric.buildActivity(ActivityActivityWeb.class, web).setup().get();
		// a link of the page's host loads in the page; another host's opens in the browser
		WebView view = page.findViewById(R.id.webView);
		WebViewClient client = shadowOf(view).getWebViewClient();
		// This link shares the page's host because it is made from the page URL.
		String link = web.getStringExtra("url").replace("getActiveView", "getActiveRule");
		client.shouldOverrideUrlLoading(view, link);
		assertEquals(link, shadowOf(view).getLastLoadedUrl());
		client.shouldOverrideUrlLoading(view, "http://other.example/");
		// The other host's link leaves the last loaded URL unchanged and starts an ACTION_VIEW
		// activity instead.
		assertEquals(link, shadowOf(view).getLastLoadedUrl());
		assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
		// The want button leads to the promotion's money ticket list.
		page.findViewById(R.id.btnWant).performClick();

		list(R.layout.view_activity_cinema_money_ticket_list, R.id.listViewActivityCinemaMoneyTicket).performItemClick(null, 0, 0);
		GlobeObject.getInstance().popupWindow.getContentView().findViewById(R.id.btnConfirm).performClick();
		// the promotion's own ticket at its price
		assertEquals(2990, orderToPay().getJSONArray("goodslist").getJSONObject(0).getInt("unitprice"));
	}

	@Test
	public void theWantButtonTakesPartOrTakesAMoneyTicketByMode() throws Exception {
		start(true);
		movie.findViewById(R.id.btnActivity).performClick();
		String[] replies = { "观影达人报名\n参加时间：", "领取成功，代金券已放入您的账户" };
		// Rows 2 and 3 open promotions of modes 3 and 4. For example, mode 3 uses promotionPage(2)
		// and expects replies[0] as the start of the popup text.
		for (int mode = 3; mode <= 4; mode++) {
			Intent web = promotionPage(mode - 1);
			Robolectric.buildActivity(ActivityActivityWeb.class, web).setup().get().findViewById(R.id.btnWant).performClick();
			String reply = replies[mode - 3];
			// startsWith is used because the take-part reply continues with a time after its first
			// line.
			waitFor(() -> GlobeObject.getInstance().popupWindow != null
					&& text(GlobeObject.getInstance().popupWindow.getContentView(), R.id.txtSystemInfo).startsWith(reply));
		}
	}

	/** Two fingers on the seats, spread apart by that many pixels. */
	private static MotionEvent pinch(int action, float spread) {
		// Pointer 0 keeps id 0 at (0,0), and pointer 1 has id 1 at (spread,0), so the fingers are
		// exactly spread pixels apart.
		MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		pointers[1].id = 1;
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		coords[1].x = spread;
		// The event has two pointers, x and y precision 1, and zero for meta state, button state,
		// device, edge flags, source and flags.
		return MotionEvent.obtain(0, 0, action, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
