/*
 * Worker thread started by the surface callback. It gives the activity's MediaPlayer the URL, the
 * surface and the activity's three listeners, and then prepares it synchronously, so that the
 * blocking network wait stays off the main thread.
 */
package com.google.framework.activity;

import android.media.AudioManager;

final class MediaPrepareThread extends Thread {
	private ActivityVideo video;
	
	MediaPrepareThread(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void run() {
		try {
			// setDataSource must come before prepare(), and the listeners are set before it so
			// that no event is missed.
			this.video.mediaPlayer.setDataSource(this.video.videoUrl);
			this.video.mediaPlayer.setDisplay(this.video.surfaceHolder);
			this.video.mediaPlayer.setOnBufferingUpdateListener(this.video.bufferingListener);
			this.video.mediaPlayer.setOnCompletionListener(this.video.completionListener);
			this.video.mediaPlayer.setOnPreparedListener(this.video.preparedListener);
			this.video.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// prepare() blocks until the player is ready; only after it returns is the first
			// progress refresh posted.
			this.video.mediaPlayer.prepare();
			this.video.messageHandler.sendEmptyMessage(ActivityVideo.VIDEO_PLAYING);
		}
		catch(Exception e) {
			// Any failure, such as a bad URL, ends the player as completion does.
			e.printStackTrace();
			this.video.messageHandler.sendEmptyMessage(ActivityVideo.VIDEO_COMPLETION);
		}
	}
}
