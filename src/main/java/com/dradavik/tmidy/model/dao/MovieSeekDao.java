/*
 * Builds and posts JSON requests for film data: the film list for a city, a film's reviews,
 * pictures and videos, posting a review, and a collect request. Each method builds a request with
 * a fixed command number and its arguments, turns it into JSON with a new Gson, and starts an
 * HttpDataThread. Every call passes a null address and a null callback, and nothing is returned or
 * kept.
 */
package com.dradavik.tmidy.model.dao;

import com.google.gson.Gson;
import com.dradavik.tmidy.http.HttpDataThread;
import com.dradavik.tmidy.model.MovieCollectRequest;
import com.dradavik.tmidy.model.MovieReviewListRequest;
import com.dradavik.tmidy.model.MovieReviewRequest;
import com.dradavik.tmidy.model.MovieSeekListRequest;
import com.dradavik.tmidy.model.MovieSeekMorePictureVideoRequest;

public class MovieSeekDao {
	public static void MovieSeekList(String cityno, int showtype,int imgquality,
			String waitInfo) {
		MovieSeekListRequest movieSeekListRequest = new MovieSeekListRequest(
				268570633, cityno, showtype,imgquality);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(movieSeekListRequest), waitInfo, null)
				.start();
	}

	/**
	 * MovieSeekMore, MovieVideo and MoviePicture build the same request type from a showtype and
	 * an id; only the command number differs between them.
	 */
	public static void MovieSeekMore(int showtype, int id, String waitInfo) {
		MovieSeekMorePictureVideoRequest movieSeekMoreRequest = new MovieSeekMorePictureVideoRequest(
				268570640, showtype, id);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(movieSeekMoreRequest), waitInfo, null)
				.start();
	}

	/**
	 * Paging values go through unchecked, as in CinemaSeekDao's review list.
	 */
	public static void MovieReviewList(int filmid, int pageIndex,
			int pageSize, String waitInfo) {
		MovieReviewListRequest movieReviewListRequest = new MovieReviewListRequest(
				268570628, filmid, pageIndex, pageSize);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(movieReviewListRequest), waitInfo, null)
				.start();
	}

	/**
	 * score and content reach the request as given; nothing here limits the score's range or
	 * checks content for null or empty.
	 */
	public static void MovieReview(int filmid, int score, String content,
			String waitInfo) {
		MovieReviewRequest movieReviewRequest = new MovieReviewRequest(
				268570632, filmid, score, content);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(movieReviewRequest), waitInfo, null).start();
	}

	public static void MovieVideo(int showtype, int filmid, String waitInfo) {
		MovieSeekMorePictureVideoRequest movieSeekMorePictureVideoRequest = new MovieSeekMorePictureVideoRequest(
				268570631, showtype, filmid);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(movieSeekMorePictureVideoRequest), waitInfo,
				null).start();
	}

	public static void MoviePicture(int showtype, int filmid, String waitInfo) {
		MovieSeekMorePictureVideoRequest movieSeekMorePictureVideoRequest = new MovieSeekMorePictureVideoRequest(
				268570629, showtype, filmid);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(movieSeekMorePictureVideoRequest), waitInfo,
				null).start();
	}

	/**
	 * Only the film id is sent, under its own command number, with no other flag.
	 */
	public static void MovieCollect(int filmid, String waitInfo) {
		MovieCollectRequest movieCollectRequest = new MovieCollectRequest(
				268505108, filmid);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(movieCollectRequest), waitInfo, null).start();
	}

}
