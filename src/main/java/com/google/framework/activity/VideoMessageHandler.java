/*
 * Runs on the main thread and applies what the worker threads and the listeners post, so all view
 * changes of ActivityVideo happen there. It shows or hides the control panel, refreshes the times
 * and the progress from the player, draws buffering progress, and on completion releases the
 * player and closes the activity.
 */
package com.google.framework.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.framework.util.MyFileSystemManager;

final class VideoMessageHandler extends Handler {
	private ActivityVideo video;
	
	VideoMessageHandler(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what) {
			case ActivityVideo.VIDEO_OPEN_CONTROL://打开播放控制面板
				this.video.controlLayout.setVisibility(View.VISIBLE);
				this.video.controlsVisible = true;
				break;
			case ActivityVideo.VIDEO_CLOSE_CONTROL://关闭播放控制面板
				this.video.controlLayout.setVisibility(View.INVISIBLE);
				this.video.controlsVisible = false;
				break;
			case ActivityVideo.VIDEO_PLAYING://刷新播放进度
				// Refreshes can still be queued after the player has been released, so a null
				// player skips the update.
				if (this.video.mediaPlayer != null) {
					if (this.video.playing) {
						// While playback is wanted, the waiting text shows whenever the player is
						// not actually running, such as while buffering; after a user pause it
						// stays hidden.
						this.video.waitingText.setVisibility(this.video.mediaPlayer.isPlaying() ? View.INVISIBLE : View.VISIBLE);
					} else {
						this.video.waitingText.setVisibility(View.INVISIBLE);
					}
					
					// Duration and position are taken from the player here and are reused by the
					// seek buttons and by saved state.
					this.video.videoDuration = this.video.mediaPlayer.getDuration();
					this.video.currentPosition = this.video.mediaPlayer.getCurrentPosition();
					this.video.progressBar.setMax(this.video.videoDuration);
					this.video.progressBar.setProgress(this.video.currentPosition);
					// A missing or empty name falls back to the file name that MyFileSystemManager
					// takes from the URL.
					if (this.video.videoName != null && !this.video.videoName.equals("")) {
						this.video.videoNameText.setText(this.video.videoName);
					} else {
						this.video.videoNameText.setText(MyFileSystemManager.getUrlFileName(this.video.videoUrl));
					}
					this.video.playedTimeText.setText(this.video.formatTime(this.video.currentPosition));
					this.video.allTimeText.setText(this.video.formatTime(this.video.videoDuration));
				}
				break;
			case ActivityVideo.VIDEO_BUFFERING://缓冲百分比
				// Buffered share of the duration, e.g. 200000 ms at 40 percent gives 2000 * 40 =
				// 80000; a duration under 100 ms gives 0.
				this.video.progressBar.setSecondaryProgress(this.video.videoDuration / 100 * this.video.bufferingPercent);
				break;
			case ActivityVideo.VIDEO_COMPLETION://播放结束
				// This branch is reached both at the end of playback and after a failed prepare.
				if (this.video.mediaPlayer != null) {
					this.video.mediaPlayer.release();
					this.video.mediaPlayer = null;
				}
				this.video.finish();
				break;
			default:
				break;
		}
	}
}
