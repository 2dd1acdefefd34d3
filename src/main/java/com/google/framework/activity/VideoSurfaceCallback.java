/*
 * Each time the video surface is created, any earlier player is released and a fresh MediaPlayer
 * is prepared on a new MediaPrepareThread. This way setDisplay always gets a surface that exists.
 */
package com.google.framework.activity;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

final class VideoSurfaceCallback implements SurfaceHolder.Callback {
	private ActivityVideo video;
	
	VideoSurfaceCallback(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}
	
	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		// A surface can be created again while the activity lives, and without this step the
		// previous player would stay unreleased.
		if (this.video.mediaPlayer != null) {
			this.video.mediaPlayer.release();
			this.video.mediaPlayer = null;
		}
		
		this.video.mediaPlayer = new MediaPlayer();
		this.video.prepareThread = null;
		this.video.prepareThread = new MediaPrepareThread(this.video);
		this.video.prepareThread.start();
	}
	
	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
	}
}
