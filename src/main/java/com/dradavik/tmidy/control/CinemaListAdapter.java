/*
 * Renders a cinema list that mixes area header rows with cinema rows. An entry with a negative id
 * is a header that shows only its area name and is disabled through isEnabled. Cinema rows show
 * the name, score, two ticket-mode icons, the lowest price, a shortened address and, when both the
 * device location held in GlobeObjectData and the cinema's coordinates are present, the distance.
 * Rows are recycled through a ViewHolder, and every binding sets the visibility of both the header
 * text and the data group, so a view reused from the other kind of row is reset.
 */
package com.dradavik.tmidy.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.framework.util.MySystemTools;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.model.CinemaListReturn;
import com.dradavik.tmidy.res.R;

import java.util.ArrayList;

public class CinemaListAdapter extends BaseAdapter {

	private ArrayList<CinemaListReturn> returnCinemaList = null;

	private Context context = null;

	public CinemaListAdapter(ArrayList<CinemaListReturn> returnCinemaList,
			Context context) {

		this.returnCinemaList = returnCinemaList;

		this.context = context;
	}

	@Override
	public boolean isEnabled(int position) {

		// Header entries with negative ids cannot be clicked; all other rows fall back to
		// BaseAdapter, which returns true.
		return returnCinemaList.get(position).getId() < 0 ? false : super
				.isEnabled(position);
	}

	@Override
	public int getCount() {

		// A null list gives zero rows, so isEnabled and getView are never called with it.
		return returnCinemaList == null ? 0 : returnCinemaList.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position, not the cinema record.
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
			view = ((Activity) context).getLayoutInflater().inflate(
					R.layout.view_cinema_seek_list_item, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.viewData = (ViewGroup) view.findViewById(R.id.viewData);

			viewHolder.txtCinemaName = (TextView) view
					.findViewById(R.id.txtCinemaName);

			viewHolder.txtCinemaLevel = (TextView) view
					.findViewById(R.id.txtCinemaLevel);

			viewHolder.imgCinemaType1 = (ImageView) view
					.findViewById(R.id.imgCinemaType1);

			viewHolder.imgCinemaType2 = (ImageView) view
					.findViewById(R.id.imgCinemaType2);

			viewHolder.txtCinemaPrice = (TextView) view
					.findViewById(R.id.txtCinemaPrice);

			viewHolder.txtCinemaAddress = (TextView) view
					.findViewById(R.id.txtCinemaAddress);

			viewHolder.txtCinemaFar = (TextView) view
					.findViewById(R.id.txtCinemaFar);

			viewHolder.txtAreaName = (TextView) view
					.findViewById(R.id.txtAreaName);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		CinemaListReturn returnCinema = returnCinemaList.get(position);

		// Header branch: only the area name is visible, and the cinema details are collapsed with
		// GONE.
		if (returnCinema.getId() < 0) {

			viewHolder.txtAreaName.setVisibility(View.VISIBLE);

			viewHolder.viewData.setVisibility(View.GONE);

			viewHolder.txtAreaName.setText(returnCinema.getAreaname());
		} else {
			// Both visibilities are set again because the recycled view may last have shown a
			// header.
			viewHolder.viewData.setVisibility(View.VISIBLE);

			viewHolder.txtAreaName.setVisibility(View.GONE);

			viewHolder.txtCinemaName.setText(returnCinema.getName());

			viewHolder.txtCinemaLevel.setText(returnCinema.getScore());

			// Ticket mode 1 shows only the first icon, 2 shows only the second, 3 shows both, and
			// any other value shows neither.
			if (returnCinema.getTicketmode() == 1
					|| returnCinema.getTicketmode() == 3) {
				viewHolder.imgCinemaType1.setVisibility(View.VISIBLE);
			} else {
				viewHolder.imgCinemaType1.setVisibility(View.GONE);
			}

			if (returnCinema.getTicketmode() == 2
					|| returnCinema.getTicketmode() == 3) {
				viewHolder.imgCinemaType2.setVisibility(View.VISIBLE);
			} else {
				viewHolder.imgCinemaType2.setVisibility(View.GONE);
			}

			// The minimum price is in hundredths. For example, 3550 × 0.01 prints as 35.50 after
			// the currency sign.
			viewHolder.txtCinemaPrice.setText(new StringBuilder(context
					.getResources().getString(R.string.str_flag_rmb)).append(
					String.format("%.2f", returnCinema.getMinprice() * 0.01)).toString());

			// The address is shortened to 20 through getShortString.
			viewHolder.txtCinemaAddress.setText(MySystemTools.getShortString(
					returnCinema.getAddress(), 20));

			// Without a location, or for a cinema without coordinates, the text is cleared and
			// hidden. INVISIBLE keeps the row layout unchanged.
			if (GlobeObjectData.getInstance().locationData == null || returnCinema.getBdlatitude().equals("")
					|| returnCinema.getBdlongitude().equals("")) {
				viewHolder.txtCinemaFar.setText("");

				viewHolder.txtCinemaFar.setVisibility(View.INVISIBLE);
			} else {
				// Null or non-numeric coordinates throw. DistanceUtil returns metres, so 1234.5 m
				// shows as "<1.23km".
				viewHolder.txtCinemaFar.setText(new StringBuilder("<").append(
						String.format(
								"%.2f",
								DistanceUtil
										.getDistance(
												new LatLng(
														Double
																.parseDouble(returnCinema
																		.getBdlatitude()
																		.equals("") ? "0"
																		: returnCinema
																				.getBdlatitude()),
														Double
																.parseDouble(returnCinema
																		.getBdlongitude()
																		.equals("") ? "0"
																		: returnCinema
																				.getBdlongitude())),
												new LatLng(
														GlobeObjectData
																.getInstance().locationData.latitude,
														GlobeObjectData
																.getInstance().locationData.longitude)) * 0.001))
								.append("km").toString());

				// Made visible again because a recycled row may have been hidden by the branch
				// above.
				viewHolder.txtCinemaFar.setVisibility(View.VISIBLE);
			}
		}

		return view;
	}

	/**
	 * Caches each row's child views; viewData and txtAreaName are switched between the two row
	 * kinds.
	 */
	private class ViewHolder {

		public ViewGroup viewData;

		public TextView txtCinemaName;

		public TextView txtCinemaLevel;

		public ImageView imgCinemaType1;

		public ImageView imgCinemaType2;

		public TextView txtCinemaPrice;

		public TextView txtCinemaAddress;

		public TextView txtCinemaFar;

		public TextView txtAreaName;
	}
}
