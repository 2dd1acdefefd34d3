/*
 * Lists the cash coupons a seat order may use on its confirmation screen. The list is read from
 * the buySeatOrderReturn held by the GlobeObjectData singleton when the adapter is built, so that
 * order must already be set by then, and a later replacement of it is not picked up. Each row
 * shows only the coupon amount and a checked or unchecked mark taken from the coupon's selected
 * flag.
 */
package com.dradavik.tmidy.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.model.BuySeatOrderMoneyTicketReturn;
import com.dradavik.tmidy.res.R;

import java.util.ArrayList;

/**
 * OrderConfirmMenuMoneyTicketListAdapter class
 * 选座订单确认页面选择代金券列表适配器
 */
public class OrderConfirmMenuMoneyTicketListAdapter extends BaseAdapter {
	private ArrayList<BuySeatOrderMoneyTicketReturn> TMCASHCOUPONAPM = null;
	private Context context = null;

	/**
	 * The context must be an Activity, as getView casts it to reach the layout inflater.
	 */
	public OrderConfirmMenuMoneyTicketListAdapter(Context context) {
		this.TMCASHCOUPONAPM = GlobeObjectData.getInstance().buySeatOrderReturn
				.getTMCASHCOUPONAPM();
		this.context = context;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return TMCASHCOUPONAPM != null ? TMCASHCOUPONAPM.size() : 0;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return position;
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
					R.layout.view_money_ticket_list_item, parent,
					false);
			ViewHolder holder = new ViewHolder();
			holder.txtTicketName = (TextView) convertView.findViewById(R.id.txtTicketName);
			holder.txtTicketInfo = (TextView) convertView.findViewById(R.id.txtTicketInfo);
			holder.txtTicketState = (TextView) convertView.findViewById(R.id.txtTicketState);
			holder.txtTicketEndTime = (TextView) convertView.findViewById(R.id.txtTicketEndTime);
			holder.imgSelectState = (ImageView) convertView.findViewById(R.id.imgSelectState);
			
			convertView.setTag(holder);
		}

		final ViewHolder holder =(ViewHolder) convertView.getTag();
		// The coupon number is set but hidden below, and the info and state fields are hidden too,
		// so a row shows only the amount and the mark.
		BuySeatOrderMoneyTicketReturn ticket = TMCASHCOUPONAPM.get(position);
		holder.txtTicketName.setText(ticket.getCASHCOUPONNO());
		holder.txtTicketName.setVisibility(View.GONE);
		holder.txtTicketInfo.setVisibility(View.INVISIBLE);
		holder.txtTicketState.setVisibility(View.INVISIBLE);
		// The amount is stored in cents and shown in the end-time field: 500 becomes 5.00 followed
		// by the unit string.
		holder.txtTicketEndTime.setText(String.format("%.2f%s", 
				ticket.getCASHCOUPONMONEY() * 0.01,
				context.getString(R.string.str_unit_rmb)));
		// Reads the selected flag on every call, so toggling it on a coupon and redrawing the list
		// updates the mark.
		holder.imgSelectState.setImageResource(ticket.isSelected() ? 
				R.drawable.flag_checked_1 : R.drawable.flag_checked_0);
		
		return convertView;
	}

	private class ViewHolder {
		public TextView txtTicketName;
		public TextView txtTicketInfo;
		public TextView txtTicketState;
		public TextView txtTicketEndTime;
		public ImageView imgSelectState;
	}
}
