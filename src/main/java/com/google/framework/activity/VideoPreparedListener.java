/*
 * Runs when the player is ready. It sizes the video surface to the screen while keeping the
 * video's aspect ratio, restores the saved position and play state, and starts the progress thread
 * that drives every later UI refresh.
 */
package com.google.framework.activity;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.google.framework.constants.GlobeObject;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	private ActivityVideo video;
	
	VideoPreparedListener(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void onPrepared(MediaPlayer mp) {
		int screenWidth = GlobeObject.getInstance().getScreenWidth();
		int screenHeight = GlobeObject.getInstance().getScreenHeight();
		int videoWidth = this.video.mediaPlayer.getVideoWidth();
		int videoHeight = this.video.mediaPlayer.getVideoHeight();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		this.video.surfaceView.setLayoutParams(params);
		
		if (videoWidth == 0 || videoHeight == 0) {
			// No picture, or its size is not known yet: the surface keeps the full screen.
		} else if (this.video.landscape) {
			// Width scaled by the video ratio, e.g. screen width 720 with a 640x360 video gives
			// 720 * 640 / 360 = 1280. If that exceeds the screen height, the other side is scaled
			// instead.
			int checkWidth = screenWidth * videoWidth / videoHeight;
			if (checkWidth > screenHeight) {
				screenWidth = screenHeight * videoHeight / videoWidth;
			} else {
				screenHeight = checkWidth;
			}
		} else {
			// Portrait swaps the sides: screenHeight takes the screen width, and screenWidth takes
			// the height scaled to the video, e.g. 720 * 360 / 640 = 405.
			int checkHeight = screenWidth * videoHeight / videoWidth;
			screenHeight = screenWidth;
			screenWidth = checkHeight;
		}
		
		// setFixedSize takes the width first, so screenHeight is passed as the width and
		// screenWidth as the height.
		this.video.surfaceHolder.setFixedSize(screenHeight, screenWidth);
		
		// A position above zero comes from saved state, so a recreated screen continues where it
		// was.
		if (this.video.currentPosition > 0) {
			this.video.mediaPlayer.seekTo(this.video.currentPosition);
		}
		
		// After a user pause the player stays stopped; VideoBufferingListener applies the same
		// rule later.
		if (this.video.playing) {
			if (!this.video.mediaPlayer.isPlaying()) {
				this.video.mediaPlayer.start();
			}
		}
		
		// A new thread is started on every prepare; older threads stop only when the running flag
		// is cleared.
		this.video.progressThread = null;
		this.video.progressThread = new ProgressUpdateThread(this.video);
		this.video.progressThread.start();
	}
}
