/*
 * Forwards the player's end-of-playback event as VIDEO_COMPLETION; the handler then releases the
 * player and closes the activity on the main thread.
 */
package com.google.framework.activity;

import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	
	private ActivityVideo video;
	
	VideoCompletionListener(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void onCompletion(MediaPlayer mp) {
		video.messageHandler.sendEmptyMessage(ActivityVideo.VIDEO_COMPLETION);
	}
}
