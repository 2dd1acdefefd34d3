/*
 * Drives an InterstitialAd through its life under Robolectric: the ad builds a WebView, a faked
 * page finish opens its dialog, and a close call through the page's "uniad" JavaScript interface
 * dismisses it. The listener appends each callback it records to one list, so comparing the list's
 * text checks both which callbacks fired and their order. A second ad for slot "2" must report
 * failure with the no-match message instead.
 */
package com.unicom.mobAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdTest {

	@Test
	public void interstitialLoadsShowsItsDialogClosesFromThePageAndASlotWithoutAdFails() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> heard = new ArrayList<>();
		InterstitialAdListener listener = new InterstitialAdListener() {
			public void onAdClick(Context context, int adSeq) {
			}

			public void onAdClick(String adInfo) {
			}

			public void onAdDismissed() {
				heard.add("dismissed");
			}

			public void onAdFailed(String reason) {
				heard.add("failed " + reason);
			}

			public void onAdReady(InterstitialAd interstitialAd) {
				heard.add("ready");
			}

			public void onAdShow(InterstitialAd interstitialAd) {
			}

			public void onAdSwitch() {
			}
		};
		InterstitialAd ad = new InterstitialAd(activity, listener);
		// The webView field is read through await rather than directly, so the test gets the view
		// once the ad has set it.
		WebView webView = AdViewTest.await(() -> ad.webView);
		ShadowWebView page = shadowOf(webView);
		assertTrue(page.getLastLoadedUrl().startsWith("http://stats.example/mobAd/show.html?ad_id="));
		assertFalse(ad.dialog.isShowing());
		// ShadowWebView fetches nothing, so the client's onPageFinished is called by hand; the
		// dialog must be hidden before this call and showing after it.
		page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl()); // 页面加载完
		assertTrue(ad.dialog.isShowing());

		((AdJavaScriptInterface) page.getJavascriptInterface("uniad")).close();
		// Idling the main looper runs whatever close queued there, so any dismissal posted to it
		// is done before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ad.dialog.isShowing());
		assertEquals("[ready, dismissed]", heard.toString());

		new InterstitialAd("2", activity, listener); // 广告位 2 没有匹配的广告
		// The supplier stays null until the third callback, the failure, has been recorded.
		AdViewTest.await(() -> heard.size() == 3 ? heard : null);
		assertEquals("[ready, dismissed, failed 没有找到匹配的广告内容！]", heard.toString());
	}
}
