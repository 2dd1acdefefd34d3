/*
 * Runs on the handler's thread to show the outcome of an image decode on ActivityCapture. It
 * always dismisses the progress dialog first; then code 300 passes the decoded text and scan
 * bitmap to handleResult, and code 303 shows the text in msg.obj as a popup.
 */
package com.google.framework.activity;

import android.os.Handler;
import android.os.Message;

import com.google.framework.res.ResourceMap;
import com.google.framework.util.MySystemPopupWindow;

final class CaptureHandler extends Handler {
	private ActivityCapture capture;
	
	CaptureHandler(ActivityCapture capture) {
		this.capture = capture;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		capture.progressDialog.dismiss();
		switch (msg.what) {
			case 300://解析成功
				this.capture.handleResult((String) msg.obj, this.capture.scanBitmap);
				break;
			case 303://解析失败
				MySystemPopupWindow.showSystemWin(this.capture, this.capture.findViewById(ResourceMap.activityCapture()), (String) msg.obj);
				break;
			default:
				break;
		}
	}
}
