/*
 * Lists purchasable cinema packages with an image, name, content, member price, struck-through
 * standard price and a quantity stepper. The decrease and add buttons share one click listener,
 * and each button carries its row position as a tag set in getView. The listener reads that tag
 * back, changes the count stored on the package record and calls notifyDataSetChanged so the rows
 * are redrawn from the records. Counts stay between 0 and the record's leftamount, and clicks are
 * ignored while GlobeObject reports an animation in progress.
 */
package com.dradavik.tmidy.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.framework.constants.GlobeObject;
import com.google.framework.util.MySystemTools;
import com.dradavik.tmidy.constants.Constants;
import com.dradavik.tmidy.model.CinemaPackageListReturn;
import com.dradavik.tmidy.res.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CinemaPackageListAdapter extends BaseAdapter {

	private ArrayList<CinemaPackageListReturn> cinemaPackageList = null;

	private Context context = null;

	/**
	 * One listener serves both buttons in every row; it tells rows apart by the position tag on
	 * the clicked button.
	 */
	private MyListener myListener = new MyListener();

	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener(
			false);

	public CinemaPackageListAdapter(
			ArrayList<CinemaPackageListReturn> cinemaPackageList, Context context) {

		this.context = context;

		this.cinemaPackageList = cinemaPackageList;

		myListener = new MyListener();
	}

	@Override
	public int getCount() {

		// A null list gives zero rows.
		return cinemaPackageList == null ? 0 : cinemaPackageList.size();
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

		View view = convertView;

		ViewHolder viewHolder = null;

		if (view == null) {
			view = ((Activity) context).getLayoutInflater().inflate(
					R.layout.view_cinema_package_list_item, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.itemImage = (ImageView) view
					.findViewById(R.id.itemImage);

			viewHolder.txtPackageName = (TextView) view
					.findViewById(R.id.txtPackageName);

			viewHolder.txtPackageInfo = (TextView) view
					.findViewById(R.id.txtPackageInfo);

			viewHolder.txtPackageMemberPrice = (TextView) view
					.findViewById(R.id.txtPackageMemberPrice);

			viewHolder.txtPackageStandPrice = (TextView) view
					.findViewById(R.id.txtPackageStandPrice);

			viewHolder.txtNumber = (EditText) view.findViewById(R.id.txtNumber);

			viewHolder.btnDecrease = (Button) view
					.findViewById(R.id.btnDecrease);

			viewHolder.btnAdd = (Button) view.findViewById(R.id.btnAdd);

			// Listeners are attached only when a row is inflated; that is enough because the
			// position is re-tagged on every binding.
			viewHolder.btnDecrease.setOnClickListener(myListener);

			viewHolder.btnAdd.setOnClickListener(myListener);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		CinemaPackageListReturn cinemaPackageData = cinemaPackageList
				.get(position);

		Object tag = viewHolder.itemImage.getTag();

		// The image is reloaded only when the ImageView's tag differs from this package's URL or
		// is null.
		if (tag == null
				|| !tag.toString().equals(cinemaPackageData.getImgurl()))
			ImageLoader.getInstance().displayImage(
					cinemaPackageData.getImgurl(), viewHolder.itemImage,
					Constants.displayImageOptionsList, animateFirstListener);

		viewHolder.txtPackageName.setText(cinemaPackageData.getName());

		viewHolder.txtPackageInfo.setText(cinemaPackageData.getPkgcontent());

		// Prices are in hundredths and divided exactly with BigDecimal, so 3550 prints as 35.5 and
		// 3500 as 35, unlike the fixed two decimals used for cinema prices.
		viewHolder.txtPackageMemberPrice.setText(new StringBuilder(context
				.getString(R.string.str_flag_rmb)).append(
				new BigDecimal(cinemaPackageData.getMemberprice() + "")
						.divide(new BigDecimal("100")).toPlainString())
				.toString());

		// setFlags replaces the paint flags with strike-through plus anti-aliasing on every
		// binding, so a recycled row always shows the line.
		viewHolder.txtPackageStandPrice.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

		viewHolder.txtPackageStandPrice.setText(new StringBuilder(context
				.getString(R.string.str_flag_rmb)).append(
				new BigDecimal(cinemaPackageData.getStandprice() + "")
						.divide(new BigDecimal("100")).toPlainString())
				.toString());

		viewHolder.txtNumber.setText(Integer.toString(
				cinemaPackageData.getCount(), 10));

		// The quantity field is read-only, so the count changes only through the two buttons.
		viewHolder.txtNumber.setEnabled(false);

		// These tags are how the shared listener finds the record for the clicked row.
		viewHolder.btnDecrease.setTag(position);

		viewHolder.btnAdd.setTag(position);

		return view;
	}

	private class MyListener implements View.OnClickListener {

		public MyListener() {

		}

		@Override
		public void onClick(View v) {

			// Clicks that arrive while GlobeObject reports an unfinished animation are dropped
			// without any change.
			if (GlobeObject.getInstance().isAnimationFinished()) {

				switch (v.getId()) {

				case R.id.btnDecrease:

					// The tag holds the row position set in getView.
					int positionDecrease = Integer.valueOf(v.getTag()
							.toString());

					CinemaPackageListReturn cinemaPackageDecrease = cinemaPackageList
							.get(positionDecrease);

					int countDecrease = cinemaPackageDecrease.getCount();

					// Decreasing stops at zero, so the count never goes negative.
					if (countDecrease > 0) {

						cinemaPackageDecrease.setCount(countDecrease - 1);

						CinemaPackageListAdapter.this.notifyDataSetChanged();
					}

					break;

				case R.id.btnAdd:

					int positionAdd = Integer
							.valueOf(v.getTag().toString());

					CinemaPackageListReturn cinemaPackageAdd = cinemaPackageList
							.get(positionAdd);

					int countAdd = cinemaPackageAdd.getCount();

					// Adding is allowed only below leftamount; for example, with leftamount 3 and
					// count 3, the max-package message is reported and the count stays 3.
					if (countAdd < cinemaPackageAdd.getLeftamount()) {

						cinemaPackageAdd.setCount(countAdd + 1);

						CinemaPackageListAdapter.this.notifyDataSetChanged();
					} else {

						MySystemTools.logCat(context
								.getString(R.string.info_package_max), context,
								true);
					}

					break;
				}
			}
		}
	}

	/**
	 * Caches the row's child views, including the stepper buttons that carry position tags.
	 */
	private class ViewHolder {

		public ImageView itemImage;

		public TextView txtPackageName;

		public TextView txtPackageInfo;

		public TextView txtPackageMemberPrice;

		public TextView txtPackageStandPrice;

		public EditText txtNumber;

		public Button btnDecrease;

		public Button btnAdd;
	}
}
