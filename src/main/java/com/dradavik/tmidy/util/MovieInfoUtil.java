/*
 * Builds display strings for a movie's show date and for its cinema and show counts from localized
 * resource templates. It falls back to fixed no-data strings when the input is empty or zero.
 */
package com.dradavik.tmidy.util;

import android.content.Context;
import android.text.TextUtils;

import com.dradavik.tmidy.res.R;

/**
 * 影片信息 类
 */
public class MovieInfoUtil {

    /**
     * 格式化 影片的演出日期
     *
     * @param context
     * @param inputShowDay
     * @return
     */
    public static String formatMovieShowDate(Context context, String inputShowDay) {
        String strReturn;
        if (TextUtils.isEmpty(inputShowDay)) {
            strReturn = context.getString(R.string.str_movie_no_show_date);
        } else {
            String strSourceDate = context.getString(R.string.str_movie_show_date);
            // Assumes a compact date with the month at indexes 4-5 and the day at 6-7; input
            // shorter than 8 characters makes substring throw StringIndexOutOfBoundsException.
            String strMonth = inputShowDay.substring(4, 6);
            String strDay = inputShowDay.substring(6, 8);

            // 月份有'0'时,进行格式化
            if (strMonth.startsWith("0")) {
                strMonth = String.valueOf(strMonth.charAt(1));
            }
            if (strDay.startsWith("0")) {
                strDay = String.valueOf(strDay.charAt(1));
            }
            strReturn = String.format(strSourceDate, strMonth, strDay);
        }

        return strReturn;
    }

    /**
     * 格式化 影片的场次信息
     *
     * @param context
     * @param cinemaCount
     * @param showCount
     * @return
     */
    public static String formatMovieShowCinemaAndCount(Context context, int cinemaCount, int showCount) {
        String strReturn = null;
        // A zero in either count yields the no-show text, for example 3 cinemas with 0 shows.
        if (cinemaCount == 0 || showCount == 0) {
            strReturn = context.getString(R.string.str_movie_no_show_count);
        } else {
            String strSourceCount = context.getString(R.string.str_movie_show_count);
            strReturn = String.format(strSourceCount, cinemaCount, showCount);
        }
        return strReturn;
    }

}
