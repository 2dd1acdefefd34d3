/*
 * Tests the banner AdView end to end. The view loads its page off the main thread, and the test
 * finishes the page load by hand to get the ready call. It then clicks the ad, switches to the
 * next one and clicks again through the page's uniad JavaScript object. heard collects the
 * listener calls, and await drains the main looper until a condition yields a value. One click is
 * expected to open a web page and the other to download an APK and start its install.
 */
package com.unicom.mobAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdViewTest {

	private final List<String> heard = new ArrayList<>();

	@Test
	public void bannerGetsReadyAndItsClicksOpenTheUrlAndDownloadTheApk() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout slot = new LinearLayout(activity);
		activity.setContentView(slot);
		AdView adView = new AdView("1", activity, listener());
		slot.addView(adView);
		WebView webView = await(() -> adView.webView);
		ShadowWebView page = shadowOf(webView);
		// The shadow web view runs no page, so onPageFinished is called directly with the last
		// loaded URL.
		page.getWebViewClient().onPageFinished(webView, page.getLastLoadedUrl()); // 页面加载完
		assertEquals("[ready]", heard.toString());

		// 点击当前广告，换一条（轮播）再点击：两条广告一条打开网页，一条下载 APK
		AdJavaScriptInterface uniad = (AdJavaScriptInterface) page.getJavascriptInterface("uniad");
		uniad.click(clickJson(page.getLastLoadedUrl()));
		String firstUrl = page.getLastLoadedUrl();
		uniad.switchAd(); // 后台线程请求下一条
		// A loaded URL that differs from the first one shows that the switched ad's page has
		// arrived.
		await(() -> firstUrl.equals(page.getLastLoadedUrl()) ? null : page.getLastLoadedUrl());
		uniad.click(clickJson(page.getLastLoadedUrl()));

		List<Intent> started = new ArrayList<>();
		await(() -> {
			// Each round takes every started activity, because the two intents can come at
			// different times.
			for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null;) {
				started.add(next);
			}
			return started.size() == 2 ? started : null;
		});
		assertEquals(4, heard.size()); // ready, switch 和两次点击
		// Their order is not fixed, so the intent with a MIME type is treated as the install and
		// the other as the web page.
		Intent web = started.get(0).getType() == null ? started.get(0) : started.get(1);
		Intent install = started.get(0).getType() == null ? started.get(1) : started.get(0);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://stats.example/mobAd/info.html", web.getDataString());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded file must open as a zip with exactly one entry.
		try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
			assertEquals(1, apk.size());
		}
	}

	private AdViewListener listener() {
		return new AdViewListener() {
			public void onAdClick(Context context, int adSeq) {
				heard.add("click " + adSeq);
			}

			// onAdClick(String) and onAdShow record nothing, so a silent failure or dismissal
			// would still change the count of four checked above.
			public void onAdClick(String adInfo) {
			}

			public void onAdDismissed() {
				heard.add("dismissed");
			}

			public void onAdFailed(String reason) {
				heard.add("failed " + reason);
			}

			public void onAdReady(AdView adView) {
				heard.add("ready");
			}

			public void onAdShow(AdView adView) {
			}

			public void onAdSwitch() {
				heard.add("switch");
			}
		};
	}

	/** 广告页里交给 uniad.click 的 json，取自本地服务器送来的页面 */
	static String clickJson(String pageUrl) throws Exception {
		try (InputStream in = new URL(pageUrl).openStream()) {
			// Reads the page again and takes the first object literal assigned to var ad, matching
			// lazily up to the first closing brace followed by a semicolon. A page without that
			// assignment fails the test.
			Matcher m = Pattern.compile("var ad = (\\{.*?\\});").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			assertTrue(m.find());
			return m.group(1);
		}
	}

	/** 让主线程处理消息，直到 value 不为 null（后台线程请求广告、下载） */
	static <T> T await(Supplier<T> value) throws InterruptedException {
		// Allows up to 500 rounds of 20 ms, about 10 seconds, before the time-out error.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (value.get() != null) {
				return value.get();
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}
}
