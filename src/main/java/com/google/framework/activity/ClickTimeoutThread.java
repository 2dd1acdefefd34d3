/*
 * Waits the 214 ms double-tap window and then resets the video's tap count, so that a later tap
 * counts as a first tap again.
 */
package com.google.framework.activity;

final class ClickTimeoutThread extends Thread {
	private ActivityVideo video;
	
	ClickTimeoutThread(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final void run() {
		try {
			sleep(ActivityVideo.VIDEO_CONTROL_DOUBLE_CLICK_TIME);
			this.video.touchCount = 0;
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
