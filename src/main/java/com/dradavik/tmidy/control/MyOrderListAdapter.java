/*
 * Feeds the order list: the caller hands over a list of MyOrderMoreReturn through setMyOrderList,
 * and each row built in getView shows one order's image, shortened name, order number, quantity,
 * total price, state and creation time. The state labels come from a string array loaded once in
 * the constructor, and row images are loaded by the shared ImageLoader with the list display
 * options. Rows are inflated once and then recycled, with their child views cached in a ViewHolder
 * stored on the view's tag.
 */
package com.dradavik.tmidy.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.framework.util.MySystemTools;
import com.dradavik.tmidy.constants.Constants;
import com.dradavik.tmidy.model.MyOrderMoreReturn;
import com.dradavik.tmidy.res.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * MyOrderListAdapter class
 * 我的订单列表
 */
public class MyOrderListAdapter extends BaseAdapter{
	/**
	 * Holds the caller's list itself, not a copy; null means no rows.
	 */
	private ArrayList<MyOrderMoreReturn> myOrderList = null;
	private Context context = null;
	/**
	 * State labels indexed by status minus one; filled once in the constructor.
	 */
	private String[] orderState = null;
	
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	
	/**
	 * The context must be an Activity, since getView casts it to one to reach its layout inflater.
	 */
	public MyOrderListAdapter(Context context){
		this.context = context;
		orderState = this.context.getResources().getStringArray(
				R.array.str_array_state);
	}
	
	/**
	 * Only swaps the reference; the list does not redraw until the caller notifies the adapter of
	 * the change.
	 */
	public void setMyOrderList(ArrayList<MyOrderMoreReturn> myOrderList) {
		this.myOrderList = myOrderList;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.BaseAdapter#getCount()
	 */
	@Override
	public int getCount() {
		return myOrderList == null ? 0 : myOrderList.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.BaseAdapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.BaseAdapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.BaseAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// child views are looked up once and stored in the tag.
		if (convertView == null) {
			convertView = ((Activity)context).getLayoutInflater().inflate(
					R.layout.view_my_order_list_item, parent,
					false);
			ViewHolder holder = new ViewHolder();
			holder.itemImage = (ImageView) convertView
					.findViewById(R.id.itemImage);
			holder.txtOrderName = (TextView) convertView
					.findViewById(R.id.txtOrderName);
			holder.txtOrderCode = (TextView) convertView
					.findViewById(R.id.txtOrderCode);
			holder.txtOrderNumber = (TextView) convertView
					.findViewById(R.id.txtOrderNumber);
			holder.txtAllPrice = (TextView) convertView
					.findViewById(R.id.txtAllPrice);
			holder.txtOrderState =(TextView)convertView
					.findViewById(R.id.txtOrderState);
			holder.txtOrderDate = (TextView)convertView
					.findViewById(R.id.txtOrderDate);
			convertView.setTag(holder);
		}

		// Every field below is set on each call because a recycled row still shows the previous
		// order's values.
		final ViewHolder holder =(ViewHolder) convertView
				.getTag();
		MyOrderMoreReturn myOrder = myOrderList.get(position);
		ImageLoader.getInstance().displayImage(myOrder.getImgurl(),
				holder.itemImage, Constants.displayImageOptionsList,
				animateFirstListener);
		
		holder.txtOrderName.setText(MySystemTools.getShortString(
				myOrder.getName(), 10));
		holder.txtOrderCode.setText(myOrder.getAccessorderno());
		holder.txtOrderNumber.setText(String.valueOf(myOrder.getNum()));
		// orderfee is in cents: 1250 shows as the currency flag followed by 12.50.
		holder.txtAllPrice.setText(String.format("%s%.2f", 
				context.getResources().getString(R.string.str_flag_rmb),
				Float.valueOf(myOrder.getOrderfee()) * 0.01));
		// A status of zero or below shows the failed label; a positive status picks the array
		// entry one below it, so status 2 shows orderState[1].
		String myOrderState=context.getResources().getString(R.string.str_order_state_failed);
		if(myOrder.getStatus()>0){
			myOrderState=orderState[myOrder.getStatus() - 1];
		}
		holder.txtOrderState.setText(myOrderState);
		holder.txtOrderDate.setText(MySystemTools.getStringDate("yyyyMMddHHmmss",
				"yyyy-MM-dd HH:mm:ss", myOrder.getCreatedatetime()));
		return convertView;
	}
	
	private class ViewHolder {
		public ImageView itemImage;
		public TextView txtOrderName;
		public TextView txtOrderCode;
		public TextView txtOrderNumber;
		public TextView txtAllPrice;
		public TextView txtOrderState;
		public TextView txtOrderDate;
	}
}
