/*
 * Feeds a list of upcoming films from MovieSeekListReturn records. getView inflates the row layout
 * once, caches its child views in a ViewHolder kept in the view tag, then binds the poster, name,
 * language version, score, an info block and the order count for the record at that position. Rows
 * whose film has at least one show add a price line. Each row's buy button gets a MyListener
 * holding its position, which asks MovieSeekDao for more data on that film.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * 类名：MovieWillShowListAdapter
 * <p/>
 * 功能描述：即将上映适配器
 */
public class MovieWillShowListAdapter extends BaseAdapter {
	/**
	 * 返回值MovieSeekListReturn对象集合
	 */
	private ArrayList<MovieSeekListReturn> returnMovieSeekList = null;
	/**
	 * 运行上下文
	 */
	private Context context = null;
	/**
	 * One listener shared by every poster load from this adapter.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	/**
	 * @param returnMovieSeekList
	 *            返回值MovieSeekListReturn对象集合
	 * @param context
	 *            运行上下文
	 */
	public MovieWillShowListAdapter(ArrayList<MovieSeekListReturn> returnMovieSeekList, Context context) {
		this.returnMovieSeekList = returnMovieSeekList;
		this.context = context;
	}

	/**
	 * 功能描述：获得集合数量
	 *
	 * @return
	 */
	public int getCount() {
		// The list is kept by reference, not copied, so its current size is reported.
		return returnMovieSeekList.size();
	}

	/**
	 * 功能描述：根据位置获得对应的内容
	 *
	 * @param position
	 * @return
	 */
	public Object getItem(int position) {
		// Returns the position itself, not the record; the record has to be read from
		// returnMovieSeekList.
		return position;
	}

	/**
	 * 功能描述：根据位置获得id，position = id
	 *
	 * @param position
	 * @return
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 功能描述：创建每行数据的视图，根据position和convertView重用视图
	 *
	 * @param position
	 * @return
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new listener is made on every bind so it carries this row's position even when the row
		// view is reused.
		final MyListener myListener = new MyListener(position);
		final ViewHolder holder;
		if (convertView == null) {
			// The context must be an Activity, since its layout inflater is used.
			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.view_movie_will_show_list_item, parent, false);
			holder = new ViewHolder();
			holder.itemImage = (ImageView) convertView.findViewById(R.id.itemImage);
			holder.txtMovieName = (TextView) convertView.findViewById(R.id.txtMovieName);
			holder.txtMovieVersion = (TextView) convertView.findViewById(R.id.txtMovieVersion);
			holder.txtMovieLevel = (TextView) convertView.findViewById(R.id.txtMovieLevel);
			holder.txtMovieInfo = (TextView) convertView.findViewById(R.id.txtMovieInfo);
			holder.txtOrderCount = (TextView) convertView.findViewById(R.id.txtOrderCount);
			holder.btnTicketBuy = (Button) convertView.findViewById(R.id.btnTicketBuy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MovieSeekListReturn returnMovieSeek = returnMovieSeekList.get(position);
		boolean canBuy;
		// canBuy is true only when showcount is positive.
		if(returnMovieSeek.getShowcount() > 0){
			canBuy = true;
		}else {
			canBuy = false;
		}
		ImageLoader.getInstance().displayImage(returnMovieSeek.getImgurlformobile(),holder.itemImage,Constants.displayImageOptionsList, animateFirstListener);
		// Name shortened by getShortString with limit 6; director and lead actor below use 12.
		holder.txtMovieName.setText(MySystemTools.getShortString(returnMovieSeek.getFilmname(), 6));
		// speech is 1-based: value 1 picks the first entry of str_array_movie_speech.
		holder.txtMovieVersion.setText(context.getResources().getStringArray(R.array.str_array_movie_speech)[returnMovieSeek.getSpeech() - 1]);
		holder.txtMovieLevel.setText(returnMovieSeek.getScore());
		if (canBuy) {
			// minprice is multiplied by 0.01 and shown with two decimals, so 3500 shows as 35.00.
			// Start dates are reformatted from the yyyyMMdd pattern to yyyy-MM-dd.
			holder.txtMovieInfo.setText(String.format("%s:%s\n%s:%s\n%s:%s\n%s:%s", context.getString(R.string.str_movie_director)
							, MySystemTools.getShortString(returnMovieSeek.getDirector(), 12)
							, context.getString(R.string.str_movie_leadactor)
							, MySystemTools.getShortString(returnMovieSeek.getLeadactor(), 12)
							, context.getString(R.string.str_movie_price0)
							, String.format("%.2f", returnMovieSeek.getMinprice() * 0.01) + context.getString(R.string.str_movie_price2)
							, context.getString(R.string.str_movie_startplaydate)
							, MySystemTools.getStringDate("yyyyMMdd", "yyyy-MM-dd"
									, returnMovieSeek.getStartplaydate())));
			holder.txtOrderCount.setText(returnMovieSeek.getOrdercount() + context.getString(R.string.str_order_count));
		} else {
			// Without shows the info block omits the price line, giving three lines instead of
			// four.
			holder.txtMovieInfo.setText(String.format("%s:%s\n%s:%s\n%s:%s", context.getString(R.string.str_movie_director)
							, MySystemTools.getShortString(returnMovieSeek.getDirector(), 12)
							, context.getString(R.string.str_movie_leadactor)
							, MySystemTools.getShortString(returnMovieSeek.getLeadactor(), 12)
							, context.getString(R.string.str_movie_startplaydate)
							, MySystemTools.getStringDate("yyyyMMdd", "yyyy-MM-dd", returnMovieSeek.getStartplaydate())));
			holder.txtOrderCount.setText(returnMovieSeek.getOrdercount() + context.getString(R.string.str_order_count));
		}
		holder.btnTicketBuy.setTag(position);
		holder.btnTicketBuy.setOnClickListener(myListener);
		return convertView;
	}

	private class ViewHolder {
		public ImageView itemImage;
		public TextView txtMovieName;
		public TextView txtMovieVersion;
		public TextView txtMovieLevel;
		public TextView txtMovieInfo;
		public TextView txtOrderCount;
		public Button btnTicketBuy;
	}

	/**
	 * 功能描述：按钮监听内部类
	 */
	private class MyListener implements View.OnClickListener {
		/**
		 * Row position captured when the row was bound.
		 */
		int position;

		public MyListener(int pos) {
			position = pos;
		}

		public void onClick(View v) {
			// Clicks are ignored while the global animation flag reports unfinished.
			if (GlobeObject.getInstance().isAnimationFinished()) {
				switch (v.getId()) {
					case R.id.btnTicketBuy:
						// Reads the film id from the current list at click time and passes it,
						// with 2 and the wait text, to MovieSeekDao.MovieSeekMore.
						MovieSeekDao.MovieSeekMore(2, returnMovieSeekList.get(position).getFilmid(), MySystemTools.getString(R.string.info_wait));
						break;
				}
			}
		}
	}
}
