package com.google.framework.activity;

/**
 * Schedules the first auto-hide, then posts a refresh every second until running is false.
 */
final class ProgressUpdateThread extends Thread {
	private ActivityVideo video;
	
	ProgressUpdateThread(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void run() {
		this.video.messageHandler.sendEmptyMessageDelayed(this.video.VIDEO_CLOSE_CONTROL, this.video.VIDEO_CONTROL_OPEN_TIME);
		
		while (this.video.running) {
			try {
				sleep(this.video.VIDEO_CONTROL_REFRESH_TIME);
				this.video.messageHandler.sendEmptyMessage(this.video.VIDEO_PLAYING);
			} catch (InterruptedException e) {
				// An interrupt is only printed; the loop carries on.
				e.printStackTrace();
			}
		}
	}
}
