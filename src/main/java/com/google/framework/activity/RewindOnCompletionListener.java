/*
 * Completion listener that seeks the player back to position 0 whenever playback ends; the capture
 * argument is not kept.
 */
package com.google.framework.activity;

import android.media.MediaPlayer;

final class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {
	RewindOnCompletionListener(ActivityCapture capture) {
	}
	
	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}
