/*
 * Lists films now showing, each with a poster, a shortened title, a speech and version label, a
 * score, a description with its whitespace removed, cinema and show counts, a start date and a
 * buy-ticket button. The version names are loaded once in the constructor, while the speech names
 * are read from resources on every binding. Each getView creates a click listener bound to that
 * position and attaches it to the row's button. When no animation is running, a click passes the
 * film's id to MovieSeekDao.MovieSeekMore.
 */
package com.dradavik.tmidy.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.framework.constants.GlobeObject;
import com.google.framework.util.MySystemTools;
import com.dradavik.tmidy.constants.Constants;
import com.dradavik.tmidy.model.MovieSeekListReturn;
import com.dradavik.tmidy.model.dao.MovieSeekDao;
import com.dradavik.tmidy.res.R;
import com.dradavik.tmidy.util.MovieInfoUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class MovieIsShowListAdapter extends BaseAdapter {

	private ArrayList<MovieSeekListReturn> returnMovieSeekList = null;

	private Context context = null;

	/**
	 * Version names indexed by the record's version minus one.
	 */
	private String[] movieVersion = null;

	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	public MovieIsShowListAdapter(
			ArrayList<MovieSeekListReturn> returnMovieSeekList, Context context) {

		this.returnMovieSeekList = returnMovieSeekList;

		this.context = context;

		movieVersion = context.getResources().getStringArray(
				R.array.str_array_movie_version);
	}

	@Override
	public int getCount() {

		// The list must be non-null; there is no null guard here.
		return returnMovieSeekList.size();
	}

	@Override
	public Object getItem(int position) {

		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new listener per binding captures the current position, and it replaces the listener
		// on a recycled button, so clicks always refer to the row now shown.
		MyListener myListener = new MyListener(position);

		View view = convertView;

		ViewHolder viewHolder = null;

		if (view == null) {
			view = ((Activity) context).getLayoutInflater().inflate(
					R.layout.view_movie_is_show_list_item, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.itemImage = (ImageView) view
					.findViewById(R.id.itemImage);

			viewHolder.txtMovieName = (TextView) view
					.findViewById(R.id.txtMovieName);

			viewHolder.txtMovieVersion = (TextView) view
					.findViewById(R.id.txtMovieVersion);

			viewHolder.txtMovieLevel = (TextView) view
					.findViewById(R.id.txtMovieLevel);

			viewHolder.txtMovieInfo = (TextView) view
					.findViewById(R.id.txtMovieInfo);

			viewHolder.txtShowCount = (TextView) view
					.findViewById(R.id.txtShowCount);

			viewHolder.txtShowTime = (TextView) view
					.findViewById(R.id.txtShowTime);

			viewHolder.btnTicketBuy = (Button) view
					.findViewById(R.id.btnTicketBuy);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		MovieSeekListReturn returnMovieSeek = returnMovieSeekList.get(position);

		// Unlike the other adapters, there is no tag check, so the poster request is issued on
		// every binding.
		ImageLoader.getInstance().displayImage(
				returnMovieSeek.getImgurlformobile(), viewHolder.itemImage,
				Constants.displayImageOptionsList, animateFirstListener);

		// The title is shortened to 6 through getShortString.
		viewHolder.txtMovieName.setText(MySystemTools.getShortString(
				returnMovieSeek.getFilmname(), 6));

		// Speech and version are one-based: speech 1 selects element 0 of the speech array. A
		// value of 0 or one past the array length throws ArrayIndexOutOfBoundsException.
		viewHolder.txtMovieVersion.setText(new StringBuilder(context
				.getResources().getStringArray(R.array.str_array_movie_speech)[returnMovieSeek
				.getSpeech() - 1]).append(
				movieVersion[returnMovieSeek.getVersion() - 1]).toString());

		viewHolder.txtMovieLevel.setText(returnMovieSeek.getScore());

		// 获取电影简介
		String movieInfo = returnMovieSeek.getRemark();
		// The pattern removes all whitespace, including interior spaces and line breaks, so "A
		// b\nc" becomes "Abc". A null remark throws.
		movieInfo = movieInfo.replaceAll("\\s*", "").trim();
		
		viewHolder.txtMovieInfo.setText(movieInfo);

		viewHolder.txtShowCount.setText(MovieInfoUtil
				.formatMovieShowCinemaAndCount(context,
						returnMovieSeek.getCinemacount(),
						returnMovieSeek.getShowcount()));

		viewHolder.txtShowTime.setText(MovieInfoUtil.formatMovieShowDate(
				context, returnMovieSeek.getStartplaydate()));

		viewHolder.btnTicketBuy.setTag(position);

		viewHolder.btnTicketBuy.setOnClickListener(myListener);

		return view;
	}

	private class MyListener implements View.OnClickListener {

		/**
		 * Row position fixed when the listener is created in getView.
		 */
		int position;

		public MyListener(int position) {

			this.position = position;
		}

		@Override
		public void onClick(View v) {

			// Clicks are ignored while GlobeObject reports an unfinished animation.
			if (GlobeObject.getInstance().isAnimationFinished()) {
				switch (v.getId()) {
				case R.id.btnTicketBuy:

					// Looks up the film by the position captured in the listener, not by the
					// button's tag.
					MovieSeekDao
							.MovieSeekMore(1, returnMovieSeekList
									.get(position).getFilmid(), MySystemTools
									.getString(R.string.info_wait));

					break;
				}
			}
		}
	}

	private class ViewHolder {

		public ImageView itemImage;

		public TextView txtMovieName;

		public TextView txtMovieVersion;

		public TextView txtMovieLevel;

		public TextView txtMovieInfo;

		public TextView txtShowCount;

		public TextView txtShowTime;

		public Button btnTicketBuy;
	}
}
