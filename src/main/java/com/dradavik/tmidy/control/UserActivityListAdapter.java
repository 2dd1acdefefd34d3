/*
 * Backs the user's activity list, which grows page by page: each addActivityList call appends the
 * given items to the adapter's own list, created on first use. Each row loads the activity's title
 * image through the shared ImageLoader, shows a flag for statuses 3 and 4, and fills in the name,
 * join time, view count and a shortened introduction. The join-time output pattern is built once
 * in the constructor from a string resource, and rows are recycled with their child views cached
 * in a ViewHolder.
 */
package com.dradavik.tmidy.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.framework.util.MySystemTools;
import com.dradavik.tmidy.constants.Constants;
import com.dradavik.tmidy.model.ActivityListReturn;
import com.dradavik.tmidy.res.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * UserActivityListAdapter class
 * 我的活动
 */
public class UserActivityListAdapter extends BaseAdapter {
	private ArrayList<ActivityListReturn> activityList = null;
	private Context context = null;
	/**
	 * Output date pattern used for every row's join time; set in the constructor.
	 */
	private String dateFormat = "";
	
	private ImageLoadingListener animateFirstListener =
			new AnimateFirstDisplayListener(); 
	
	public UserActivityListAdapter(Context context) {
		this.context = context;
		// Puts yyyy-MM-dd HH:mm into the resource's %s placeholder, so the resource's text around
		// it becomes part of the output pattern.
		this.dateFormat = String.format(this.context.getResources().getString(
				R.string.str_user_activity_join_time), "yyyy-MM-dd HH:mm");
	}
	
    /**
     * 添加新的数据到列表中
     * @param activityList
     *            活动列表
     */
	public void addActivityList(ArrayList<ActivityListReturn> activityList) {
		// Creates the backing list on first call, so getCount stays 0 until data arrives; the
		// argument must not be null because its size is read.
		if (this.activityList == null) {
			this.activityList = new ArrayList<ActivityListReturn>();
		}
		int count = activityList.size();
		// Appends rather than replaces, so earlier pages stay in place and the caller must notify
		// the adapter to redraw.
		for (int i=0; i<count; i++)
		{
			this.activityList.add(activityList.get(i));
		}
	}
	
	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return activityList == null ? 0 : activityList.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Unlike getItemId, returns the activity itself.
		return activityList.get(position);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.view_user_activity_list_item, parent,
					false);
			ViewHolder holder = new ViewHolder();
			holder.itemImage = (ImageView) convertView.findViewById(R.id.itemImage);
			holder.viewFlag = (FrameLayout) convertView.findViewById(R.id.viewFlag);
			holder.txtActivityName = (TextView) convertView.findViewById(R.id.txtActivityName);
			holder.txtActivityDate = (TextView) convertView.findViewById(R.id.txtActivityDate);
			holder.txtActivityCount = (TextView) convertView.findViewById(R.id.txtActivityCount);
			holder.txtActivityIntroduce = (TextView) convertView.findViewById(R.id.txtActivityIntroduce);
			
			convertView.setTag(holder);
		}

		final ViewHolder holder =(ViewHolder) convertView.getTag();
		ActivityListReturn activity = activityList.get(position);
		
		ImageLoader.getInstance().displayImage(activity.getMobiletitleurl(),
				holder.itemImage, 
				Constants.displayImageOptionsList, animateFirstListener);

		// INVISIBLE rather than GONE keeps the flag's space in the layout for other statuses.
		holder.viewFlag.setVisibility(
				activity.getStatus() == 3 || activity.getStatus() == 4 ?
						View.VISIBLE : View.INVISIBLE);
		holder.txtActivityName.setText(activity.getName());
		holder.txtActivityDate.setText(MySystemTools.getStringDate("yyyyMMddHHmmss",
				dateFormat, activity.getJoindatetime()));
		// The view count is followed by the count suffix text from resources.
		holder.txtActivityCount.setText(String.valueOf(activity.getViewcount()) + 
				context.getResources().getText(R.string.str_activity_count));
		holder.txtActivityIntroduce.setText(MySystemTools.getShortString(
				activity.getIntroduce(), 40));
		
		return convertView;
	}
	
	private class ViewHolder {
		public ImageView itemImage;
		public FrameLayout viewFlag;
		public TextView txtActivityName;
		public TextView txtActivityDate;
		public TextView txtActivityCount;
		public TextView txtActivityIntroduce;
	}
}
