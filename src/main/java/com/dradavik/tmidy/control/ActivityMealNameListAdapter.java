/*
 * Shows one row per package item, with a summary of every item that has a positive quantity, a
 * voucher code split into groups of four characters, and a code image loaded from the item's URL.
 * The list and an Activity context are given to the constructor and read directly afterward. The
 * summary text is built from the whole list rather than from the row's own item, so every row
 * shows the same summary. Only the code and the image depend on the row position.
 */
package com.dradavik.tmidy.control;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradavik.tmidy.model.SalePackageListReturn;
import com.dradavik.tmidy.res.R;
import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ActivityMealNameListAdapter extends BaseAdapter {

	private static final String TAG = "ActivityMealNameListAdapter";
	
	private ArrayList<SalePackageListReturn> returnMealList = null;
	private Context context = null;
	private String imgurl = null;
	
	public ActivityMealNameListAdapter(ArrayList<SalePackageListReturn> returnMealList, Context context) {
		
		this.returnMealList = returnMealList;
		
		this.context = context;
	}

	@Override
	public int getCount() {
		// The list must be non-null here; there is no null guard as in the other adapters.
		return returnMealList.size();
	}

	@Override
	public Object getItem(int position) {
		return returnMealList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		ViewHolder viewHolder = null;

		if (view == null) {
			// Inflating with a null parent means the layout_ attributes of the layout's root are
			// not applied.
			view = ((Activity) context).getLayoutInflater().inflate(R.layout.activity_list_meal_itme, null);

			viewHolder = new ViewHolder();
			
			viewHolder.tv_meal_name = (TextView) view.findViewById(R.id.tv_meal_name);
			
			viewHolder.tv_meal_proof = (TextView) view.findViewById(R.id.tv_meal_proof);
			
			viewHolder.tv_meal_checking = (TextView) view.findViewById(R.id.tv_meal_checking);
			
			viewHolder.image = (ImageView) view.findViewById(R.id.image);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		SalePackageListReturn returnMeal = returnMealList.get(position);
		
		//获取餐品名称
		String mealName = "";
		
		if (returnMealList != null && returnMealList.size() > 0) {
			
			int mealCount = returnMealList.size();
			
			// Walks the whole list, not just this row. For example, items A with 2, B with 0 and C
			// with 1 give "A X 2\nC X 1": B is skipped, and no newline follows C because it is the
			// last index.
			for (int i = 0; i < mealCount; i++) {
				
				SalePackageListReturn mealData = returnMealList.get(i);
				
				if (mealData.getNum() > 0) {//显示选择了有份数的餐品
					
					mealName += String.format("%s X %d", mealData.getName(), mealData.getNum());
					
					if (i < mealCount - 1)
						mealName += "\n";
				}
			}
		}
		
		//截取凭证码
		String mealCode = returnMeal.getCode();
		
		StringBuffer meal_code = new StringBuffer();
		
		int j = 1;
		
		// Appends the next slice of up to four characters and a space at every index divisible by
		// four. For example, "1234567890" gives "1234 5678 90 ". An empty code yields an empty
		// string, and a null code throws.
		for (int i = 0; i < mealCode.length(); i++) {

			if (i % 4 == 0) {
				if (j * 4 < mealCode.length()) {
					meal_code.append(mealCode.substring((j - 1) * 4, j * 4));
				} else {
					meal_code.append(mealCode.substring((j - 1) * 4,
							mealCode.length()));
				}
				meal_code.append(" ");
				j++;
			}
		}
		
		Log.i(TAG, meal_code.toString());
		
		viewHolder.tv_meal_name.setText(mealName);
		
		viewHolder.tv_meal_proof.setText("凭证号："+meal_code);

		BitmapUtils bitmapUtils = new BitmapUtils(context);
		
		
		// A failure while starting the image load is printed, and the row is still returned with
		// its text filled.
		try {
			
			String url = returnMeal.getTdcurl();
			
			ImageLoader.getInstance().displayImage(url, viewHolder.image);
			
		} catch (Exception e) {

			e.printStackTrace();
		}

		return view;
	}

	private class ViewHolder {

		public TextView tv_meal_name;
		
		public TextView tv_meal_proof;
		
		public TextView tv_meal_checking;
		
		public ImageView image;
	}
}
