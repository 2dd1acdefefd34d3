/*
 * Supplies grid cells for a movie's stills or trailers, choosing the list on every call from
 * GlobeObject.isPictureSelect and reading it from the shared GlobeObjectData. Count, item and view
 * lookups all go through getList, so the list and flag must be set before the grid asks for cells.
 * Changing either one affects the grid only once it redraws or is notified.
 */
package com.dradavik.tmidy.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.framework.constants.GlobeObject;
import com.dradavik.tmidy.constants.Constants;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.model.MovieSeekMorePictureVideoReturn;
import com.dradavik.tmidy.res.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 类名：MoviePictureVideoGridViewAdapter
 * <p/>
 * 功能描述：影片剧照/预告片网格适配器，按GlobeObject.isPictureSelect显示剧照或预告片
 */
public class MoviePictureVideoGridViewAdapter extends BaseAdapter {
	/**
	 * 运行上下文
	 */
	private Context context = null;

	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	public MoviePictureVideoGridViewAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 当前选择的列表：剧照或预告片
	 */
	private List<MovieSeekMorePictureVideoReturn> getList() {
		if (GlobeObject.getInstance().isPictureSelect) {
			return GlobeObjectData.getInstance().movieSeekMorePictureReturn;
		} else {
			return GlobeObjectData.getInstance().movieSeekMoreVideoReturn;
		}
	}

	public int getCount() {
		List<MovieSeekMorePictureVideoReturn> list = getList();
		// A null list counts as zero cells, so the grid stays empty until the list is loaded.
		// getItem and getView rely on this, since they are called only for positions below the
		// count.
		return list == null ? 0 : list.size();
	}

	public Object getItem(int position) {
		return getList().get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A cell is inflated and its two views cached in a holder only when no recycled cell is
		// given; a recycled cell reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_movie_picture_video_item, parent, false);
			holder = new ViewHolder();
			holder.itemImage = (ImageView) convertView.findViewById(R.id.itemImage);
			holder.itemName = (TextView) convertView.findViewById(R.id.itemName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MovieSeekMorePictureVideoReturn pictureVideo = getList().get(position);
		if (GlobeObject.getInstance().isPictureSelect) {
			// 剧照：显示图片
			ImageLoader.getInstance().displayImage(pictureVideo.getUrlformobile(), holder.itemImage, Constants.displayImageOptionsList,
					animateFirstListener);
			holder.itemName.setVisibility(View.GONE);
		} else {
			// 预告片：显示名称(取消该格子上未完成的剧照加载)
			ImageLoader.getInstance().cancelDisplayTask(holder.itemImage);
			holder.itemImage.setImageResource(R.drawable.ic_stub);
			holder.itemName.setText(pictureVideo.getName());
			holder.itemName.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	private class ViewHolder {
		ImageView itemImage;
		TextView itemName;
	}
}
