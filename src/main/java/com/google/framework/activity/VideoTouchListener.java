/*
 * Counts taps on the video surface: a first tap toggles the control panel, and a second tap within
 * 214 ms flips between landscape and portrait. ClickTimeoutThread clears the count once that
 * window has passed.
 */
package com.google.framework.activity;

import android.view.MotionEvent;
import android.view.View;

final class VideoTouchListener implements View.OnTouchListener {
	private ActivityVideo video;
	
	VideoTouchListener(ActivityVideo video) {
		this.video = video;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				++this.video.touchCount;
				
				if (this.video.touchCount == 1) {
					this.video.clickThread = null;
					this.video.clickThread = new ClickTimeoutThread(this.video);
					this.video.clickThread.start();
					// The int cast wraps the clock value, but the difference of two nearby wrapped
					// values is still the true gap in ms.
					this.video.firstTouchTime = (int) System.currentTimeMillis();
					// Hiding cancels the pending hide message and hides now; showing schedules a
					// hide after 5 s.
					if (this.video.controlsVisible) {
						this.video.messageHandler.removeMessages(ActivityVideo.VIDEO_CLOSE_CONTROL);
						this.video.messageHandler.sendEmptyMessage(ActivityVideo.VIDEO_CLOSE_CONTROL);
					} else {
						this.video.messageHandler.sendEmptyMessage(ActivityVideo.VIDEO_OPEN_CONTROL);
						this.video.messageHandler.removeMessages(ActivityVideo.VIDEO_CLOSE_CONTROL);
						this.video.messageHandler.sendEmptyMessageDelayed(ActivityVideo.VIDEO_CLOSE_CONTROL, ActivityVideo.VIDEO_CONTROL_OPEN_TIME);
					}
				} else if (this.video.touchCount == 2) {
					this.video.secondTouchTime = (int) System.currentTimeMillis();
					// A second tap that comes too late still resets the count and the times, and
					// re-applies the current orientation without changing it.
					if (this.video.secondTouchTime - this.video.firstTouchTime < ActivityVideo.VIDEO_CONTROL_DOUBLE_CLICK_TIME) {
						this.video.landscape = !this.video.landscape;
						this.video.touchCount = 0;
					}
					
					this.video.applyOrientation();
					this.video.touchCount = 0;
					this.video.firstTouchTime = 0;
					this.video.secondTouchTime = 0;
				}
				break;
			default:
				break;
		}
		// Returns true for every event, so the surface keeps receiving the rest of each gesture.
		return true;
	}
}
