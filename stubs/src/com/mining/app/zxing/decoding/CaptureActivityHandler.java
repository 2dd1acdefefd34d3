/*
 * Stands in for the decode driver of the outside com.mining.app.zxing package: starts the camera
 * preview, decodes preview frames with zxing on its own thread, keeps the camera focusing and
 * hands the first code found to the capture screen.
 */
package com.mining.app.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.framework.activity.ActivityCapture;
import com.google.framework.res.ResourceMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.mining.app.zxing.camera.CameraManager;

import java.util.EnumSet;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs a frame loop between the main thread and a decode thread: the constructor starts the
 * preview and asks for one frame, which the decode thread reads with zxing; a miss asks for the
 * next frame, and a hit sets running false and hands the result and a thumbnail to the activity.
 * Focus requests repeat through auto_focus messages until running is false or quitSynchronously
 * stops the preview and the thread.
 */
public final class CaptureActivityHandler extends Handler {

	private final ActivityCapture activity;
	private final MultiFormatReader reader = new MultiFormatReader();
	private final HandlerThread decodeThread = new HandlerThread("decode");
	private final Handler decodeHandler;
	private boolean running = true;

	/** decodeFormats 为空时只识别二维码 */
	public CaptureActivityHandler(ActivityCapture activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
				? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message message) {
				if (message.what == ResourceMap.decode()) {
					decode((byte[]) message.obj, message.arg1, message.arg2);
				}
			}
		};
		CameraManager.get().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (!running) {
			return;
		}
		if (message.what == ResourceMap.auto_focus()) {
			CameraManager.get().requestAutoFocus(this, ResourceMap.auto_focus());
		} else if (message.what == ResourceMap.restart_preview()) {
			restartPreviewAndDecode();
		} else if (message.what == ResourceMap.decode_succeeded()) {
			running = false;
			Object[] found = (Object[]) message.obj;
			activity.handleDecode((Result) found[0], (Bitmap) found[1]);
		} else if (message.what == ResourceMap.decode_failed()) {
			CameraManager.get().requestPreviewFrame(decodeHandler, ResourceMap.decode());
		}
	}

	/** 在解码线程上识别一帧预览(YUV) */
	private void decode(byte[] data, int width, int height) {
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		Result rawResult = null;
		try {
			rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// 本帧没有可识别的码
		} finally {
			reader.reset();
		}
		if (rawResult != null) {
			Bitmap barcode = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
					source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
			obtainMessage(ResourceMap.decode_succeeded(), new Object[] { rawResult, barcode }).sendToTarget();
		} else {
			obtainMessage(ResourceMap.decode_failed()).sendToTarget();
		}
	}

	private void restartPreviewAndDecode() {
		CameraManager.get().requestPreviewFrame(decodeHandler, ResourceMap.decode());
		CameraManager.get().requestAutoFocus(this, ResourceMap.auto_focus());
		activity.drawViewfinder();
	}

	/** 停止预览和解码线程,丢掉还没处理的结果 */
	public void quitSynchronously() {
		running = false;
		CameraManager.get().stopPreview();
		decodeThread.quit();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
		}
		removeMessages(ResourceMap.decode_succeeded());
		removeMessages(ResourceMap.decode_failed());
	}
}
