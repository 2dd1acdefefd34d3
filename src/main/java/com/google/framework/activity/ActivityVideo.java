/*
 * Full-screen video player screen that plays the stream named in its launch intent. It finds its
 * views, hands events to separate listener classes, and those classes, the worker threads and the
 * message handler all read and write this activity's package-private fields as shared state.
 * Playback only starts once the surface exists: the surface callback creates the MediaPlayer and a
 * preparing thread, and the prepared listener then starts the once-a-second progress refresh.
 * Position, duration, buffering, orientation and play state are saved and restored so that the
 * screen can be recreated after an orientation change.
 */
package com.google.framework.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.framework.res.ResourceMap;

public class ActivityVideo extends Activity {
	/**
	 * These keys name both the launch intent extras and the saved-state entries, so the intent and
	 * the bundle use the same names.
	 */
	public static final String VIDEO_URL = "strVideoSource";
	public static final String VIDEO_NAME = "strVideoName";
	
	/**
	 * Delay in ms after which the control panel hides itself again.
	 */
	public static final int VIDEO_CONTROL_OPEN_TIME = 5000;
	/**
	 * Interval in ms between progress refreshes posted by ProgressUpdateThread.
	 */
	public static final int VIDEO_CONTROL_REFRESH_TIME = 1000;
	/**
	 * Window in ms within which a second tap counts as a double tap; ClickTimeoutThread resets the
	 * tap count after it.
	 */
	public static final int VIDEO_CONTROL_DOUBLE_CLICK_TIME = 214;
	/**
	 * Step in ms for the fast-back and fast-forward buttons.
	 */
	public static final int VIDEO_PLAY_FAST_TIME = 10000;
	
	/**
	 * Created when the surface is created and released on completion or in onDestroy; every user
	 * of it checks for null, because it is null before the surface exists and after release.
	 */
	MediaPlayer mediaPlayer = null;
	SurfaceView surfaceView = null;
	SurfaceHolder surfaceHolder = null;
	TextView waitingText = null;
	RelativeLayout controlLayout = null;
	TextView videoNameText = null;
	TextView playedTimeText = null;
	TextView allTimeText = null;
	SeekBar progressBar = null;
	private ImageButton lastVideoButton = null;
	private ImageButton fastBackButton = null;
	ImageButton playPauseButton = null;
	private ImageButton fastPlayButton = null;
	private ImageButton nextVideoButton = null;
	
	String videoUrl = "";
	String videoName = "";
	int videoDuration = 0;
	/**
	 * Last known playback position in ms; it is set by the refresh, by seek-bar drags and by saved
	 * state.
	 */
	int currentPosition = 0;
	/**
	 * Buffering percentage (0 to 100) last reported by the player.
	 */
	int bufferingPercent = 0;
	/**
	 * Mirrors whether the control layout is visible, so that a tap knows whether to hide or show
	 * it.
	 */
	boolean controlsVisible = true;
	/**
	 * Loop flag of ProgressUpdateThread; clearing it ends the refresh loop.
	 */
	boolean running = true;
	boolean landscape = true;
	/**
	 * What the user asked for (play or pause), kept apart from mediaPlayer.isPlaying(), which is
	 * false while buffering.
	 */
	boolean playing = true;
	/**
	 * Tap count and tap times used by VideoTouchListener to detect a double tap.
	 */
	int touchCount = 0;
	int firstTouchTime = 0;
	int secondTouchTime = 0;
	ProgressUpdateThread progressThread = null;
	MediaPrepareThread prepareThread = null;
	ClickTimeoutThread clickThread = null;
	
	private View.OnTouchListener touchListener = new VideoTouchListener(this);
	private SurfaceHolder.Callback surfaceCallback = new VideoSurfaceCallback(this);
	private SeekBar.OnSeekBarChangeListener seekBarListener = new VideoSeekBarListener(this);
	private View.OnClickListener controlClickListener = new VideoControlClickListener(this);
	
	MediaPlayer.OnBufferingUpdateListener bufferingListener = new VideoBufferingListener(this);
	MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
	MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
	
	
	/**
	 * Built during construction on the main thread, so messages posted from worker threads are
	 * handled there and may touch views.
	 */
	Handler messageHandler = new VideoMessageHandler(this);
	
	/**
	 * Message codes handled by VideoMessageHandler.
	 */
	public static final int VIDEO_OPEN_CONTROL = 16;
	public static final int VIDEO_CLOSE_CONTROL = 17;
	public static final int VIDEO_PLAYING = 18;
	public static final int VIDEO_BUFFERING = 19;
	public static final int VIDEO_COMPLETION = 20;
	
	
	/**
	 * 格式化视频时间
	 * @param time - 视频时间(ms)
	 * @return 格式化后的视频时间(横屏为hh:mm:ss, 竖屏为m:ss)
	 */
	final String formatTime(int time) {
		// Whole seconds; leftover ms are dropped. Example: 3725000 ms gives 3725 s, which is
		// 01:02:05 in landscape and 62:05 in portrait.
		int _time = time / 1000;
		String format;
		if (this.landscape) {
			int hours = 0;
			int minutes = 0;
			int seconds = _time % 60;
			_time /= 60;
			minutes = _time % 60;
			_time /= 60;
			hours = _time;
			format = String.format("%02d:%02d:%02d", hours, minutes, seconds);
		} else {
			int minutes = 0;
			int seconds = _time % 60;
			_time /= 60;
			minutes = _time;
			format = String.format("%d:%02d", minutes, seconds);
		}
		return format;
	}
	
	/**
	 * Asks the system to switch to the orientation named by the landscape flag; a change recreates
	 * the activity, which is why state is saved.
	 */
	final void applyOrientation() {
		if (this.landscape) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Saved state takes priority over the intent, so a recreated screen continues with the
		// same position and play state.
		if (savedInstanceState != null) {
			this.videoUrl = savedInstanceState.getString(VIDEO_URL);
			this.videoName = savedInstanceState.getString(VIDEO_NAME);
			this.videoDuration = savedInstanceState.getInt("videoTimeLong");
			this.currentPosition = savedInstanceState.getInt("videoCurrentPosition");
			this.bufferingPercent = savedInstanceState.getInt("videoBufferingPercent");
			this.landscape = savedInstanceState.getBoolean("isVideoLayoutLandscape");
			this.playing = savedInstanceState.getBoolean("isVideoPlaying");
		} else {
			this.videoUrl = this.getIntent().getStringExtra(VIDEO_URL);
			this.videoName = this.getIntent().getStringExtra(VIDEO_NAME);
		}
		
		// The orientation is set before the layout is inflated, which may avoid building the views
		// twice in the wrong orientation.
		this.applyOrientation();
		
		// requestWindowFeature must run before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResourceMap.activity_video());
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		this.surfaceView = (SurfaceView) this.findViewById(ResourceMap.surfaceViewVideo());
		this.surfaceHolder = this.surfaceView.getHolder();
		this.waitingText = (TextView) this.findViewById(ResourceMap.txtWait());
		this.controlLayout = (RelativeLayout) this.findViewById(ResourceMap.viewVideoControl());
		this.videoNameText = (TextView) this.controlLayout.findViewById(ResourceMap.txtVideoName());
		this.playedTimeText = (TextView) this.controlLayout.findViewById(ResourceMap.txtVideoPlayedTime());
		this.allTimeText = (TextView) this.controlLayout.findViewById(ResourceMap.txtVideoAllTime());
		this.progressBar = (SeekBar) this.controlLayout.findViewById(ResourceMap.seekBarVideoProgress());
		this.lastVideoButton = (ImageButton) this.controlLayout.findViewById(ResourceMap.btnLastVideo());
		this.fastBackButton = (ImageButton) this.controlLayout.findViewById(ResourceMap.btnFastBack());
		this.playPauseButton = (ImageButton) this.controlLayout.findViewById(ResourceMap.btnPlayPause());
		this.fastPlayButton = (ImageButton) this.controlLayout.findViewById(ResourceMap.btnFastPlay());
		this.nextVideoButton = (ImageButton) this.controlLayout.findViewById(ResourceMap.btnNextVideo());
		
		this.surfaceView.setOnTouchListener(this.touchListener);
		this.surfaceHolder.addCallback(this.surfaceCallback);
		// Push-buffer type lets MediaPlayer draw on the surface on older Android versions.
		this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
		this.playedTimeText.setText(this.formatTime(this.currentPosition));
		this.allTimeText.setText(this.formatTime(this.videoDuration));
		// Until a duration is known the bar gets a nonzero placeholder maximum; the first refresh
		// replaces it with the real duration.
		this.progressBar.setMax(this.videoDuration > 0 ? this.videoDuration : 21400);
		this.progressBar.setProgress(this.currentPosition);
		// Restored buffering as a share of the duration, e.g. 200000 ms at 40 percent gives 2000 *
		// 40 = 80000.
		this.progressBar.setSecondaryProgress(this.videoDuration / 100 * this.bufferingPercent);
		this.progressBar.setOnSeekBarChangeListener(this.seekBarListener);
		this.playPauseButton.setImageResource(this.playing ? ResourceMap.btn_pause() : ResourceMap.btn_play());
		
		this.lastVideoButton.setOnClickListener(this.controlClickListener);
		this.fastBackButton.setOnClickListener(this.controlClickListener);
		this.playPauseButton.setOnClickListener(this.controlClickListener);
		this.fastPlayButton.setOnClickListener(this.controlClickListener);
		this.nextVideoButton.setOnClickListener(this.controlClickListener);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the progress loop before the player is released; refreshes that are already queued
		// see the null player and skip.
		this.running = false;
		if (this.mediaPlayer != null) {
			this.mediaPlayer.release();
			this.mediaPlayer = null;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly; onDestroy then releases the player.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(VIDEO_URL, this.videoUrl);
		outState.putString(VIDEO_NAME, this.videoName);
		// These entries must keep the same key names that onCreate reads back.
		outState.putInt("videoTimeLong", this.videoDuration);
		outState.putInt("videoCurrentPosition", this.currentPosition);
		outState.putInt("videoBufferingPercent", this.bufferingPercent);
		outState.putBoolean("isVideoLayoutLandscape", this.landscape);
		outState.putBoolean("isVideoPlaying", this.playing);
	}
}
