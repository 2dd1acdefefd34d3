/*
 * Lists the coupons a seat order may apply on its confirmation screen, taken once at construction
 * from the buySeatOrderReturn in the GlobeObjectData singleton, which must be set by then. Each
 * row shows the coupon's name, a value string whose form depends on the coupon type, and a choose
 * mark taken from its selected flag. Rows are inflated once and reused through a ViewHolder stored
 * in the view's tag.
 */
package com.dradavik.tmidy.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.framework.util.MyBigDecimal;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.model.BuySeatOrderSpecialTicketReturn;
import com.dradavik.tmidy.res.R;

import java.util.ArrayList;

/**
 * OrderConfirmMenuSpecialTicketListAdapter class
 * 选座订单确认页面选择红包、代金券、券列表适配器
 */
public class OrderConfirmMenuSpecialTicketListAdapter extends BaseAdapter {
    private ArrayList<BuySeatOrderSpecialTicketReturn> coupons = null;
    private Context context = null;

	/**
	 * 构造函数
	 */
	public OrderConfirmMenuSpecialTicketListAdapter(Context context) {
		// Keeps the list held by the shared order, so selection changes made on its items show on
		// the next redraw.
		this.coupons = GlobeObjectData.getInstance().buySeatOrderReturn
				.getCoupons();
		this.context = context;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return coupons != null ? coupons.size() : 0;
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
		// Inflates the row only when no recycled view is offered; the context must be an Activity
		// for the cast.
		if (convertView == null) {
			convertView = ((Activity) context).getLayoutInflater().inflate(
					R.layout.view_special_ticket_list_item, parent,
					false);
			ViewHolder holder = new ViewHolder();
			holder.txtTicketName = (TextView) convertView
					.findViewById(R.id.txtTicketName);
			holder.txtTicketInfo = (TextView) convertView
					.findViewById(R.id.txtTicketInfo);
			holder.txtTicketState = (TextView) convertView
					.findViewById(R.id.txtTicketState);
			holder.txtTicketEndTime = (TextView) convertView
					.findViewById(R.id.txtTicketEndTime);
			holder.imgSelectState = (ImageView) convertView
					.findViewById(R.id.imgSelectState);
			
			convertView.setTag(holder);
		}

		final ViewHolder holder =(ViewHolder) convertView.getTag();
		BuySeatOrderSpecialTicketReturn ticket = coupons.get(position);
		holder.txtTicketName.setText(ticket.getName());
		holder.txtTicketInfo.setVisibility(View.INVISIBLE);
		holder.txtTicketState.setVisibility(View.INVISIBLE);
		// Starts empty so an unknown type leaves the value field blank instead of showing the
		// previous row's text.
		String strValue = "";
		switch (ticket.getType()) {
		// Types 1 and 3 treat the value as cents: 1250 shows as 12.50 followed by the unit string.
		case 1:
			strValue = String.format("%.2f%s", 
					ticket.getValue() * 0.01,
					context.getString(R.string.str_unit_rmb));
			break;
		case 2:
			// Type 2 passes the value and 10 to MyBigDecimal.twoValueMul, formats the result with
			// getBigDecimalString(1), and appends the cut label.
			strValue = String.format("%s%s", 
					MyBigDecimal.twoValueMul(new MyBigDecimal(
							Float.toString(ticket.getValue())),
							new MyBigDecimal("10")).getBigDecimalString(1),
					context.getString(R.string.str_money_ticket_cut));
			break;
		case 3:
			strValue = String.format("%.2f%s", 
					ticket.getValue() * 0.01,
					context.getString(R.string.str_unit_rmb));
			break;
		default:
			break;
		}
		holder.txtTicketEndTime.setText(strValue);
		holder.imgSelectState.setImageResource(ticket.isSelected() ? 
				R.drawable.flag_choose_1 : R.drawable.flag_choose_0);
		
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
