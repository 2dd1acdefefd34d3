/*
 * Base Android activity that locks portrait orientation, hides the title bar, seeds a private
 * preferences file with device and client details, and builds a shared layout of a header bar, two
 * content slots and a footer bar. onCreate runs a fixed chain: a pass check, init, setBaseView,
 * initControlView, then loadOver, which may prompt to uninstall a package and then marks loading
 * done. Each init and onResume points the static context and static myHandler at the current
 * instance and registers it with GlobeObject, so messages posted through myHandler reach whichever
 * subclass was last created or resumed. Subclasses override myHandleMessage(Message) and can pass
 * system commands to the three-argument overload, which shows popups or one reusable network-error
 * dialog.
 */
package com.google.framework.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.google.framework.constants.CommandCode;
import com.google.framework.constants.GlobeObject;
import com.google.framework.constants.SharedFile;
import com.google.framework.res.ResourceMap;
import com.google.framework.util.MySystemPopupWindow;
import com.google.framework.util.MySystemTools;

public class ActivityBase extends Activity {

	/**
	 * Static and shared by every instance; init and onResume reassign it to the newest activity.
	 */
	public static Context context = null;
	private boolean firstActivity = false;
	/**
	 * Set true at the end of loadOver; once true, setBaseView skips its work.
	 */
	private boolean loadOverFlag = false;
	private SharedPreferences sharedPreferences = null;
	private SharedPreferences.Editor editor = null;
	private Dialog dialog = null;
	private Dialog networkErrorDialog = null;
	private LayoutInflater layoutInflater = null;

	public void setSharedPreferences(SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
	}

	public void setEditor(SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	public SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	public SharedPreferences.Editor getEditor() {
		return editor;
	}

	public Dialog getDialog() {
		return dialog;
	}

	public void setFirstActivity(boolean firstActivity) {
		this.firstActivity = firstActivity;
	}

	public boolean isFirstActivity() {
		return firstActivity;
	}

	public void setLoadOver(boolean flag) {
		this.loadOverFlag = flag;
	}

	public boolean isLoadOver() {
		return this.loadOverFlag;
	}

	public void goBack() {
		this.finish();
	}

	/**
	 * Needs setBaseView to have set the content view first. With GlobeObject.DEBUG the strip shows
	 * the debug address; otherwise it is made INVISIBLE, so it keeps its layout space. A layout
	 * without the debug container skips both branches.
	 */
	public void initControlView() {
		contentContentDebug = (ViewGroup) this.findViewById(ResourceMap
				.activity_base_debug());
		if (contentContentDebug != null) {
			if (GlobeObject.DEBUG) {
				TextView txtDebugAddress = (TextView) contentContentDebug
						.findViewById(ResourceMap.txtDebugAddress());
				String debugAddress = GlobeObject.getInstance()
						.getDebugAddress();
				if ((debugAddress != null) && !debugAddress.equals("")) {
				}
				txtDebugAddress.setText(debugAddress);
				contentContentDebug.setVisibility(View.VISIBLE);
			} else {
				contentContentDebug.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Must run before any setContentView, because requestWindowFeature fails once content is
	 * added; onCreate calls it before setBaseView.
	 */
	public void init() {
		// 设置竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 实例化
		layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// 用户数据
		initPreferences();

		context = this;
		GlobeObject.getInstance().setGlobeContext(context);
		// Replacing the static handler routes messages sent through myHandler to this instance.
		myHandler = new MyHandler(ActivityBase.this);
	}

	/**
	 * Each value is written only when its key is missing, so the first recorded model, SDK level
	 * and OS release stay fixed, and the client version starts at "0.0.0". Preferences or an
	 * editor supplied through the setters are kept instead of opening the default file.
	 */
	public void initPreferences() {

		if (sharedPreferences == null)
			sharedPreferences = getSharedPreferences(
					SharedFile.SHARED_FILE_NAME, MODE_PRIVATE);
		if (editor == null)
			editor = sharedPreferences.edit();

		// 手机型号
		if (sharedPreferences.getString(SharedFile.SHARED_FILE_PHONE_MODEL,
				null) == null)
			editor.putString(SharedFile.SHARED_FILE_PHONE_MODEL, Build.MODEL);
		// SDK版本
		if (sharedPreferences.getInt(SharedFile.SHARED_FILE_VERSION_SDK,
				-1) == -1)
			editor.putInt(SharedFile.SHARED_FILE_VERSION_SDK,
					Build.VERSION.SDK_INT);

		// 操作系统版本号
		if (sharedPreferences.getString(
				SharedFile.SHARED_FILE_VERSION_SYSTEM, null) == null)
			editor.putString(SharedFile.SHARED_FILE_VERSION_SYSTEM,
					Build.VERSION.RELEASE);

		// 客户端版本号
		if (sharedPreferences.getString(
				SharedFile.SHARED_FILE_VERSION_APP, null) == null)
			editor.putString(SharedFile.SHARED_FILE_VERSION_APP,
					"0.0.0");
		// commit writes synchronously and runs even when nothing was put.
		editor.commit();
	}

	/** 加载完成;若已安装指定的应用,提示卸载 */
	public void loadOver() {
		// Confirm hands the choice to UninstallApkClickListener and cancel to
		// DismissClickListener; the dialog is kept in the dialog field.
		if (MySystemTools.isInstallAPK(GlobeObject.APP_OLD_PACKAGE_NAME,
				this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(android.R.drawable.ic_dialog_info);
			builder.setTitle(ResourceMap.info_hint());
			builder.setMessage(ResourceMap.info_uninstall());
			builder.setPositiveButton(ResourceMap.btn_confirm(),
					new UninstallApkClickListener(this));
			builder.setNegativeButton(ResourceMap.btn_cancel(),
					new DismissClickListener(this));
			dialog = builder.create();
			dialog.show();
		}
		// Set whether or not the dialog appeared, so later setBaseView calls do not inflate the
		// base layout again.
		loadOverFlag = true;
	}

	public ViewGroup headerBarContent = null;
	public ViewGroup contentContent = null;
	/**
	 * Points at whichever of the two content slots last received a view.
	 */
	public ViewGroup contentContentNow = null;
	public ViewGroup contentContent0 = null;
	public ViewGroup contentContent1 = null;
	public ViewGroup contentContentDebug = null;
	public ViewGroup footerBarContent = null;

	/**
	 * Works only while loadOverFlag is false; each lookup fills only a null field, so containers
	 * cached earlier are kept.
	 */
	public void setBaseView() {
		if (!loadOverFlag) {
			this.setContentView(ResourceMap.activity_base());
			if (headerBarContent == null)
				headerBarContent = (ViewGroup) this
						.findViewById(ResourceMap.activity_base_header_bar());
			if (contentContent == null)
				contentContent = (ViewGroup) this
						.findViewById(ResourceMap.activity_base_content());
			if (contentContent0 == null)
				contentContent0 = (ViewGroup) this
						.findViewById(ResourceMap.activity_base_content0());
			if (contentContent1 == null)
				contentContent1 = (ViewGroup) this
						.findViewById(ResourceMap.activity_base_content1());
			if (footerBarContent == null)
				footerBarContent = (ViewGroup) this
						.findViewById(ResourceMap.activity_base_footer_bar());
		}
	}

	/**
	 * Replaces the bar's content rather than adding to it; init must have run first, since
	 * layoutInflater is null before it.
	 */
	public void setFooterBarView(int id) {
		footerBarContent.removeAllViews();
		footerBarContent.addView(layoutInflater.inflate(id, null));
	}

	public void setHeaderBarView(int id) {
		headerBarContent.removeAllViews();
		headerBarContent.addView(layoutInflater.inflate(id, null));
	}

	/**
	 * Always fills slot 1, regardless of which slot is visible.
	 */
	public void setBaseContentViewInit(int id) {
		contentContent1.removeAllViews();
		contentContent1.addView(layoutInflater.inflate(id, null));
		contentContentNow = null;
		contentContentNow = contentContent1;
	}

	/**
	 * Picks the slot by slot 0's visibility: if slot 0 is GONE the new view goes there, otherwise
	 * into slot 1. Neither slot's visibility changes here.
	 */
	public void setBaseContentView(int id) {
		if (contentContent0.getVisibility() == View.GONE) {
			contentContent0.removeAllViews();
			contentContent0.addView(layoutInflater.inflate(id, null));
			contentContentNow = null;
			contentContentNow = contentContent0;
		} else {
			contentContent1.removeAllViews();
			contentContent1.addView(layoutInflater.inflate(id, null));
			contentContentNow = null;
			contentContentNow = contentContent1;
		}
	}

	/**
	 * Uses the type0 header and footer layouts around the given content.
	 */
	public void setBaseView(int id) {
		setHeaderBarView(ResourceMap.view_header_bar_type0());
		setBaseContentView(id);
		setFooterBarView(ResourceMap.view_footer_bar_type0());
	}

	public void setBaseView(int idHeaderBar, int id, int idFooterBar) {
		setHeaderBarView(idHeaderBar);
		setBaseContentView(id);
		setFooterBarView(idFooterBar);
	}

	public static MyHandler myHandler = null;

	/**
	 * The no-argument Handler constructor binds to the looper of the constructing thread, and the
	 * handler keeps a strong reference to its activity.
	 */
	public static class MyHandler extends Handler {

		private ActivityBase activity = null;

		public MyHandler(ActivityBase activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// 调用对应页面的handler的处理方法
			activity.myHandleMessage(msg);
			super.handleMessage(msg);
		}

	}

	/**
	 * Empty hook; MyHandler calls it for every message, so subclasses override it to react.
	 */
	public void myHandleMessage(Message msg) {
		;
	};

	/**
	 * @param parent
	 *            父容器
	 * @return 是否处理了该消息
	 */
	public boolean myHandleMessage(Message msg, Context context,
			ViewGroup parent) {
		// Returns true when msg.what is one of the five system commands and false otherwise, so
		// the caller can handle the rest. For info, error and show-wait, msg.obj must be a String
		// or the cast throws.
		Object obj = msg.obj;
		boolean flag = true;
		switch (msg.what) {
		case CommandCode.COMMAND_SYSTEM_INFO:
			MySystemPopupWindow.showSystemWin(context, parent, ((String) obj).toString());
			break;

		case CommandCode.COMMAND_SYSTEM_ERROR:
			MySystemPopupWindow.showErrorWin(context, parent, ((String) obj).toString());
			break;

		case CommandCode.COMMAND_SYSTEM_SHOW_WAIT:
			MySystemPopupWindow.showWaitWin(context, parent, ((String) obj).toString());
			break;

		case CommandCode.COMMAND_SYSTEM_CLOSE_WAIT:
			GlobeObject.getInstance().closeWait();
			break;

		case CommandCode.COMMAND_SYSTEM_INTERNET_ERROR:
			// Built once per activity and then reused; it is not cancelable and gets a key
			// listener, so its three buttons close it.
			if (networkErrorDialog == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(context.getResources().getString(
						ResourceMap.app_name()));
				builder.setMessage(context.getResources().getString(
						ResourceMap.system_internet_exception()));
				builder.setPositiveButton(
						context.getResources().getString(
								ResourceMap.btn_name_set_internet()),
						new WirelessSettingsClickListener(ActivityBase.this, context));
				builder.setNeutralButton(
						context.getResources().getString(
								ResourceMap.btn_name_repeat()),
						new RepeatClickListener(ActivityBase.this));
				builder.setNegativeButton(
						context.getResources().getString(
								ResourceMap.btn_name_exit()),
						new ExitClickListener(ActivityBase.this));
				networkErrorDialog = builder.create();
				networkErrorDialog.setCancelable(false);
				networkErrorDialog.setOnKeyListener(new NoOpKeyListener(ActivityBase.this));
			}
			// Avoids showing it twice when errors arrive repeatedly.
			if (!networkErrorDialog.isShowing())
				networkErrorDialog.show();
			break;

		default:
			flag = false;
			break;
		}
		return flag;
	}

	public void removeClickListener() {
		;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before init, so the static context still holds the previously set activity, or null
		// on first launch.
		if (!MySystemTools.checkPass(context)) {
			goBack();
		}
		// Order matters: init requests the window feature and sets up the inflater before
		// setBaseView inflates, and initControlView needs the base layout.
		init();
		setBaseView();
		initControlView();
		loadOver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		context = this;
		GlobeObject.getInstance().setGlobeContext(context);
		myHandler = new MyHandler(ActivityBase.this);
		// Shows the network-error dialog again only if it was built earlier, is hidden, and the
		// global data request still reports an error.
		if (networkErrorDialog != null) {
			if (!networkErrorDialog.isShowing()) {
				if (GlobeObject.getInstance().getDataRequest().isError()) {
					networkErrorDialog.show();
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
