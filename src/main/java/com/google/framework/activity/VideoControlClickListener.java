/*
 * Handles the five control-panel buttons of ActivityVideo by view id; the previous and next
 * buttons do nothing. Every click, including on those two buttons, restarts the 5-second timer
 * that hides the panel.
 */
package com.google.framework.activity;

import android.view.View;

import com.google.framework.res.ResourceMap;

final class VideoControlClickListener implements View.OnClickListener {
	private ActivityVideo video;
	
	VideoControlClickListener(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void onClick(View view) {
		int viewId = view.getId();
		
		if (viewId == ResourceMap.btnLastVideo()) {
		} else if (viewId == ResourceMap.btnFastBack()) {
			// Seeks 10 s back from the last refreshed position, e.g. 65000 ms becomes 55000 ms.
			// The bar moves at once instead of waiting for the next one-second refresh.
			int position = this.video.currentPosition - ActivityVideo.VIDEO_PLAY_FAST_TIME;
			this.video.mediaPlayer.seekTo(position);
			this.video.progressBar.setProgress(position);
		} else if (viewId == ResourceMap.btnPlayPause()) {
			// Pausing always shows the play icon and clears the flag; the player itself is paused
			// only if it is actually running.
			if (this.video.playing) {
				if (this.video.mediaPlayer.isPlaying()) {
					this.video.mediaPlayer.pause();
				}
				this.video.playPauseButton.setImageResource(ResourceMap.btn_play());
				this.video.playing = false;
			} else {
				// Resuming happens only when the player is not already running; otherwise the flag
				// and the icon stay as they are.
				if (!this.video.mediaPlayer.isPlaying()) {
					this.video.playPauseButton.setImageResource(ResourceMap.btn_pause());
					this.video.mediaPlayer.start();
					this.video.playing = true;
				}
			}
		} else if (viewId == ResourceMap.btnFastPlay()) {
			// Seeks 10 s ahead, e.g. 65000 ms becomes 75000 ms, and moves the bar at once.
			int position = this.video.currentPosition + ActivityVideo.VIDEO_PLAY_FAST_TIME;
			this.video.mediaPlayer.seekTo(position);
			this.video.progressBar.setProgress(position);
		} else if (viewId == ResourceMap.btnNextVideo()) {
		}
		// Removing the pending hide message first leaves only one, so the panel stays up a full 5
		// s after the latest click.
		this.video.messageHandler.removeMessages(ActivityVideo.VIDEO_CLOSE_CONTROL);
		this.video.messageHandler.sendEmptyMessageDelayed(ActivityVideo.VIDEO_CLOSE_CONTROL, ActivityVideo.VIDEO_CONTROL_OPEN_TIME);
	}
}
