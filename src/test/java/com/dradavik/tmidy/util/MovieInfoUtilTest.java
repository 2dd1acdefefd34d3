/*
 * Checks MovieInfoUtil's formatting against the app's strings. A yyyyMMdd date becomes a
 * month-and-day release line, and an empty date gives the undecided text. A show count of zero
 * gives the no-shows text in place of the cinema and show counts.
 */
package com.dradavik.tmidy.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MovieInfoUtilTest {

	@Test
	public void showDateAndCountComeFromTheAppStrings() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("12月5日上映", MovieInfoUtil.formatMovieShowDate(app, "20261205"));
		assertEquals("上映日期待定", MovieInfoUtil.formatMovieShowDate(app, ""));
		assertEquals("今日3家影院上映12场", MovieInfoUtil.formatMovieShowCinemaAndCount(app, 3, 12));
		assertEquals("今日暂无场次", MovieInfoUtil.formatMovieShowCinemaAndCount(app, 3, 0));
	}
}
