/*
 * Builds and posts JSON requests for cinema data: cinema lists by city or film, a cinema's films
 * and show times, cinema reviews, posting a review, and a cinema's vouchers and packages. Every
 * method follows one pattern. It builds a request object from a fixed command number and the
 * caller's arguments, turns it into JSON with a new Gson, and starts an HttpDataThread with that
 * JSON and the caller's waitInfo. No method returns a value or keeps state. Only the callback
 * overload of CinemaTimeListMore hands the thread a reply handler; every other call passes null
 * there.
 */
package com.dradavik.tmidy.model.dao;

import android.util.Log;

import com.google.framework.http.OnHttpReturnFunction;
import com.google.gson.Gson;
import com.dradavik.tmidy.http.HttpDataThread;
import com.dradavik.tmidy.model.CinemaListByMovieRequest;
import com.dradavik.tmidy.model.CinemaListRequest;
import com.dradavik.tmidy.model.CinemaMoneyTicketListRequest;
import com.dradavik.tmidy.model.CinemaMovieListRequest;
import com.dradavik.tmidy.model.CinemaPackageListRequest;
import com.dradavik.tmidy.model.CinemaReviewListRequest;
import com.dradavik.tmidy.model.CinemaReviewRequest;
import com.dradavik.tmidy.model.CinemaTimeListMoreRequest;
import com.dradavik.tmidy.model.CinemaTimeListRequest;
import com.dradavik.tmidy.model.CinemaTimeListByCinemaRequest;

public class CinemaSeekDao {
	/**
	 * Log tag, used only by the two CinemaTimeListMore overloads.
	 */
	private final static String TAG = "CinemaSeekDao";

	/**
	 * The null second argument is the address slot, left empty for every TYPE_HTTP_POST_LIST call
	 * here; UserDao's web and file posts fill it. A null cityno is left out of the JSON if the
	 * request keeps it as a field, since a default Gson skips null fields.
	 */
	public static void CinemaList(String cityno, String waitInfo) {
		CinemaListRequest cinemaListRequest = new CinemaListRequest(268636161, cityno);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, new Gson().toJson(cinemaListRequest), waitInfo, null).start();
	}

	public static void CinemaListByMovie(String filmno, String cityno, String waitInfo) {
		CinemaListByMovieRequest cinemaListByMovieRequest = new CinemaListByMovieRequest(268767234, filmno, cityno);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, new Gson().toJson(cinemaListByMovieRequest), waitInfo, null).start();
	}

	public static void CinemaMovieList(int cinemaid, String waitInfo) {
		CinemaMovieListRequest cinemaMovieListRequest = new CinemaMovieListRequest(268767233, cinemaid);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, new Gson().toJson(cinemaMovieListRequest), waitInfo, null).start();
	}

	public static void CinemaTimeList(String filmno, String cinemano, String waitInfo) {
		CinemaTimeListRequest cinemaTimeListRequest = new CinemaTimeListRequest(268767235, filmno, cinemano);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, new Gson().toJson(cinemaTimeListRequest), waitInfo, null).start();
	}
	
	/**
	 * Sends only the cinema, with no film, under its own command number;
	 * CinemaTimeListMoreByCinema instead reuses the film-and-date request type with an empty
	 * filmno.
	 */
	public static void CinemaTimeListByCinema(String cinemano, String waitInfo) {
		CinemaTimeListByCinemaRequest cinemaTimeListByCinemaRequest = new CinemaTimeListByCinemaRequest(269488137, cinemano);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,new Gson().toJson(cinemaTimeListByCinemaRequest), waitInfo, null).start();
	}
	/**
	 * Without a callback this uses TYPE_HTTP_POST_LIST and passes null as the handler; the
	 * overload below sends the same command and fields but switches to TYPE_HTTP_POST_LIST_SPECIAL
	 * and passes the caller's handler.
	 */
	public static void CinemaTimeListMore(String filmno, String cinemano, String plandate,String waitInfo) {
		CinemaTimeListMoreRequest cinemaTimeListMoreRequest = new CinemaTimeListMoreRequest(268767236,
				filmno, cinemano, plandate);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(cinemaTimeListMoreRequest), waitInfo, null)
				.start();
		// Logs the request object's own string form, not the JSON that was sent, and does so only
		// after start has been called.
		Log.i(TAG, "cinemaTimeListMoreRequest返回的" + cinemaTimeListMoreRequest);
	}
	/**
	 * onHttpReturnFunction goes in the thread's last argument, the slot every other method in this
	 * class fills with null.
	 */
	public static void CinemaTimeListMore(String filmno, String cinemano, String plandate,String waitInfo,OnHttpReturnFunction onHttpReturnFunction) {
		CinemaTimeListMoreRequest cinemaTimeListMoreRequest = new CinemaTimeListMoreRequest(268767236,
				filmno, cinemano, plandate);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST_SPECIAL, null,
				new Gson().toJson(cinemaTimeListMoreRequest), waitInfo, onHttpReturnFunction)
				.start();
		Log.i(TAG, "cinemaTimeListMoreRequest返回的" + cinemaTimeListMoreRequest);
	}
	/**
	 * Reuses CinemaTimeListMoreRequest with "" for filmno and a different command number, so a
	 * filmno field holding an empty string is still serialized rather than dropped.
	 */
	public static void CinemaTimeListMoreByCinema(String cinemano, String plandate,String waitInfo) {
		CinemaTimeListMoreRequest cinemaTimeListMoreRequest = new CinemaTimeListMoreRequest(269488144,
				"", cinemano, plandate);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(cinemaTimeListMoreRequest), waitInfo, null)
				.start();
		
	}

	/**
	 * pageIndex and pageSize reach the request unchecked; zero or negative values are sent as
	 * given.
	 */
	public static void CinemaReviewList(int cinemaid, int pageIndex,
			int pageSize, String waitInfo) {
		CinemaReviewListRequest cinemaReviewListRequest = new CinemaReviewListRequest(
				268636164, cinemaid, pageIndex, pageSize);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, new Gson().toJson(cinemaReviewListRequest), waitInfo, null).start();
	}

	/**
	 * The three scores and content are passed straight through, with no range or null check in
	 * this method.
	 */
	public static void CinemaReview(int cinemaid, int score,
			int servicescore, int viewscore, String content, String waitInfo) {
		CinemaReviewRequest cinemaReviewRequest = new CinemaReviewRequest(
				268636166, cinemaid, score, servicescore,
				viewscore, content);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,new Gson().toJson(cinemaReviewRequest), waitInfo, null).start();
	}
	/**
	 * 影院对应的礼金券设置列表
	 * cinemaid 影院id
	 */
	public static void CinemaMoneyTicketList(int cinemaid, String waitInfo) {
		CinemaMoneyTicketListRequest moneyTicketListRequest = new CinemaMoneyTicketListRequest(
				268832769, cinemaid);
		String json = new Gson().toJson(moneyTicketListRequest);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, json, waitInfo,
				null).start();
	}
	/**
	 * 影院对应的礼包列表
	 * cinemaid 影院id
	 * imgquality 图片质量
	 */
	public static void CinemaPackageList(int cinemaid, int imgquality, String waitInfo) {
		CinemaPackageListRequest packageListRequest = new CinemaPackageListRequest(
				268767240, cinemaid, imgquality);
		String json = new Gson().toJson(packageListRequest);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, json, waitInfo,
				null).start();
	}
}
