/*
 * Tests the order confirmation screen with orders the server really creates. logIn stores a
 * session id. Each test then has BuyDao create or fetch an order, and the caller screen collects
 * the reply, which reply() takes out. open() then starts the confirmation screen for result from
 * that caller. Discount menus are separate activities built from the intents the screen starts;
 * the screen is paused while one is up and resumed after its result is fed back. pay() submits and
 * waits until no HttpDataThread is alive, and finishBank runs the bank plugin on the submitted
 * intent and hands its result code back to the screen.
 */
package com.dradavik.tmidy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.commsoft.cstpay.PayActivity;
import com.commsoft.cstpay.PayUtil;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.model.BuySeatOrderReturn;
import com.dradavik.tmidy.model.dao.BuyDao;
import com.dradavik.tmidy.model.dao.DaoTest.Screen;
import com.dradavik.tmidy.model.dao.UserDao;
import com.dradavik.tmidy.res.R;
import com.google.framework.activity.ActivityBase;
import com.google.framework.constants.GlobeObject;
import com.google.framework.http.HttpDataThread;
import com.google.framework.model.HttpJsonReturn;
import com.google.framework.res.ResourceMap;
import com.google.framework.util.MySystemTools;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The payment screens with real orders of the local server, started for result as the main screen does. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOrderConfirmTest {

	/** The caller: an ActivityBase screen that asks the server for the order and keeps the replies. */
	private ActivityController<Screen> caller;
	/**
	 * Rebuilt by every open(); menu() pauses it and back() resumes it.
	 */
	private ActivityController<ActivityOrderConfirm> controller;
	private ActivityOrderConfirm screen;
	/**
	 * The last menu start, kept so back() can deliver the menu's result against the same intent.
	 */
	private IntentForResult menuRequest;

	@Before
	public void logIn() throws Exception {
		// The flag is static and decides whether the bank plugin answers paid, so it is cleared
		// before each test.
		PayUtil.paid = false;
		caller = Robolectric.buildActivity(Screen.class).setup();
		UserDao.UserLogin("13800000001", "123456", "");
		// The login reply's session id is saved under the preference key the submission uses;
		// aRefusedPaymentShowsTheReasonGiven overwrites it to get a refusal.
		MySystemTools.savePreferences(caller.get(), "sessionId", new JSONObject(reply(268505090)).getString("sessionid"));
	}

	@Test
	public void theBankPluginAnswersUnpaidUntilPaidThenTheStatusCheckReturnsPaid() throws Exception {
		BuyDao.BuyPaperOrder("601", 201, 2, "", "");
		// This paper order shows 80.00, with the countdown just under its 15 minutes.
		open(reply(268767241), true);
		assertEquals("80.00元", text(R.id.txtPayCount));
		assertEquals("14:59", text(R.id.txtTime));

		// The first submission passes the tips dialog; bank row 0 is selected by default and
		// carries code 06.
		IntentForResult bank = pay(true);
		assertTrue(bank.intent.getStringExtra("param").contains("amount=80.00&bank=06"));
		finishBank(bank);
		// The plugin answered unpaid, so the screen sets no result.
		assertNull(shadowOf(screen).getResultIntent());

		PayUtil.paid = true;
		// With the flag set the plugin answers paid, and the screen finishes OK with the success
		// extra.
		finishBank(pay(false));
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(ActivityOrderConfirm.ORDER_COMFIRM_IS_SUCCESS_PAY, false));
	}

	@Test
	public void specialTicketMoneyTicketAndScoreLowerTheAmountSubmittedOnce() throws Exception {
		open(seatOrder(), true);
		// Two seats at 55.00 each.
		assertEquals("110.00元", text(R.id.txtPayCount));
		ActivityOrderConfirmMenu menu = menu(R.id.btnPaySpecialTicket);
		((ListView) menu.findViewById(R.id.listViewSpecialTicket)).performItemClick(null, 0, 0);
		menu.findViewById(R.id.btnPayMoneyTicket).performClick();
		((ListView) menu.findViewById(R.id.listViewMoneyTicket)).performItemClick(null, 0, 0);
		menu.findViewById(R.id.btnPayScore).performClick();
		assertEquals("1500", ((TextView) menu.findViewById(R.id.txtScore)).getText().toString());
		// 800 is under the 1000 minimum, so the menu shows an error and sets no result.
		useScore(menu, "800");
		assertNull(shadowOf(menu).getResultIntent());
		assertEquals("积分至少使用1000", error());
		// 1000 points are accepted; eachChannelSubmitsTheAmountShown shows they take 1.00 off.
		useScore(menu, "1000");
		back(menu);

		// One row per discount applied: ticket, money ticket and score.
		assertEquals(3, ((ViewGroup) screen.findViewById(R.id.viewPayList)).getChildCount());
		// 110.00 − 50.00 − 1.00 leaves 59.00, so the money ticket takes 5.00 off to reach 54.00.
		assertEquals("54.00元", text(R.id.txtPayCount));
		assertTrue(pay(true).intent.getStringExtra("param").contains("amount=54.00&"));
		// Nothing further was started, so the order went to the bank once.
		assertNull("submitted twice", shadowOf(screen).getNextStartedActivityForResult());
	}

	@Test
	public void discountsCoveringThePriceReturnPaidWithNoBankPlugin() throws Exception {
		open(seatOrder(), true);
		ActivityOrderConfirmMenu menu = menu(R.id.btnPaySpecialTicket);
		((ListView) menu.findViewById(R.id.listViewSpecialTicket)).performItemClick(null, 2, 2);
		back(menu);
		assertEquals("0.00元", text(R.id.txtPayCount));

		// At 0.00 nothing is started for result, yet the screen returns paid.
		assertNull(pay(true));
		assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(ActivityOrderConfirm.ORDER_COMFIRM_IS_SUCCESS_PAY, false));
		assertNull(shadowOf(screen).getNextStartedActivityForResult());
	}

	/** Rows 0-7, each with its bank code; Alipay and Citic clients answer unpaid; the amount is the one shown. */
	@Test
	public void eachChannelSubmitsTheAmountShown() throws Exception {
		BuyDao.BuyPaperOrder("601", 201, 2, "", "");
		open(reply(268767241), true);
		// Score alone: 1000 points take the 80.00 order to 79.00 on every row.
		ActivityOrderConfirmMenu menu = menu(R.id.btnPayScore);
		useScore(menu, "1000");
		back(menu);
		int[] rows = {R.id.btnPayType0, R.id.btnPayType1, R.id.btnPayType2, R.id.btnPayType3, R.id.btnPayType4, R.id.btnPayType5, R.id.btnPayType6, R.id.btnPayType7};
		// A null marks a row that starts no activity for result.
		String[] banks = {"06", null, "05", "03", "10", "09", "12", null};
		for (int row = 0; row < 8; row++) {
			// Selecting a row must not change the amount.
			screen.findViewById(rows[row]).performClick();
			assertEquals("79.00元", text(R.id.txtPayCount));
			// Only the screen's first submission goes through the tips dialog.
			IntentForResult bank = pay(row == 0);
			if (banks[row] == null) {
				assertNull(bank);
			} else {
				assertTrue(row + ": " + bank.intent.getStringExtra("param"), bank.intent.getStringExtra("param").contains("amount=79.00&bank=" + banks[row]));
			}
		}
		// Rows without a plugin report failure in a popup, which may be created after the loop, so
		// it is waited for.
		await(() -> GlobeObject.getInstance().popupWindow != null);
		assertEquals("支付宝支付失败", ((TextView) GlobeObject.getInstance().popupWindow.getContentView().findViewById(ResourceMap.txtSystemInfo())).getText().toString());
	}

	@Test
	public void aRefusedPaymentShowsTheReasonGiven() throws Exception {
		BuyDao.BuyPaperOrder("601", 201, 1, "", "");
		open(reply(268767241), true);
		// A stale session id makes the server refuse the payment, and its reason reaches the error
		// window.
		MySystemTools.savePreferences(screen, "sessionId", "stale");
		assertNull(pay(true));
		assertEquals("请先登录", error());
	}

	@Test
	public void payingAgainKeepsTheLockedTicket() throws Exception {
		// The order JSON keeps the id and create time needed to pay it again.
		BuySeatOrderReturn order = new BuySeatOrderReturn(open(seatOrder(), true));
		ActivityOrderConfirmMenu menu = menu(R.id.btnPaySpecialTicket);
		((ListView) menu.findViewById(R.id.listViewSpecialTicket)).performItemClick(null, 0, 0);
		back(menu);
		// With the flag cleared the first attempt ends unpaid, leaving the order open.
		finishBank(pay(true));

		caller.pause().resume();
		BuyDao.OrderPayRepeat(order.getOrderid(), order.getOrdercreatetime(), "");
		// The repeat reply opens a fresh screen with firstPay false.
		open(reply(268767248), false);
		// The locked special ticket still applies: 110.00 − 50.00.
		assertEquals("60.00元", text(R.id.txtPayCount));
		// No tips dialog is passed on this submission.
		assertTrue(pay(false).intent.getStringExtra("param").contains("amount=60.00&"));
	}

	/** Ticket types: 1 price (5500 → 3000 for up to 2), 2 rate (0.85 for all); a tapped row drops its discount. */
	@Test
	public void ticketsDeductByTheirTypeAndRowsToggle() throws Exception {
		open(seatOrder(), true);
		ActivityOrderConfirmMenu menu = menu(R.id.btnPaySpecialTicket);
		((ListView) menu.findViewById(R.id.listViewSpecialTicket)).performItemClick(null, 1, 1);
		back(menu);
		// Row 1 is the rate type: 110.00 × 0.85 = 93.50, so 16.50 off, shown on its row.
		assertEquals("93.50元", text(R.id.txtPayCount));
		View row = ((ViewGroup) screen.findViewById(R.id.viewPayList)).getChildAt(0);
		assertEquals("16.50元", ((TextView) row.findViewById(R.id.txtSelectItemPrice)).getText().toString());
		// Tapping the row drops that discount, restoring 110.00.
		row.findViewById(R.id.viewSelectItem).performClick();
		assertEquals("110.00元", text(R.id.txtPayCount));

		menu = menu(R.id.btnPaySpecialTicket);
		((ListView) menu.findViewById(R.id.listViewSpecialTicket)).performItemClick(null, 0, 0);
		menu.findViewById(R.id.btnPayScore).performClick();
		// 1600 exceeds the 1500 available.
		useScore(menu, "1600");
		assertEquals("使用的积分不能超过可用积分", error());
		// An empty score is accepted and applies no points, so only the ticket's 50.00 comes off.
		useScore(menu, "");
		back(menu);
		assertEquals("60.00元", text(R.id.txtPayCount));
	}

	@Test
	public void anOrderThatCannotBeReadShowsTheParseError() {
		// JSON lacking the order fields cannot be read, and the screen reports it by toast.
		open("{\"TMORDERID\":\"1\"}", true);
		assertEquals("数据解析异常，请稍后再试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void timeUpReplacesTheSubmitButton() throws Exception {
		BuyDao.BuyPaperOrder("601", 201, 1, "", "");
		open(reply(268767241), true);
		// Fifteen minutes of looper time run the countdown to zero.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
		assertEquals("00:00", text(R.id.txtTime));
		// At zero the submit button is gone and the stop notice takes its place.
		assertEquals(View.GONE, screen.findViewById(R.id.btnPayConfirm).getVisibility());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.txtStop).getVisibility());
	}

	private String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private String error() {
		// Valid only once an error popup has been created; pay() and useScore() clear the field
		// first so an older popup is not read.
		PopupWindow window = GlobeObject.getInstance().errorWindow;
		return ((TextView) window.getContentView().findViewById(ResourceMap.txtErrorInfo())).getText().toString();
	}

	/** Starts the screen as the main screen does; returns the order. */
	private String open(String jsonInfo, boolean firstPay) {
		// Set before the start so the screen sees it when created.
		GlobeObjectData.getInstance().setFirstPay(firstPay);
		// Robolectric records the start instead of launching it; the recorded intent then builds
		// the screen, which thus gets exactly the extras the caller sent.
		caller.get().startActivityForResult(new Intent(caller.get(), ActivityOrderConfirm.class)
				.putExtra(ActivityOrderConfirm.ORDER_COMFIRM_JSON_INFO, jsonInfo), ActivityOrderConfirm.ORDER_CONFIRM_RESULT);
		controller = Robolectric.buildActivity(ActivityOrderConfirm.class, shadowOf(caller.get()).getNextStartedActivityForResult().intent).setup();
		screen = controller.get();
		// Returned so a test can also parse the order it opened.
		return jsonInfo;
	}

	/** Submits (through the tips dialog the first time); returns the bank plugin started, if any. */
	private IntentForResult pay(boolean tips) throws Exception {
		// Cleared so error() sees only a popup raised by this submission.
		GlobeObject.getInstance().errorWindow = null;
		screen.findViewById(R.id.btnPayConfirm).performClick();
		if (tips) {
			// The first click raises the tips dialog; its negative button dismisses it, and the
			// looper runs that before the submit is clicked again.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			screen.findViewById(R.id.btnPayConfirm).performClick();
		}
		settle();
		// Null when the screen started nothing, as for a zero amount or a refused order.
		return shadowOf(screen).getNextStartedActivityForResult();
	}

	private void finishBank(IntentForResult bank) throws Exception {
		// setup() runs the plugin on the submitted intent; its result code is then handed back
		// with no data intent.
		Activity plugin = Robolectric.buildActivity(PayActivity.class, bank.intent).setup().get();
		shadowOf(screen).receiveResult(bank.intent, shadowOf(plugin).getResultCode(), null);
		settle();
	}

	private ActivityOrderConfirmMenu menu(int button) {
		screen.findViewById(button).performClick();
		menuRequest = shadowOf(screen).getNextStartedActivityForResult();
		// Paused while the menu is on top, as the screen would be in Android.
		controller.pause();
		return Robolectric.buildActivity(ActivityOrderConfirmMenu.class, menuRequest.intent).setup().get();
	}

	private void useScore(ActivityOrderConfirmMenu menu, String score) {
		GlobeObject.getInstance().errorWindow = null;
		((TextView) menu.findViewById(R.id.txtUseScore)).setText(score);
		menu.findViewById(R.id.btnConfirm).performClick();
		// Runs posted work so an error popup exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void back(ActivityOrderConfirmMenu menu) {
		menu.findViewById(R.id.btnConfirm).performClick();
		// The result is delivered before resume, the order Android uses, so the returned discounts
		// are in place when the screen resumes.
		shadowOf(screen).receiveResult(menuRequest.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
		controller.resume();
	}

	/** A new order for two free seats of a showtime, as the seat screen makes it. */
	private String seatOrder() throws Exception {
		// The seat states come back as their own reply; the first two seats with state 0 are
		// taken, and fewer are locked if fewer are free.
		BuyDao.BuySeatState("P1001", "");
		JSONArray eps = new JSONObject(reply(268767237)).getJSONArray("eps");
		List<String> free = new ArrayList<>();
		for (int i = 0; i < eps.length() && free.size() < 2; i++) {
			if (eps.getJSONObject(i).getInt("seatstate") == 0)
				free.add(eps.getJSONObject(i).getString("seatno"));
		}
		String[] lock = new String[1];
		// The lock answers only through the callback, as a raw body, so lock[0] is polled.
		BuyDao.BuyLockSeat(5500, 5000, "P1001", "13800000001", String.join(",", free), MySystemTools.getSessionId(), "", r -> lock[0] = r);
		await(() -> lock[0] != null);
		JSONObject seats = new JSONObject(lock[0]).getJSONObject("result");
		// The lock result supplies the order sequence, access number and seat fields for the order
		// request.
		BuyDao.BuySeatOrder(seats.getString("orderseq"), seats.getString("accessorderno"), "P1001", seats.getString("seatnos"), seats.getString("seatinfo"), "", "", "", null);
		return reply(268767239);
	}

	/** The result of the caller's reply with that code. */
	private String reply(int what) throws Exception {
		// Also stops on codes 2 or 5, so an error reply ends the wait early instead of running out
		// the clock.
		await(() -> caller.get().replies.stream().anyMatch(m -> m.what == what || m.what == 2 || m.what == 5));
		for (Message msg : caller.get().replies) {
			if (msg.what == what) {
				// Cleared on a match so the next call sees only later replies; when only 2 or 5
				// came, the list is kept for the failure message, which shows the wanted code in
				// hex.
				caller.get().replies.clear();
				return ((HttpJsonReturn) msg.obj).getResult();
			}
		}
		throw new AssertionError("no reply " + Integer.toHexString(what) + ": " + caller.get().replies);
	}

	/** Runs the main looper until no request is in flight. */
	private static void settle() throws InterruptedException {
		// Idle means no HttpDataThread is alive.
		BooleanSupplier idle = () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof HttpDataThread);
		do {
			// Idling the looper can start a new request, so the check repeats after each wait.
			await(idle);
		} while (!idle.getAsBoolean());
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds of 20 ms; reaching the limit does not fail, it just returns after one
		// more idle.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
