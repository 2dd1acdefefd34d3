/*
 * Tests ActivityVideo playback on Robolectric's shadow media player. open builds the screen from
 * an intent with the source and an empty name, then fires the surface callbacks by hand. It waits
 * for the prepare thread and runs the main looper for two seconds so playback is underway. The
 * first test covers the name shown from the URL, the duration text, pause and play, a 10 second
 * skip and closing at the end. The second covers a source with no video size and one whose data
 * source throws.
 */
package com.google.framework.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.framework.res.ResourceMap;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActivityVideoTest {

	@Test
	public void playsPausesSeeksAndClosesAtTheEnd() throws Exception {
		// Robolectric's media player stands in: a 640x360 video of one minute
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// MediaInfo sets only the duration and preparation delay, so the create listener writes
		// the shadow's video size fields by reflection.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			ReflectionHelpers.setField(shadow, "videoWidth", 640);
			ReflectionHelpers.setField(shadow, "videoHeight", 360);
		});
		ActivityController<ActivityVideo> controller = open("http://service.example/files/trailer101.mp4");
		ActivityVideo video = controller.get();
		assertTrue(video.mediaPlayer.isPlaying());
		assertEquals("trailer101.mp4", video.videoNameText.getText().toString());
		// The 60000 ms duration from the media info shows as 00:01:00.
		assertEquals("00:01:00", video.allTimeText.getText().toString());

		video.playPauseButton.performClick();
		assertFalse(video.mediaPlayer.isPlaying());
		// While paused, the button is expected to show the play drawable, checked through the
		// resource the drawable was created from.
		assertEquals(ResourceMap.btn_play(), shadowOf(video.playPauseButton.getDrawable()).getCreatedFromResId());
		video.playPauseButton.performClick();
		assertTrue(video.mediaPlayer.isPlaying());
		// currentPosition is taken from the screen before the skip; the player is then expected to
		// be 10000 ms further on.
		int from = video.currentPosition;
		video.findViewById(ResourceMap.btnFastPlay()).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(from + 10000, video.mediaPlayer.getCurrentPosition());

		// Running the looper through the whole minute lets the shadow player reach the end, and
		// completion is expected to finish the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertTrue(video.isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void playsASourceWithNoPictureAndClosesOnOneThatFails() throws Exception {
		// no video size (sound only or not yet known): it plays on the full screen
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ActivityController<ActivityVideo> sound = open("http://service.example/files/sound101.mp4");
		assertTrue(sound.get().mediaPlayer.isPlaying());
		assertFalse(sound.get().isFinishing());
		sound.pause().stop().destroy();

		// an unreachable source closes the player
		ShadowMediaPlayer.addException(DataSource.toDataSource("http://service.example/files/none.mp4"), new IOException("unreachable"));
		ActivityController<ActivityVideo> none = open("http://service.example/files/none.mp4");
		assertTrue(none.get().isFinishing());
		none.pause().stop().destroy();
	}

	/** Opens the player on url; the surface is ready, so the player is made and prepared. */
	private static ActivityController<ActivityVideo> open(String url) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityVideo.class)
				.putExtra("strVideoSource", url)
				.putExtra("strVideoName", "");
		ActivityController<ActivityVideo> controller = Robolectric.buildActivity(ActivityVideo.class, intent).create().start().resume();
		ActivityVideo video = controller.get();
		SurfaceHolder holder = video.surfaceView.getHolder();
		// The fake holder never creates a surface by itself, so every registered callback gets
		// surfaceCreated here.
		for (SurfaceHolder.Callback callback : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// join makes sure the background prepare has ended before the looper runs, so its
		// callbacks are queued on the main thread by then.
		video.prepareThread.join();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return controller;
	}
}
