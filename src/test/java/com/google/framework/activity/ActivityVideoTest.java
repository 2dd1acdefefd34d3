package com.google.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.framework.res.ResourceMap;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoTest {

	@Test
	public void playsPausesSeeksAndClosesAtTheEnd() throws Exception {
		// Robolectric's media player stands in: a 640x360 video of one minute
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			ReflectionHelpers.setField(shadow, "videoWidth", 640);
			ReflectionHelpers.setField(shadow, "videoHeight", 360);
		});
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVideo.class)
				.putExtra("strVideoSource", "http://service.example/files/trailer101.mp4")
				.putExtra("strVideoName", "");
		ActivityController<ActivityVideo> controller = Robolectric.buildActivity(ActivityVideo.class, intent).create().start().resume();
		ActivityVideo video = controller.get();
		// the surface is ready: the player is made and prepared
		SurfaceHolder holder = video.surfaceView.getHolder();
		for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		video.prepareThread.join();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(video.mediaPlayer.isPlaying());
		assertEquals("trailer101.mp4", video.videoNameText.getText().toString());
		assertEquals("00:01:00", video.allTimeText.getText().toString());

		video.playPauseButton.performClick();
		assertFalse(video.mediaPlayer.isPlaying());
		assertEquals(ResourceMap.btn_play(), shadowOf(video.playPauseButton.getDrawable()).getCreatedFromResId());
		video.playPauseButton.performClick();
		assertTrue(video.mediaPlayer.isPlaying());
		int from = video.currentPosition;
		video.findViewById(ResourceMap.btnFastPlay()).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(from + 10000, video.mediaPlayer.getCurrentPosition());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(video.isFinishing());
		controller.pause().stop().destroy();
	}
}
