/*
 * Shows a web page in a WebView, loaded as a plain URL, as a POST of parameters or as raw HTML
 * according to the type extra, with a loading panel driven by page progress. A record parsed from
 * the jsonData extra decides which bottom button appears. The order of steps in onCreate matters:
 * initControlView reads the parsed record, and loadOver needs both the extras and the configured
 * WebView. The want button hands control to ActivityMovie's handler and closes the screen.
 */
package com.dradavik.tmidy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.framework.util.MyJavaScript;
import com.google.gson.Gson;
import com.dradavik.tmidy.res.R;
import com.dradavik.tmidy.model.ActivityListReturn;

/**
 * 活动详细信息
 */
@SuppressLint("SetJavaScriptEnabled")
public class ActivityActivityWeb extends android.app.Activity {
	/**
	 * Values of the type extra; loadOver treats any other value like WEB_URL_NORMAL_TYPE.
	 */
	public static final int WEB_URL_NORMAL_TYPE = 0;
	public static final int WEB_URL_POST_TYPE = 1;
	public static final int WEB_HTML_CODE_TYPE = 2;
	/** 我想 */
	private Button btnWant = null;
	/**
	 * Shown in place of btnWant when the record's status is 3 or 4.
	 */
	private Button btnStop = null;
	/** 加载网页 */
	private WebView webView = null;
	/** 加载等待 */
	private ImageView imgWaitBack = null;
	/** 进度条绘制 */
	private ViewGroup progressBar = null;
	/** 进度条百分比 */
	private TextView progressValue = null;
	/** 加载类型, 0--url方式，1--postUrl方式，2--html源代码方式 */
	private int type = 0;
	/** url地址 */
	private String url = "";
	/** postUrl地址的参数 */
	private String postParams = "";
	/** html源代码方式直接加载源代码 */
	private String htmlCode = "";
	/** 活动实体类 */
	private ActivityListReturn activityMore = null;

	/**
	 * 加载网页——基于webview
	 */
	class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Each progress callback shows the panel with a fixed loading text rather than the
			// percentage; the panel hides again only when progress reaches 100.
			progressBar.setVisibility(View.VISIBLE);
			progressValue.setText(R.string.str_wait_loading);
			if (newProgress == 100) {
				progressBar.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
		}
	}

	/**
	 * WebViewClient 让本页主机的链接在此WebView中打开，其他主机的链接调用系统浏览器，不接触MyJavaScript
	 */
	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links stay in the WebView only when their host equals that of the starting url
			// field, not that of the current page. With a start host A, a link on host A loads
			// here and one on host B goes out through an ACTION_VIEW intent. A start url without a
			// host, such as the bundled error page, sends every link out.
			String host = Uri.parse(ActivityActivityWeb.this.url).getHost();
			if (host != null && host.equals(Uri.parse(url).getHost())) {
				view.loadUrl(url);
			} else {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
			// Returning true tells the WebView that this method has handled the navigation in both
			// branches.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Stops the failed load and shows the bundled error page instead.
			view.stopLoading();
			view.loadUrl("file:///android_asset/html_res/html_rece_error.html");
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		setBaseView();
		initControlView();
		loadOver();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_web_tools, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (webView != null) {
			switch (item.getItemId()) {
			case R.id.menu_webview_home:
				// Loads a fixed portal address, independent of the url extra.
				webView.loadUrl("http://203.0.113.10/portal/wap/loginAction_autoLogin.do?");
				break;
			case R.id.menu_webview_refresh:
				webView.reload();
				break;
			case R.id.menu_webview_back:
				webView.goBack();
				break;
			case R.id.menu_webview_forward:
				webView.goForward();
				break;
			}
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * 初始化数据
	 */
	public void init() {
		type = getIntent().getIntExtra("type", WEB_URL_NORMAL_TYPE);
		url = getIntent().getStringExtra("url");
		// A missing or empty url falls back to the bundled error page, so loadOver always has a
		// target.
		if (url == null || url.equals("")) {
			url = "file:///android_asset/html_res/html_rece_error.html";
		}
		postParams = getIntent().getStringExtra("postParams");
		htmlCode = getIntent().getStringExtra("htmlCode");
		// The parsed record supplies the button label, mode and status used in initControlView.
		activityMore = new Gson().fromJson(getIntent().getStringExtra("jsonData"), ActivityListReturn.class);
	}

	/**
	 * 设置布局
	 */
	public void setBaseView() {
		setContentView(R.layout.activity_activity_web);
	}

	/**
	 * 初始化界面控件
	 */
	public void initControlView() {
		btnWant = (Button) findViewById(R.id.btnWant);
		btnStop = (Button) findViewById(R.id.btnStop);
		btnWant.setOnClickListener(clickListener);
		btnStop.setOnClickListener(clickListener);
		btnWant.setText(activityMore.getActivebuttonname());
		// Modes 1 to 4 show exactly one button: btnStop for status 3 or 4, and btnWant otherwise.
		// For example, mode 2 with status 1 shows btnWant. Any other mode hides both.
		if (activityMore.getMode() == 1 || activityMore.getMode() == 2
				|| activityMore.getMode() == 3 || activityMore.getMode() == 4) {
			if (activityMore.getStatus() == 3 || activityMore.getStatus() == 4) {
				btnWant.setVisibility(View.INVISIBLE);
				btnStop.setVisibility(View.VISIBLE);
			} else {
				btnWant.setVisibility(View.VISIBLE);
				btnStop.setVisibility(View.INVISIBLE);
			}
		} else {
			btnWant.setVisibility(View.INVISIBLE);
			btnStop.setVisibility(View.INVISIBLE);
		}
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ViewGroup) findViewById(R.id.progressBar);
		progressValue = (TextView) findViewById(R.id.progressValue);
		// The panel starts hidden; the first progress callback shows it.
		progressBar.setVisibility(View.INVISIBLE);
		progressValue.setText("0%");
		webView.setWebChromeClient(new MyWebChromeClient());
		webView.setWebViewClient(new MyWebViewClient());
		webView.setBackgroundColor(getResources().getColor(R.color.color_white));
		/**
		 * 打开页面时， 自适应屏幕
		 */
		WebSettings webSettings = webView.getSettings();
		// Together with overview mode, this lays the page out at a wide viewport and zooms out to
		// fit the screen width.
		webSettings.setUseWideViewPort(true); // 关键点
		webSettings.setLoadWithOverviewMode(true);
		/**
		 * 是否允许加载javascript
		 */
		webSettings.setJavaScriptEnabled(true);
		// 设置编码模式
		webSettings.setDefaultTextEncodingName("UTF-8");
		// Page scripts reach a MyJavaScript instance under the global name MyJavaScript, which
		// relies on JavaScript being enabled above.
		webView.addJavascriptInterface(new MyJavaScript(this, webView), "MyJavaScript");

		imgWaitBack = (ImageView) findViewById(R.id.imgWaitBack);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.progress_wait_anim);
		imgWaitBack.startAnimation(anim);
	}

	/**
	 * 按加载类型加载网页
	 */
	public void loadOver() {
		switch (type) {
		case WEB_URL_NORMAL_TYPE:
			webView.loadUrl(url);
			break;
		case WEB_URL_POST_TYPE:
			webView.postUrl(url, postParams.getBytes());
			break;
		case WEB_HTML_CODE_TYPE:
			// url serves as the base URL, so relative links in htmlCode resolve against it. It is
			// also the host that MyWebViewClient compares links with.
			webView.loadDataWithBaseURL(url, htmlCode, "text/html", "UTF-8", null);
			break;
		default:
			webView.loadUrl(url);
			break;
		}
	}

	// 按钮处理
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btnWant:
				// Posts a fixed message code to ActivityMovie's static handler, leaving the
				// follow-up to that screen, then closes this one.
				ActivityMovie.myHandler.sendMessage(Message.obtain(ActivityMovie.myHandler, 268701696));
				finish();
				break;
			}
		}
	};
}
