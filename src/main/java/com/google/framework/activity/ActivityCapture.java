/*
 * Barcode scanning screen: camera preview frames are decoded through CaptureActivityHandler, whose
 * results arrive in handleDecode and then handleResult; or the user picks a gallery image, decoded
 * as a QR code on a background thread by scanningImage. A non-empty result beeps in normal ringer
 * mode, vibrates, returns the text and a resized bitmap with RESULT_OK, and finishes; an empty
 * result shows a popup and keeps scanning. hasSurface, kept by the SurfaceHolder callbacks,
 * decides whether onResume opens the camera directly or waits for surfaceCreated; onPause stops
 * decoding and closes the camera.
 */
package com.google.framework.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.framework.res.ResourceMap;
import com.google.framework.util.MySystemPopupWindow;
import com.google.framework.util.MySystemTools;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.BitmapLuminanceSource;
import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class ActivityCapture extends Activity implements SurfaceHolder.Callback,
		View.OnClickListener {

	/**
	 * Keys of the extras returned to the caller.
	 */
	public static final String CAPTURE_RESULT = "result";
	public static final String CAPTURE_BITMAP = "bitmap";
	ProgressDialog progressDialog;
	String photoPath;
	Bitmap scanBitmap;
	Handler uiHandler = new CaptureHandler(this);
	private CaptureActivityHandler handler;

	private ViewfinderView viewfinderView;
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;

	/**
	 * If opening the camera throws, no decode handler is created, so no preview frames are
	 * decoded; an existing handler is reused.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	/**
	 * An empty or null result shows the failure popup. Otherwise the bitmap is passed through
	 * resizeBitmap with 200 before being returned.
	 */
	final void handleResult(String result, Bitmap barcode) {
		if (TextUtils.isEmpty(result)) {
			MySystemPopupWindow.showSystemWin(
					ActivityCapture.this,
					findViewById(ResourceMap.activityCapture()),
					getResources().getString(
							ResourceMap.info_capture_decoding_failed()));
		} else {
			if (playBeep && mediaPlayer != null) {
				mediaPlayer.start();
			}
			if (vibrate) {
				Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(200);
			}
			Intent resultIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString(CAPTURE_RESULT, result);
			bundle.putParcelable(CAPTURE_BITMAP,
					MySystemTools.resizeBitmap(barcode, 200));
			resultIntent.putExtras(bundle);
			this.setResult(RESULT_OK, resultIntent);
			finish();
		}
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	public Handler getHandler() {
		return handler;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	/**
	 * Resets the inactivity timer before handing the decoded text on.
	 */
	public void handleDecode(Result obj, Bitmap barcode) {
		inactivityTimer.onActivity();
		handleResult(obj.getText(), barcode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request code 100 matches the gallery chooser started in onClick.
			case 100:
				// photoPath stays null when there is no cursor, the cursor is empty, or the DATA
				// column is absent; scanningImage then returns null at once.
				Cursor cursor = getContentResolver().query(data.getData(),
						null, null, null, null);
				// 没有文件路径时 photoPath 为空, 解析失败
				photoPath = null;
				if (cursor != null) {
					if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
						photoPath = cursor.getString(cursor
								.getColumnIndex(MediaStore.Images.Media.DATA));
					}
					cursor.close();
				}
				// Not cancelable, and shown before the decoding thread starts, so it stays until
				// code dismisses it.
				progressDialog = new ProgressDialog(this);
				progressDialog.setMessage(getResources().getString(
						ResourceMap.info_capture_decoding()));
				progressDialog.setCancelable(false);
				progressDialog.show();

				new Thread(new DecodeImageTask(this)).start();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == ResourceMap.btnBack()) {
			finish();
		} else if (viewId == ResourceMap.btnQRCodeMore()) {
			// 打开手机中的照片
			Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
			innerIntent.setType("image/*");
			startActivityForResult(
					Intent.createChooser(
							innerIntent,
							getResources().getString(
									ResourceMap.info_capture_choose_title())),
					100);
		}
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// 设置竖屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must follow requestWindowFeature, which is rejected once content is set.
		setContentView(ResourceMap.activity_capture());
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Needed before CameraManager.get(), which initCamera and onPause use.
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(ResourceMap
				.viewfinder_view());
		// Starts false; surfaceCreated sets it once the preview surface exists.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);

		Button btnBack = (Button) findViewById(ResourceMap.btnBack());
		Button btnQRCodeMore = (Button) findViewById(ResourceMap
				.btnQRCodeMore());

		btnBack.setOnClickListener(this);
		btnQRCodeMore.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// Stops decoding before the camera closes; clearing the field makes initCamera build a
			// new handler on the next resume.
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(ResourceMap
				.preview_view());
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// A surface that survived the pause will not call surfaceCreated again, so the camera is
		// opened directly here.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// Null formats and character set are what initCamera passes to the new
		// CaptureActivityHandler.
		decodeFormats = null;
		characterSet = null;

		// 仅在正常响铃模式下播放提示音
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// The player is made once; if loading the sound fails it is set to null, so handleResult
		// skips the beep.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					ResourceMap.beep());
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.8f, 0.8f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
		// Vibration is enabled on every resume, with no ringer check.
		vibrate = true;
	}

	/**
	 * 解析图片
	 */
	public Result scanningImage(String pathName) {
		// The first decode only reads bounds. Sample size is outHeight/200 truncated: 1000 px high
		// gives 5, which BitmapFactory lowers to a power of two, 4; 150 px gives 0, raised to 1.
		// An unreadable file yields null.
		if (TextUtils.isEmpty(pathName)) {
			return null;
		}
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8"); // 设置二维码内容的编码

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true; // 先获取原大小
		scanBitmap = BitmapFactory.decodeFile(pathName, options);
		options.inJustDecodeBounds = false; // 获取新的大小
		int sampleSize = (int) (options.outHeight / (float) 200);
		options.inSampleSize = sampleSize > 0 ? sampleSize : 1;
		scanBitmap = BitmapFactory.decodeFile(pathName, options);
		if (scanBitmap == null) {
			return null;
		}
		BitmapLuminanceSource source = new BitmapLuminanceSource(
				scanBitmap);
		BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
		QRCodeReader reader = new QRCodeReader();
		// Each of the three decode exceptions prints a trace and falls through to return null.
		try {
			return reader.decode(binaryBitmap, hints);
		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (ChecksumException e) {
			e.printStackTrace();
		} catch (FormatException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Guards against opening the camera twice for one surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Makes the next onResume wait for surfaceCreated before opening the camera.
		hasSurface = false;
	}

	/**
	 * Created with the activity; onResume attaches it to the beep player.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new RewindOnCompletionListener(
			ActivityCapture.this);
}
