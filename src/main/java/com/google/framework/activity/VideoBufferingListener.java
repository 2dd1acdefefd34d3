/*
 * Stores each buffering percentage and posts VIDEO_BUFFERING so the seek bar's secondary progress
 * is redrawn on the main thread.
 */
package com.google.framework.activity;

import android.media.MediaPlayer;

final class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	private ActivityVideo video;
	
	VideoBufferingListener(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {
		this.video.bufferingPercent = percent;
		this.video.messageHandler.sendEmptyMessage(ActivityVideo.VIDEO_BUFFERING);
		
		// Once at least 2 percent is buffered, the player's real state is made to follow the
		// user's playing flag.
		if (this.video.bufferingPercent >= 2) {
			if (this.video.playing) {
				if (!this.video.mediaPlayer.isPlaying()) {
					this.video.mediaPlayer.start();
				}
			} else {
				if (this.video.mediaPlayer.isPlaying()) {
					this.video.mediaPlayer.pause();
				}
			}
		}
	}
}
