/*
 * Static builders for the app's modal popups: ticket quantity, feedback, server address, movie and
 * cinema reviews, a year/month picker, image source choice, QR result, a picture/video grid and a
 * full-screen picture. Every builder except showPictureWin first closes the popup held in
 * GlobeObject's shared popupWindow slot. It then inflates its layout into a new focusable
 * PopupWindow, stores it back in that slot, wires its buttons and the back key, and shows it
 * inside a try block that drops any failure. Most confirm buttons hand input to a DAO call with a
 * wait message and then close the popup. Required fields left empty post an error or log message
 * and keep the popup open. showPictureWin uses a second slot, popupWindowSecond, so a picture can
 * open above the grid popup without closing it.
 */
package com.dradavik.tmidy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.PaintDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.framework.activity.ActivityBase;
import com.google.framework.activity.ActivityVideo;
import com.google.framework.constants.CommandCode;
import com.google.framework.constants.GlobeObject;
import com.google.framework.util.MyPictureTools;
import com.google.framework.util.MySystemPopupWindow;
import com.google.framework.util.MySystemTools;
import com.dradavik.tmidy.constants.Constants;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.control.MoviePictureVideoGridViewAdapter;
import com.dradavik.tmidy.model.ActivityListReturn;
import com.dradavik.tmidy.model.ActivityMoneyTicketListReturn;
import com.dradavik.tmidy.model.CinemaListReturn;
import com.dradavik.tmidy.model.CinemaMoneyTicketListReturn;
import com.dradavik.tmidy.model.MovieSeekMorePictureVideoReturn;
import com.dradavik.tmidy.model.dao.BuyDao;
import com.dradavik.tmidy.model.dao.CinemaSeekDao;
import com.dradavik.tmidy.model.dao.MovieSeekDao;
import com.dradavik.tmidy.model.dao.MyDao;
import com.dradavik.tmidy.res.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.Date;
import java.util.regex.Pattern;

/**
 * Holds only static builder methods and one callback interface and has no fields of its own; all
 * popup state lives in GlobeObject's popupWindow, popupWindowSecond and isPictureSelect.
 */
public class MyPopupWindow extends MySystemPopupWindow {
	/**
	 * Asks how many paper tickets to buy for a cinema money ticket. The seek bar value, held at 1
	 * or more, is sent to BuyDao.BuyPaperOrder as the quantity, together with the money ticket id
	 * and the cinema id; an empty string fills the activity-id argument.
	 */
	public static void showPaperNumWin(final Context context, final View parentView, final CinemaMoneyTicketListReturn moneyTicketMore, final CinemaListReturn cinemaMore) {
		// Closing the popup still in the shared slot before replacing it matters: once the field
		// is overwritten, the old PopupWindow would stay on screen with no reference left in
		// GlobeObject to dismiss it.
		GlobeObject.getInstance().closePopup();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewPaperNum = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_paper_num, null, true);
		// FILL_PARENT on both axes with focusable set to true makes the popup cover the screen and
		// take key input, which the root view's key listener below needs in order to see BACK.
		GlobeObject.getInstance().popupWindow = new PopupWindow(viewPaperNum, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		// A PaintDrawable of color 0 is fully transparent; a non-null background is what lets a
		// PopupWindow react to outside touches and the back key on older platform versions.
		GlobeObject.getInstance().popupWindow.setBackgroundDrawable(new PaintDrawable(0));

		final TextView txtNum = (TextView) viewPaperNum.findViewById(R.id.txtNum);
		final SeekBar seekBarNum = (SeekBar) viewPaperNum.findViewById(R.id.seekBarNum);

		final Button btnConfirm = (Button) viewPaperNum.findViewById(R.id.btnConfirm);
		final Button btnCancel = (Button) viewPaperNum.findViewById(R.id.btnCancel);

		// The change listener is attached only later, so the label is filled by hand here;
		// progress 1 shows as "1" followed by the paper-ticket unit string.
		seekBarNum.setProgress(1);
		txtNum.setText(seekBarNum.getProgress() + context.getResources().getString(R.string.str_unit_paper_ticket));

		// There is no action check, so both the press and the release of BACK reach closePopup;
		// returning false leaves the event unconsumed.
		viewPaperNum.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopup();
				}
				return false;
			}
		});
		seekBarNum.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// Dragging to 0 calls setProgress(1), which fires this listener again with 1. The
			// label is built from getProgress rather than the progress argument, so both passes
			// show the clamped value. Example: a drag to 0 shows "1" plus the unit; a drag to 5
			// shows "5" plus the unit.
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (progress < 1) {
					seekBarNum.setProgress(1);
				}
				txtNum.setText(seekBarNum.getProgress() + context.getResources().getString(R.string.str_unit_paper_ticket));
			}
		});
		// Sends the money ticket id, the cinema id and the current quantity, then closes the popup
		// in the same click.
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BuyDao.BuyPaperOrder(moneyTicketMore.getId(), cinemaMore.getId(), seekBarNum.getProgress(), "", context.getResources().getString(R.string.info_wait));
				GlobeObject.getInstance().closePopup();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopup();
			}
		});
		// Any exception from setting the animation, showing or updating is caught and dropped. A
		// failure leaves popupWindow assigned but not on screen, and the caller gets no signal.
		try {
			GlobeObject.getInstance().popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
			GlobeObject.getInstance().popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			GlobeObject.getInstance().popupWindow.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Same quantity popup as showPaperNumWin, but for an activity money ticket. Confirm passes -1
	 * in place of the cinema id and puts the activity id in the string argument that the cinema
	 * version leaves empty.
	 */
	public static void showActivityPaperNumWin(final Context context, final View parentView, final ActivityMoneyTicketListReturn moneyTicketMore, final ActivityListReturn activityMore) {
		GlobeObject.getInstance().closePopup();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewPaperNum = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_paper_num, null, true);
		GlobeObject.getInstance().popupWindow = new PopupWindow(viewPaperNum, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		GlobeObject.getInstance().popupWindow.setBackgroundDrawable(new PaintDrawable(0));

		final TextView txtNum = (TextView) viewPaperNum.findViewById(R.id.txtNum);
		final SeekBar seekBarNum = (SeekBar) viewPaperNum.findViewById(R.id.seekBarNum);

		final Button btnConfirm = (Button) viewPaperNum.findViewById(R.id.btnConfirm);
		final Button btnCancel = (Button) viewPaperNum.findViewById(R.id.btnCancel);

		seekBarNum.setProgress(1);
		txtNum.setText(seekBarNum.getProgress() + context.getResources().getString(R.string.str_unit_paper_ticket));

		viewPaperNum.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopup();
				}
				return false;
			}
		});
		seekBarNum.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Same clamp as the cinema version: progress below 1 is reset to 1, and the label
				// follows getProgress.
				if (progress < 1) {
					seekBarNum.setProgress(1);
				}
				txtNum.setText(seekBarNum.getProgress() + context.getResources().getString(R.string.str_unit_paper_ticket));
			}
		});
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Argument order matches the cinema call: money ticket id, cinema id (-1 here),
				// quantity, activity id, then the wait text.
				BuyDao.BuyPaperOrder(moneyTicketMore.getId(), -1, seekBarNum.getProgress(), activityMore.getId(), context.getResources().getString(R.string.info_wait));
				GlobeObject.getInstance().closePopup();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopup();
			}
		});
		try {
			GlobeObject.getInstance().popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
			GlobeObject.getInstance().popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			GlobeObject.getInstance().popupWindow.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Feedback popup. Confirm hides the soft keyboard first. Empty text posts COMMAND_SYSTEM_ERROR with a
	 * prompt to ActivityBase.myHandler and leaves the popup open. Any other text is submitted, and
	 * then the popup closes.
	 */
	public static void showSuggestionWin(final Context context, final View parentView) {
		GlobeObject.getInstance().closePopup();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewSuggestion = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_suggestion, null, true);
		GlobeObject.getInstance().popupWindow = new PopupWindow(viewSuggestion, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		GlobeObject.getInstance().popupWindow.setBackgroundDrawable(new PaintDrawable(0));

		final EditText txtSuggestion = (EditText) viewSuggestion.findViewById(R.id.txtSuggestion);

		final Button btnConfirm = (Button) viewSuggestion.findViewById(R.id.btnConfirm);
		final Button btnCancel = (Button) viewSuggestion.findViewById(R.id.btnCancel);

		viewSuggestion.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopup();
				}
				return false;
			}
		});
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden on every confirm, including the empty case that keeps the
				// popup open.
				imm.hideSoftInputFromWindow(viewSuggestion.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				// Only an exactly empty string is refused; text made only of spaces passes and is
				// sent as typed.
				if (txtSuggestion.getText().toString().equals("")) {
					MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler, CommandCode.COMMAND_SYSTEM_ERROR, MySystemTools.getString(R.string.info_need_suggestion_text)));
				} else {
					MyDao.Suggestion(txtSuggestion.getText().toString(), MySystemTools.getString(R.string.info_wait));
					GlobeObject.getInstance().closePopup();
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopup();
			}
		});
		try {
			GlobeObject.getInstance().popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
			GlobeObject.getInstance().popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			GlobeObject.getInstance().popupWindow.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Lets the user set a server address through GlobeObject.setDebugAddress. The txtSuggestion
	 * field here takes a URL of the form shown in its hint.
	 */
	public static void showHappyWin(final Context context, final View parentView) {
		GlobeObject.getInstance().closePopup();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewSuggestion = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_happy, null, true);
		GlobeObject.getInstance().popupWindow = new PopupWindow(viewSuggestion, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		GlobeObject.getInstance().popupWindow.setBackgroundDrawable(new PaintDrawable(0));

		final EditText txtSuggestion = (EditText) viewSuggestion.findViewById(R.id.txtSuggestion);

		final Button btnConfirm = (Button) viewSuggestion.findViewById(R.id.btnConfirm);
		final Button btnCancel = (Button) viewSuggestion.findViewById(R.id.btnCancel);

		txtSuggestion.setHint("http://ip:port");
		// The field is prefilled only when GlobeObject.DEBUG is set; otherwise only the hint
		// shows.
		if (GlobeObject.DEBUG) {
			txtSuggestion.setText("http://203.0.113.10:80");
		}
		viewSuggestion.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopup();
				}
				return false;
			}
		});
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(viewSuggestion.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				// Empty input logs a prompt through MySystemTools.logCat and keeps the popup open.
				if (txtSuggestion.getText().toString().equals("")) {
					MySystemTools.logCat("Please input address!", context, true);
				} else if (Pattern.matches("^[hH][tT]{2}[pP]://[a-zA-Z0-9.:-]+[a-zA-Z0-9]$", txtSuggestion.getText().toString())) {
					// On a match the text goes to setDebugAddress, a confirmation goes through
					// logCat, and the popup closes.
					GlobeObject.getInstance().setDebugAddress(txtSuggestion.getText().toString());
					MySystemTools.logCat("The success of the operation!", context, true);
					GlobeObject.getInstance().closePopup();
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopup();
			}
		});
		try {
			GlobeObject.getInstance().popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
			GlobeObject.getInstance().popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			GlobeObject.getInstance().popupWindow.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Collects a score and review text for the film with id filmid and submits them through
	 * MovieSeekDao.MovieReview. An empty review posts COMMAND_SYSTEM_ERROR to
	 * ActivityBase.myHandler and keeps the popup open.
	 */
	public static void showMovieReviewWin(final Context context, final View parentView, final int filmid) {
		GlobeObject.getInstance().closePopup();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewMovieReview = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_movie_review, null, true);
		GlobeObject.getInstance().popupWindow = new PopupWindow(viewMovieReview, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		GlobeObject.getInstance().popupWindow.setBackgroundDrawable(new PaintDrawable(0));

		final RatingBar ratingBarMovieLevel = (RatingBar) viewMovieReview.findViewById(R.id.ratingBarMovieLevel);
		final TextView txtMovieLevel = (TextView) viewMovieReview.findViewById(R.id.txtMovieLevel);

		final EditText txtUserReview = (EditText) viewMovieReview.findViewById(R.id.txtUserReview);

		final Button btnReview = (Button) viewMovieReview.findViewById(R.id.btnReview);
		final Button btnCancel = (Button) viewMovieReview.findViewById(R.id.btnCancel);

		viewMovieReview.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopup();
				}
				return false;
			}
		});
		ratingBarMovieLevel.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// The score shown is the star rating doubled and floored, so half-star steps
				// become whole numbers: 3.5 stars gives 7, 2.0 gives 4, and 3.3 would give 6.
				txtMovieLevel.setText(String.valueOf((int) Math.floor(rating * 2)));
			}
		});
		// Set once by hand because the listener fires only on later changes; this keeps the label
		// matched to the bar's starting rating.
		txtMovieLevel.setText(String.valueOf((int) Math.floor(ratingBarMovieLevel.getRating() * 2)));
		btnReview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// As in the feedback popup, only an exactly empty string is refused. Here the
				// keyboard is not hidden first.
				if (txtUserReview.getText().toString().equals("")) {
					MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler, CommandCode.COMMAND_SYSTEM_ERROR, MySystemTools.getString(R.string.info_need_say_text)));
				} else {
					// The score is recomputed from the bar at click time with the same doubling,
					// so it matches the label the user sees.
					MovieSeekDao.MovieReview(filmid, (int) Math.floor(ratingBarMovieLevel.getRating() * 2), txtUserReview.getText().toString(), MySystemTools.getString(R.string.info_wait));
					GlobeObject.getInstance().closePopup();
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopup();
			}
		});
		try {
			GlobeObject.getInstance().popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
			GlobeObject.getInstance().popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			GlobeObject.getInstance().popupWindow.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Callback given to showQRCodeResultWin. Its confirm button calls popupWinFunction with the
	 * result text as the argument, after the popup has closed.
	 */
	public interface MyPopupWindowFunction {
		public void popupWinFunction(Object obj);
	}

	/**
	 * Cinema counterpart of showMovieReviewWin, using the same layout and the same doubled-star
	 * score. It submits through CinemaSeekDao.CinemaReview and passes 0 for the two arguments
	 * between the score and the text.
	 */
	public static void showCinemaReviewWin(final Context context, final View parentView, final int cinemaid) {
		GlobeObject.getInstance().closePopup();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewMovieReview = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_movie_review, null, true);
		GlobeObject.getInstance().popupWindow = new PopupWindow(viewMovieReview, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		GlobeObject.getInstance().popupWindow.setBackgroundDrawable(new PaintDrawable(0));

		final RatingBar ratingBarMovieLevel = (RatingBar) viewMovieReview.findViewById(R.id.ratingBarMovieLevel);
		final TextView txtMovieLevel = (TextView) viewMovieReview.findViewById(R.id.txtMovieLevel);

		final EditText txtUserReview = (EditText) viewMovieReview.findViewById(R.id.txtUserReview);

		final Button btnReview = (Button) viewMovieReview.findViewById(R.id.btnReview);
		final Button btnCancel = (Button) viewMovieReview.findViewById(R.id.btnCancel);

		viewMovieReview.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopup();
				}
				return false;
			}
		});
		ratingBarMovieLevel.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// Same doubling and flooring as the movie review: 4.5 stars shows 9.
				txtMovieLevel.setText(String.valueOf((int) Math.floor(rating * 2)));
			}
		});

		txtMovieLevel.setText(String.valueOf((int) Math.floor(ratingBarMovieLevel.getRating() * 2)));
		btnReview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (txtUserReview.getText().toString().equals("")) {
					MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler, CommandCode.COMMAND_SYSTEM_ERROR, MySystemTools.getString(R.string.info_need_say_text)));
				} else {
					CinemaSeekDao.CinemaReview(cinemaid, (int) Math.floor(ratingBarMovieLevel.getRating() * 2), 0, 0, txtUserReview.getText().toString(), MySystemTools.getString(R.string.info_wait));
					GlobeObject.getInstance().closePopup();
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopup();
			}
		});
		try {
			GlobeObject.getInstance().popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
			GlobeObject.getInstance().popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			GlobeObject.getInstance().popupWindow.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Drops a year/month picker just below btnDate, as wide as the button. It reads the starting
	 * year and month from the button's text and lets the user step or type them within bounds. On
	 * OK it writes the chosen month back to the button and reloads the order list for that month
	 * with orderType.
	 */
	public static void showDatePickerWin(final Context context, final View parentView, final Button btnDate, final int orderType) {
		GlobeObject.getInstance().closePopup();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewDatePicker = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_date_picker, null, true);
		// The width comes from btnDate.getWidth(), so the button must already be laid out; before
		// layout that width is 0.
		GlobeObject.getInstance().popupWindow = new PopupWindow(viewDatePicker, btnDate.getWidth(), LayoutParams.WRAP_CONTENT, true);
		GlobeObject.getInstance().popupWindow.setBackgroundDrawable(new PaintDrawable(0));

		final Button btnAddYear = (Button) viewDatePicker.findViewById(R.id.btnAddYear);
		final Button btnSubYear = (Button) viewDatePicker.findViewById(R.id.btnSubYear);

		final Button btnAddMonth = (Button) viewDatePicker.findViewById(R.id.btnAddMonth);
		final Button btnSubMonth = (Button) viewDatePicker.findViewById(R.id.btnSubMonth);

		final Button btnOk = (Button) viewDatePicker.findViewById(R.id.btnOk);

		final EditText editTextYear = (EditText) viewDatePicker.findViewById(R.id.editTextYear);
		final EditText editTextMonth = (EditText) viewDatePicker.findViewById(R.id.editTextMonth);

		Date nowDate = new Date();
		// The current year is the upper bound for typed years; the year watcher resets any later
		// year to it.
		final int nowYear = Integer.valueOf(MySystemTools.getStringFromDate("yyyy", nowDate));

		// btnDate's text must follow this pattern: a four-digit year, the year unit string, a
		// two-digit month, then the month unit string. Both parts are pulled out of the text with
		// it just below.
		String btnTimeFormat = "yyyy" + MySystemTools.getString(R.string.str_year) + "MM" + MySystemTools.getString(R.string.str_month);
		String initYear = MySystemTools.getStringDate(btnTimeFormat, "yyyy", btnDate.getText().toString());
		String initMonth = MySystemTools.getStringDate(btnTimeFormat, "MM", btnDate.getText().toString());

		// Integer.valueOf drops leading zeros, so a month of "03" shows as "3"; OK pads it back to
		// two digits.
		editTextYear.setText(String.valueOf(Integer.valueOf(initYear)));
		editTextMonth.setText(String.valueOf(Integer.valueOf(initMonth)));

		int[] location = new int[2];

		// getLocationOnScreen gives the button's top-left corner in screen pixels. Adding its
		// height moves the anchor to its bottom edge, where the popup's top-left corner is placed
		// with LEFT|TOP gravity.
		btnDate.getLocationOnScreen(location);
		location[1] += btnDate.getHeight();
		viewDatePicker.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopup();
				}
				return false;
			}
		});
		// Each step button hides the keyboard and adds or subtracts 1 from the field's number. The
		// field's watcher then clamps the result, so a step past a bound snaps back.
		btnAddYear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(viewDatePicker.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				editTextYear.setText(String.valueOf(Integer.valueOf(editTextYear.getText().toString()).intValue() + 1));
			}
		});
		btnSubYear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(viewDatePicker.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				editTextYear.setText(String.valueOf(Integer.valueOf(editTextYear.getText().toString()).intValue() - 1));
			}
		});
		btnAddMonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(viewDatePicker.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				// Example: at 12, adding gives 13, which the month watcher replaces with 12; at 1,
				// subtracting gives 0, which it replaces with 1.
				editTextMonth.setText(String.valueOf(Integer.valueOf(editTextMonth.getText().toString()).intValue() + 1));
			}
		});
		btnSubMonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(viewDatePicker.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				editTextMonth.setText(String.valueOf(Integer.valueOf(editTextMonth.getText().toString()).intValue() - 1));
			}
		});
		// Short input is normalized before formatting. A year under four characters becomes
		// "2000", and a one-character month gets a leading zero, so year text "999" with month "3"
		// gives "200003".
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String year = editTextYear.getText().toString();
				String month = editTextMonth.getText().toString();
				if (year.length() < 4) {
					year = "2000";
				}
				if (month.length() < 2) {
					month = "0" + month;
				}
				// The yyyyMM string is parsed and re-rendered in btnTimeFormat, so the button
				// shows the chosen year and month with their unit strings.
				btnDate.setText(MySystemTools.getStringDate("yyyyMM", btnTimeFormat, year + month));
				// The button text just written is converted back to yyyyMM and sent to
				// MyDao.MyOrderList with orderType, so the request uses exactly what the button
				// now shows.
				MyDao.MyOrderList(MySystemTools.getStringDate("yyyy" + context.getResources().getString(R.string.str_year) + "MM" + context.getResources().getString(R.string.str_month), "yyyyMM", btnDate.getText().toString()), orderType, context.getResources().getString(R.string.info_wait));

				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(viewDatePicker.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

				GlobeObject.getInstance().closePopup();
			}
		});
		editTextYear.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// A parse failure leaves newYear at 1. Text that is empty or starts with '0' is
			// replaced by "1". A value past nowYear, or text longer than four characters, is
			// replaced by nowYear; the length test also covers digit strings too long to parse as
			// an int. Each setText re-enters this watcher with a value that passes both checks, so
			// the re-entry ends after one round.
			@Override
			public void afterTextChanged(Editable s) {
				if (s != null && !s.equals("") && nowYear != -1) {
					int newYear = 1;
					try {
						newYear = Integer.parseInt(s.toString());
					} catch (NumberFormatException nfe) {
					}
					String year = s.toString();
					if (year.equals("") || year.charAt(0) == '0') {
						editTextYear.setText(String.valueOf(1));
					}
					if (newYear > nowYear || year.length() > 4) {
						editTextYear.setText(String.valueOf(nowYear));
					}
				}
			}
		});
		editTextMonth.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Same scheme with 12 as the ceiling: empty or leading-'0' text becomes "1", and a
			// value above 12 or text longer than two characters becomes "12". Starting inside 1
			// through 12, the step buttons therefore cannot leave that range. Example: "13"
			// becomes "12" and "0" becomes "1".
			@Override
			public void afterTextChanged(Editable s) {
				if (s != null && !s.equals("")) {
					int newMonth = 1;
					try {
						newMonth = Integer.parseInt(s.toString());
					} catch (NumberFormatException nfe) {
					}
					String month = s.toString();
					if (month.equals("") || month.charAt(0) == '0') {
						editTextMonth.setText(String.valueOf(1));
					}
					if (newMonth > 12 || month.length() > 2) {
						editTextMonth.setText(String.valueOf(12));
					}
				}
			}
		});
		try {
			GlobeObject.getInstance().popupWindow.setAnimationStyle(R.style.dialogWindowAnim);
			// Placed at the screen coordinates computed above, instead of being centered like the
			// other popups.
			GlobeObject.getInstance().popupWindow.showAtLocation(parentView, Gravity.LEFT | Gravity.TOP, location[0], location[1]);
			GlobeObject.getInstance().popupWindow.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Offers the btnImageTake and btnImageChoose options. Either button closes the popup and, 500
	 * ms later, calls MyPictureTools.imageChooseSwitch with 0 for the take button or 1 for the
	 * choose button.
	 */
	public static void showImageChooseWin(final Context context, final View parentView) {
		GlobeObject.getInstance().closePopup();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewImageChoose = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_image_choose, null, true);
		GlobeObject.getInstance().popupWindow = new PopupWindow(viewImageChoose, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		GlobeObject.getInstance().popupWindow.setBackgroundDrawable(new PaintDrawable(0));

		final Button btnImageTake = (Button) viewImageChoose.findViewById(R.id.btnImageTake);
		final Button btnImageChoose = (Button) viewImageChoose.findViewById(R.id.btnImageChoose);
		final Button btnCancel = (Button) viewImageChoose.findViewById(R.id.btnCancel);

		viewImageChoose.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopup();
				}
				return false;
			}
		});
		btnImageTake.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopup();
				// new Handler() binds to the looper of the thread running the click, the UI
				// thread, so the switch runs there after the delay, once closePopup has already
				// returned.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						MyPictureTools.imageChooseSwitch(context, 0);
					}
				}, 500);
			}
		});
		btnImageChoose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopup();

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						MyPictureTools.imageChooseSwitch(context, 1);
					}
				}, 500);
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopup();
			}
		});
		try {
			// Uses waitWindowAnim instead of dialogWindowAnim, as do the QR, grid and picture
			// popups.
			GlobeObject.getInstance().popupWindow.setAnimationStyle(R.style.waitWindowAnim);
			GlobeObject.getInstance().popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			GlobeObject.getInstance().popupWindow.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Shows a result's text and image. btnConfirmName, when non-null and non-empty, replaces the
	 * confirm button's label.
	 */
	public static void showQRCodeResultWin(final Context context, final View parentView, final String txtResult, final Bitmap imgResult, final String btnConfirmName, final MyPopupWindowFunction myPopupWindowFunction) {
		GlobeObject.getInstance().closePopup();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewQRCodeResult = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_qrcode, null, true);
		GlobeObject.getInstance().popupWindow = new PopupWindow(viewQRCodeResult, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		GlobeObject.getInstance().popupWindow.setBackgroundDrawable(new PaintDrawable(0));

		final TextView txtQRCodeResult = (TextView) viewQRCodeResult.findViewById(R.id.txtQRCodeResult);
		final ImageView imgQRCodeResult = (ImageView) viewQRCodeResult.findViewById(R.id.imgQRCodeResult);

		final Button btnConfirm = (Button) viewQRCodeResult.findViewById(R.id.btnConfirm);
		final Button btnCancel = (Button) viewQRCodeResult.findViewById(R.id.btnCancel);

		txtQRCodeResult.setText(txtResult);
		imgQRCodeResult.setImageBitmap(imgResult);
		if (btnConfirmName != null && !btnConfirmName.equals("")) {
			btnConfirm.setText(btnConfirmName);
		}

		viewQRCodeResult.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopup();
				}
				return false;
			}
		});
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup closes before the callback runs, so the callback can open another
				// popup in the shared slot without it being closed again here.
				GlobeObject.getInstance().closePopup();
				// The callback is skipped when it is null or when the result text is null or
				// empty.
				if (myPopupWindowFunction != null && txtResult != null && !txtResult.equals("")) {
					myPopupWindowFunction.popupWinFunction(txtResult);
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopup();
			}
		});
		try {
			GlobeObject.getInstance().popupWindow.setAnimationStyle(R.style.waitWindowAnim);
			GlobeObject.getInstance().popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			GlobeObject.getInstance().popupWindow.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Shows a grid of a movie's pictures or videos, with two tab buttons. The selected tab is kept
	 * in GlobeObject.isPictureSelect, which the item click reads to decide which GlobeObjectData
	 * list the clicked position indexes into.
	 */
	public static void showPictureVideoWin(final Context context, final View parentView, final boolean isPictureSelect) {
		GlobeObject.getInstance().closePopup();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewPictureVideo = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_picture_video, null, true);
		View emptyView = viewPictureVideo.findViewById(R.id.empty_view);

		GlobeObject.getInstance().popupWindow = new PopupWindow(viewPictureVideo, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		GlobeObject.getInstance().popupWindow.setBackgroundDrawable(new PaintDrawable(0));

		final Button btnMoviePicture = (Button) viewPictureVideo.findViewById(R.id.btnMoviePicture);
		final Button btnMovieVideo = (Button) viewPictureVideo.findViewById(R.id.btnMovieVideo);
		final GridView gridViewPictureVideo = (GridView) viewPictureVideo.findViewById(R.id.gridViewPictureVideo);

		// The position is used directly as an index into movieSeekMorePictureReturn or
		// movieSeekMoreVideoReturn, so the grid's items must line up one to one with the list the
		// flag selects. A picture opens showPictureWin in the second slot, leaving this grid open
		// beneath it. A video starts ActivityVideo with its URL and name as the "strVideoSource"
		// and "strVideoName" extras.
		final OnItemClickListener onItemClickListener = new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int positionId, long rowId) {
				if (GlobeObject.getInstance().isPictureSelect) {
					MovieSeekMorePictureVideoReturn moviePictureVideo = GlobeObjectData.getInstance().movieSeekMorePictureReturn.get(positionId);
					showPictureWin(context, parentView, moviePictureVideo.getUrlformobile());
				} else {
					MovieSeekMorePictureVideoReturn moviePictureVideo = GlobeObjectData.getInstance().movieSeekMoreVideoReturn.get(positionId);
					Intent intentActivityVideo = new Intent();
					intentActivityVideo.putExtra("strVideoSource", moviePictureVideo.getUrl());
					intentActivityVideo.putExtra("strVideoName", moviePictureVideo.getName());
					// The cast requires context to be an Activity; any other Context type throws
					// ClassCastException here.
					intentActivityVideo.setClass(context, ActivityVideo.class);
					((Activity) context).startActivity(intentActivityVideo);
				}
			}
		};
		final MoviePictureVideoGridViewAdapter gridViewAdapter = new MoviePictureVideoGridViewAdapter(context);

		// Switching tabs updates both buttons' selected state and the shared flag, then
		// notifyDataSetChanged makes the grid refresh from the adapter.
		btnMoviePicture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnMoviePicture.setSelected(true);
				btnMovieVideo.setSelected(false);
				GlobeObject.getInstance().isPictureSelect = true;
				gridViewAdapter.notifyDataSetChanged();
			}
		});
		btnMovieVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnMoviePicture.setSelected(false);
				btnMovieVideo.setSelected(true);
				GlobeObject.getInstance().isPictureSelect = false;
				gridViewAdapter.notifyDataSetChanged();
			}
		});
		// The starting tab comes from the isPictureSelect argument. Exactly one button is
		// selected, and the shared flag matches it before any item can be clicked.
		btnMoviePicture.setSelected(isPictureSelect);
		btnMovieVideo.setSelected(isPictureSelect ? false : true);
		GlobeObject.getInstance().isPictureSelect = isPictureSelect;

		// PauseOnScrollListener with both flags true pauses ImageLoader requests while the grid
		// scrolls and while it flings, and resumes them when it stops.
		gridViewPictureVideo.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		gridViewPictureVideo.setAdapter(gridViewAdapter);
		gridViewPictureVideo.setOnItemClickListener(onItemClickListener);
		// The layout's empty_view shows in place of the grid whenever the adapter reports no
		// items.
		gridViewPictureVideo.setEmptyView(emptyView);

		viewPictureVideo.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopup();
				}
				return false;
			}
		});
		try {
			GlobeObject.getInstance().popupWindow.setAnimationStyle(R.style.waitWindowAnim);
			GlobeObject.getInstance().popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			GlobeObject.getInstance().popupWindow.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Uses popupWindowSecond and its own close method so it can sit above the grid popup; BACK and
	 * cancel here close only this layer.
	 */
	public static void showPictureWin(final Context context, final View parentView, final String pictureUrl) {
		GlobeObject.getInstance().closePopupSecond();

		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final ViewGroup viewPicture = (ViewGroup) mLayoutInflater.inflate(R.layout.view_popup_window_picture, null, true);
		GlobeObject.getInstance().popupWindowSecond = new PopupWindow(viewPicture, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		GlobeObject.getInstance().popupWindowSecond.setBackgroundDrawable(new PaintDrawable(0));

		final ImageView imgItem = (ImageView) viewPicture.findViewById(R.id.imgItem);
		final Button btnCancel = (Button) viewPicture.findViewById(R.id.btnCancel);

		// Loads pictureUrl into imgItem with the displayImagePicture options. The listener sets
		// the bitmap once loading completes and does nothing on start, failure or cancel.
		ImageLoader.getInstance().displayImage(pictureUrl, imgItem, Constants.displayImagePicture, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				((ImageView) view).setImageBitmap(loadedImage);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
		viewPicture.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					GlobeObject.getInstance().closePopupSecond();
				}
				return false;
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobeObject.getInstance().closePopupSecond();
			}
		});
		try {
			GlobeObject.getInstance().popupWindowSecond.setAnimationStyle(R.style.waitWindowAnim);
			GlobeObject.getInstance().popupWindowSecond.showAtLocation(parentView, Gravity.CENTER, 0, 0);
			GlobeObject.getInstance().popupWindowSecond.update();
		} catch (Exception e) {
		}
	}
}
