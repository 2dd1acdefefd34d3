/*
 * Binds a list of activity records to list rows that show a title image, a flag for status 3 or 4,
 * the name, the start and end times, a view count and a shortened introduction. The list is
 * supplied through setActivityList after construction, and until then the adapter reports zero
 * rows. getView inflates the row layout only when no recycled view is given, caches the child
 * views in a ViewHolder stored as the view's tag, and then fills them from the record at that
 * position. The context must be an Activity, because the layout inflater is taken from it.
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

public class ActivityListAdapter extends BaseAdapter {

	private ArrayList<ActivityListReturn> activityList = null;

	private Context context = null;

	/**
	 * One listener instance is reused for every image request made by this adapter.
	 */
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

	/**
	 * Output pattern for both date lines; the input pattern is fixed in getView.
	 */
	private String dateFormat = "";

	public ActivityListAdapter(Context context) {

		this.context = context;

		dateFormat = "yyyy-MM-dd HH:mm";
	}

	/**
	 * Keeps the caller's list reference, so getCount and getView read whatever the list holds when
	 * the list view next asks for rows.
	 */
	public void setActivityList(ArrayList<ActivityListReturn> activityList) {

		this.activityList = activityList;
	}

	@Override
	public int getCount() {

		// A list not yet set counts as empty, so getView is never reached with a null list.
		return activityList == null ? 0 : activityList.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, not the record; callers must index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		ViewHolder viewHolder = null;

		if (view == null) {
			view = ((Activity) context).getLayoutInflater().inflate(R.layout.view_activity_list_item, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.itemImage = (ImageView) view.findViewById(R.id.itemImage);

			viewHolder.viewFlag = (FrameLayout) view.findViewById(R.id.viewFlag);

			viewHolder.txtActivityName = (TextView) view.findViewById(R.id.txtActivityName);

			viewHolder.txtActivityDate = (TextView) view.findViewById(R.id.txtActivityDate);

			viewHolder.txtActivityCount = (TextView) view.findViewById(R.id.txtActivityCount);

			viewHolder.txtActivityIntroduce = (TextView) view.findViewById(R.id.txtActivityIntroduce);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		ActivityListReturn returnActivity = activityList.get(position);

		// The image request is skipped only when the ImageView's tag already equals this row's
		// URL; a null tag always triggers a load.
		Object tag = viewHolder.itemImage.getTag();

		if (tag == null || !tag.toString().equals(returnActivity.getMobiletitleurl()))
			ImageLoader.getInstance().displayImage(returnActivity.getMobiletitleurl(), viewHolder.itemImage, Constants.displayImageOptionsList, animateFirstListener);

		// INVISIBLE rather than GONE keeps the row's layout the same whether or not the flag
		// shows.
		viewHolder.viewFlag.setVisibility(returnActivity.getStatus() == 3 || returnActivity.getStatus() == 4 ? View.VISIBLE : View.INVISIBLE);

		viewHolder.txtActivityName.setText(returnActivity.getName());

		// Each end joins a date string and a time string, parses the result as yyyyMMddHHmmss and
		// reformats it with dateFormat; start goes on the first line and end on the second.
		String activityDate = MySystemTools.getStringDate("yyyyMMddHHmmss", dateFormat, returnActivity.getStartdate() + returnActivity.getStarttime()) + "\n" + MySystemTools.getStringDate("yyyyMMddHHmmss", dateFormat, returnActivity.getEnddate() + returnActivity.getEndtime());

		viewHolder.txtActivityDate.setText(activityDate);

		// The number is followed directly by the text of the count string resource.
		viewHolder.txtActivityCount.setText(String.valueOf(returnActivity.getViewcount()) + context.getResources().getText(R.string.str_activity_count));

		viewHolder.txtActivityIntroduce.setText(MySystemTools.getShortString(returnActivity.getIntroduce(), 40));

		return view;
	}

	/**
	 * Holds the row's child views so a recycled row is refilled without repeated findViewById
	 * lookups.
	 */
	private class ViewHolder {

		public ImageView itemImage;

		public FrameLayout viewFlag;

		public TextView txtActivityName;

		public TextView txtActivityDate;

		public TextView txtActivityCount;

		public TextView txtActivityIntroduce;
	}
}
