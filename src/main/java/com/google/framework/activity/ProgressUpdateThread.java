/*
 * Started by the prepared listener. It schedules the control panel to hide after 5 seconds, then
 * posts a progress refresh every second until onDestroy clears the running flag.
 */
package com.google.framework.activity;

final class ProgressUpdateThread extends Thread {
	private ActivityVideo video;
	
	ProgressUpdateThread(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void run() {
		this.video.messageHandler.sendEmptyMessageDelayed(ActivityVideo.VIDEO_CLOSE_CONTROL, ActivityVideo.VIDEO_CONTROL_OPEN_TIME);
		
		// The flag is checked only between sleeps, so one more refresh may be posted after it is
		// cleared.
		while (this.video.running) {
			try {
				sleep(ActivityVideo.VIDEO_CONTROL_REFRESH_TIME);
				this.video.messageHandler.sendEmptyMessage(ActivityVideo.VIDEO_PLAYING);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
