/*
 * Decodes the image at the capture's photo path and reports the result through the capture's UI
 * handler. Code 300 carries the decoded text, and code 303 carries the localized decode-failed
 * message; CaptureHandler handles both codes.
 */
package com.google.framework.activity;

import android.os.Message;

import com.google.framework.res.ResourceMap;
import com.google.zxing.Result;

final class DecodeImageTask implements Runnable {
	private ActivityCapture capture;
	
	DecodeImageTask(ActivityCapture capture) {
		this.capture = capture;
	}
	
	@Override
	public final void run() {
		Result rawResult = capture.scanningImage(this.capture.photoPath);
		if (rawResult != null) {
			Message message = this.capture.uiHandler.obtainMessage();
			message.what = 300;
			message.obj = rawResult.getText();
			this.capture.uiHandler.sendMessage(message);
		} else {
			Message message = this.capture.uiHandler.obtainMessage();
			message.what = 303;
			message.obj = this.capture.getResources().getString(ResourceMap.info_capture_decoding_failed());
			this.capture.uiHandler.sendMessage(message);
		}
	}
}
