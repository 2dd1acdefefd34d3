/*
 * Runs an app update: showUpdateFunction shows a prompt with a download button, and
 * showDownloadDialog shows a progress dialog and starts a thread running downloadRunnable. The
 * fields are shared state; UpdateHandler reads progressBar, progress, apkPath and context from
 * this object, so showDownloadDialog has to set progressBar before a progress message is handled.
 * The cancelled flag stays set until a retry clears it.
 */
package com.google.framework.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.google.framework.res.ResourceMap;

public class MyUpdateManager {
	// 上下文
	Context context = null;
	private Dialog dialog = null;
	// 下载进度Dialog
	Dialog downloadDialog = null;
	// 下载线程
	Thread downloadThread = null;
	// 进度条
	ProgressBar progressBar = null;
	// 是否取消更新
	boolean cancelled = false;
	// 进度值
	int progress = 0;
	String saveDirectory = "";
	String apkPath = "";

	// 是否需要强制要求升级
	boolean forced = false;
	// 下载地址
	String downloadUrl = "";
	// 文件名称
	private String apkFileName = "";
	
	// 更新进度条Handler
	Handler handler = new UpdateHandler(this);
	// 下载任务
	Runnable downloadRunnable = new UpdateDownloadTask(this);

	/**
	 * 
	 * @param isForce
	 *            是否需要强制要求升级
	 * @param url
	 *            下载地址
	 * @param newVersionName
	 *            版本号名称
	 */
	public MyUpdateManager(Context ctx, boolean isForce, String url, String newVersionName) {
		this.context = ctx;
		this.forced = isForce;
		this.downloadUrl = url;
		// For version "2.1.0" the file name becomes demo_client_android_v2.1.0.apk.
		this.apkFileName = String.format("demo_client_android_v%s.apk", newVersionName);
		this.saveDirectory = Environment.getExternalStorageDirectory().getPath() + "/demo_cache/update/";
		// The APK is saved under the external storage root, at saveDirectory followed by the file
		// name.
		this.apkPath = this.saveDirectory + apkFileName;
	}

	// 标记为已取消（总是设为true）
	static void markCancelled(MyUpdateManager manager, boolean ignored) {
		// The boolean argument is not read; the flag is set to true in every case.
		manager.cancelled = true;
	}

	/**
	 * 显示下载进度对话框并启动下载线程
	 */
	static void showDownloadDialog(MyUpdateManager manager) {
		AlertDialog.Builder builder = new AlertDialog.Builder(manager.context);
		builder.setTitle(manager.context.getResources().getString(ResourceMap.app_name()));
		View view = LayoutInflater.from(manager.context).inflate(ResourceMap.view_download_progress(), null);
		manager.progressBar = (ProgressBar) view.findViewById(ResourceMap.progressBarDownload());
		builder.setView(view);
		builder.setNegativeButton(manager.context.getResources().getString(ResourceMap.btn_cancel()), new CancelDownloadListener(manager));
		manager.downloadDialog = builder.create();
		// Not cancelable, so Back or an outside touch does not dismiss it through the default
		// path.
		manager.downloadDialog.setCancelable(false);
		manager.downloadDialog.setOnKeyListener(new DownloadDialogKeyListener(manager));
		manager.downloadDialog.show();
		// Each call starts a new thread; the dialog is shown first, so progressBar exists before
		// progress updates arrive.
		manager.downloadThread = new Thread(manager.downloadRunnable);
		manager.downloadThread.start();
	}

	/**
	 * 开始下载
	 */
	void startDownload() {
		showDownloadDialog(this);
	}

	/**
	 * @param retry
	 *            重新下载:清除上次的取消标记
	 */
	void startDownload(boolean retry) {
		// Only a retry clears the cancelled flag; otherwise an earlier cancellation stays in
		// effect.
		if (retry) {
			cancelled = false;
		}
		showDownloadDialog(this);
	}

	/**
	 * 显示软件更新对话框
	 */
	public void showUpdateFunction() {
		// 构造对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(ResourceMap.app_name()));
		builder.setMessage(context.getResources().getString(ResourceMap.info_have_new_version()));
		// 更新
		builder.setPositiveButton(context.getResources().getString(ResourceMap.btn_name_download()), new StartDownloadListener(this));
		// 稍后更新
		if (!forced) {
			builder.setNegativeButton(context.getResources().getString(ResourceMap.btn_cancel()), new DismissClickListener(this));
		}
		dialog = builder.create();
		// 设置Dialog不能取消
		dialog.setCancelable(false);
		// Not cancelable either, so Back does not dismiss the prompt through the default path.
		dialog.setOnKeyListener(new IgnoreKeyListener(this));
		// 显示提示框
		dialog.show();
	}
}
