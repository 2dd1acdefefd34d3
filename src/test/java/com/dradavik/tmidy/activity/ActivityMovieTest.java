/*
 * Drives the movie screen in Robolectric against live replies, starting each test only once the
 * showing list has been filled. The tests then walk the tabs, a movie's detail with its picture
 * and video popups, the review and suggestion forms, and the update check. View lookups go through
 * the content view the screen shows right now and through the popup windows held in the
 * GlobeObject singleton, so each lookup sees whatever the last click put on screen. Every click is
 * followed by 500 ms of main-looper time, and await polls until a reply has changed the screen or
 * fails with an AssertionError.
 */
package com.dradavik.tmidy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dradavik.tmidy.model.UserLoginRequest;
import com.dradavik.tmidy.res.R;
import com.google.framework.activity.ActivityVideo;
import com.google.framework.constants.GlobeObject;
import com.google.gson.Gson;
import com.mining.app.zxing.net.HttpRequester;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMovieTest {

	private ActivityMovie activity;

	@Before
	public void start() {
		// setup() runs create, start and resume before the test reads anything.
		activity = Robolectric.buildActivity(ActivityMovie.class).setup().get();
		// The adapter stays null until the first list reply is applied, so every test begins with
		// movies shown.
		await(() -> list().getAdapter());
	}

	@Test
	public void tabsSwitchTheContentAndBackReturnsToThePreviousOne() {
		click(activity.findViewById(R.id.btnMore));
		assertNotNull(content(R.id.btnSuggestion));
		// The title bar follows the tab, so after More it shows that tab's title.
		assertEquals("更多", text(activity.findViewById(R.id.txtTitle)));
		click(activity.findViewById(R.id.btnMovie));
		// Opening a movie replaces the list content with its detail, and the back button shows
		// only in that state.
		openFirstMovie();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnBack).getVisibility());
		click(activity.findViewById(R.id.btnBack));
		// Back restores the list with its adapter, and the button hides again.
		assertNotNull(list().getAdapter());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnBack).getVisibility());
	}

	@Test
	public void listsTheMoviesNowShowingAndComing() {
		assertEquals(Arrays.asList("星河远航", "小城故事", "熊猫快跑"), titles());
		click(content(R.id.btnWillShow));
		// Switching to coming movies replaces the adapter after another reply, hence the second
		// wait.
		await(() -> list().getAdapter());
		assertEquals(Arrays.asList("长夜将明"), titles());
	}

	/** The titles the movie list shows. */
	private List<String> titles() {
		List<String> titles = new ArrayList<>();
		// Reads every adapter item, not only the rows laid out on screen, building each row view
		// fresh by passing a null convertView.
		for (int i = 0; i < list().getAdapter().getCount(); i++) {
			titles.add(text(list().getAdapter().getView(i, null, list()).findViewById(R.id.txtMovieName)));
		}
		return titles;
	}

	@Test
	public void movieDetailOpensPicturesVideosAndTakesAReview() {
		openFirstMovie();
		click(content(R.id.btnMoviePicture));
		// The picture grid exists only once the popup content has arrived, so its lookup is
		// polled.
		GridView grid = (GridView) await(() -> popupView(R.id.gridViewPictureVideo));
		grid.performItemClick(null, 0, 0);
		// A picture opens a second popup on top of the first; closing it leaves the first popup
		// with its video button in place.
		assertTrue(GlobeObject.getInstance().popupWindowSecond.isShowing());
		GlobeObject.getInstance().closePopupSecond();
		click(GlobeObject.getInstance().popupWindow.getContentView().findViewById(R.id.btnMovieVideo));
		// The same grid object now lists videos, and its first item starts ActivityVideo with an
		// http source in the extras.
		grid.performItemClick(null, 0, 0);
		Intent video = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActivityVideo.class.getName(), video.getComponent().getClassName());
		assertTrue(video.getStringExtra("strVideoSource").startsWith("http://"));

		// 评论(先登录): 空文字被拒绝, 窗口留着; 有文字则发送, 评论列表里出现它
		GlobeObject.getInstance().closePopup();
		// Logs in through HttpRequester directly, so the review form has a session to post under.
		HttpRequester.sendRequest(2, "http://service.example/mobile/", 0,
				new Gson().toJson(new UserLoginRequest(268505090, "13800000001", "123456")));
		click(content(R.id.btnMovieReview));
		View review = GlobeObject.getInstance().popupWindow.getContentView();
		// Submitting with the text box empty must raise the error window and leave the form
		// showing.
		click(review.findViewById(R.id.btnReview));
		assertEquals("请输入评论内容", text(GlobeObject.getInstance().errorWindow.getContentView().findViewById(R.id.txtErrorInfo)));
		assertTrue(GlobeObject.getInstance().popupWindow.isShowing());
		((EditText) review.findViewById(R.id.txtUserReview)).setText("好看");
		click(review.findViewById(R.id.btnReview));
		ListView reviews = (ListView) content(R.id.listViewMovieReview);
		// Returns the list only when its first row shows the new review text; null keeps the poll
		// going.
		await(() -> reviews.getCount() > 0 && text(reviews.getAdapter().getView(0, null, reviews)
				.findViewById(R.id.txtUserReview)).equals("好看") ? reviews : null);
	}

	@Test
	public void moreTabSendsASuggestionAndChecksForAnUpdate() {
		click(activity.findViewById(R.id.btnMore));
		// The suggestion button lives in the More tab's content.
		click(content(R.id.btnSuggestion));
		View suggestion = GlobeObject.getInstance().popupWindow.getContentView();
		((EditText) suggestion.findViewById(R.id.txtSuggestion)).setText("多些午夜场");
		click(suggestion.findViewById(R.id.btnConfirm));
		// The reply to the suggestion shows an info popup, which is polled because it arrives from
		// a background reply.
		await(() -> popupView(R.id.txtSystemInfo));
		assertEquals("提交成功，谢谢您的反馈", text(popupView(R.id.txtSystemInfo)));
		click(content(R.id.btnUpdate));
		// The update check answers through an AlertDialog; until one appears getLatestAlertDialog
		// gives null and the wait continues.
		AlertDialog update = await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("下载", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	private void openFirstMovie() {
		// The buy button of row 0 opens the detail, and the story view appears only after its
		// reply.
		click(list().getAdapter().getView(0, null, list()).findViewById(R.id.btnTicketBuy));
		await(() -> content(R.id.txtMovieStory));
		// Extra looper time lets work that the detail posts after its content appears run before
		// any assertion.
		idle(500);
	}

	private ListView list() {
		return (ListView) content(R.id.listViewMovieShow);
	}

	private View content(int id) {
		// contentContentNow is the view the screen currently shows, so the same id may resolve to
		// nothing once another tab is up.
		return activity.contentContentNow.findViewById(id);
	}

	private View popupView(int id) {
		// Null while no popup has been created, which lets await keep polling.
		return GlobeObject.getInstance().popupWindow == null ? null
				: GlobeObject.getInstance().popupWindow.getContentView().findViewById(id);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	private static void click(View view) {
		// Work the click posts runs only when the main looper is idled, hence the 500 ms after
		// each click.
		view.performClick();
		idle(500);
	}

	private static void idle(long millis) {
		// Advances the main looper's clock by the given time, running every task that falls due in
		// it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** 等待服务器的回复 */
	private static <T> T await(Supplier<T> condition) {
		// Up to 500 rounds; each gives the main looper 20 ms and sleeps 20 ms of real time so
		// background request threads can reply, about 20 s at most.
		for (int i = 0; i < 500; i++) {
			T value = condition.get();
			if (value != null) {
				return value;
			}
			idle(20);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("no reply");
	}
}
