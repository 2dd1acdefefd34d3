/*
 * Acts only when the user lets go of the seek bar. It stores the bar's value as the new position
 * in ms, seeks the player there, and restarts the 5-second hide timer of the control panel.
 */
package com.google.framework.activity;

import android.widget.SeekBar;

final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private ActivityVideo video;
	
	VideoSeekBarListener(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		
		// Without a player there is nothing to seek, so the drag is ignored and the position stays
		// unchanged.
		if (this.video.mediaPlayer != null) {
			this.video.currentPosition = seekBar.getProgress();
			this.video.mediaPlayer.seekTo(this.video.currentPosition);
			this.video.messageHandler.removeMessages(ActivityVideo.VIDEO_CLOSE_CONTROL);
			this.video.messageHandler.sendEmptyMessageDelayed(ActivityVideo.VIDEO_CLOSE_CONTROL, ActivityVideo.VIDEO_CONTROL_OPEN_TIME);
		}
	}
}
