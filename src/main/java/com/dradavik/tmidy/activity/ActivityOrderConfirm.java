/*
 * Runs the order payment screen: it reads an order passed as JSON in the launching intent, lets
 * the user pick one of eight payment channels, applies points, coupons and cash vouchers, shows
 * the amount still due and submits the order. calculatePayCount rebuilds the totals from the goods
 * list and the selected discounts whenever a choice changes, and getPayCount, getCutCount and
 * getDeficiencyPaymentMoney derive every shown and submitted amount from those fields. Pressing
 * confirm may first lock a selected coupon; either the lock reply or the click itself then calls
 * orderConfirm, whose server reply reaches myHandleMessage through myHandler. A reply with code 1
 * starts the chosen payment client, and the Alipay and PayClient results lead to an order status
 * query whose reply decides whether a success result is returned. A countdown started in initPayUI
 * hides the confirm button when the order's time runs out.
 */
package com.dradavik.tmidy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.lib.PayResult;
import com.alipay.sdk.app.PayTask;
import com.citicbank.cyberpay.aidl.ICyberPayRegister;
import com.citicbank.cyberpay.util.PayClient;
import com.commsoft.cstpay.PayUtil;
import com.google.framework.activity.ActivityBase;
import com.google.framework.constants.CommandCode;
import com.google.framework.constants.GlobeObject;
import com.google.framework.http.OnHttpReturnFunction;
import com.google.framework.model.HttpJsonReturn;
import com.google.framework.rsa.RSAHelper;
import com.google.framework.util.MyBigDecimal;
import com.google.framework.util.MySystemTools;
import com.google.framework.util.MyTimeCount;
import com.google.framework.util.MyTimeFunction;
import com.google.gson.Gson;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.res.R;
import com.dradavik.tmidy.model.BuySeatOrderGoodReturn;
import com.dradavik.tmidy.model.BuySeatOrderMoneyTicketReturn;
import com.dradavik.tmidy.model.BuySeatOrderReturn;
import com.dradavik.tmidy.model.BuySeatOrderSpecialTicketReturn;
import com.dradavik.tmidy.model.MyOrderMoreReturn;
import com.dradavik.tmidy.model.OrderConfirmReturn;
import com.dradavik.tmidy.model.dao.BuyDao;
import com.dradavik.tmidy.model.dao.MyDao;
import com.dradavik.tmidy.model.dao.UserDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityOrderConfirm extends ActivityBase 
{
	private String TAG = "ActivityOrderConfirm";
	private Gson gson = new Gson();
	
	//-----List-----
	private ViewGroup parentView = null;
	//-----SubList_1-----
	private Button btnBack = null;
	private TextView txtTitle = null;
	private TextView txtTime = null;
	//-----SubList_3-----
	private Button btnPaySpecialTicket = null;
	private Button btnPayMoneyTicket = null;
	private Button btnPayScore = null;
	//-----SubList_4-----
	private LinearLayout viewPayList = null;
	//-----SubList_5-----
	private ViewGroup viewPayType0 = null;
	private Button btnPayType0 = null;
	private ImageView imgCheckPayType0 = null;
	//-----SubList_6-----
	private ViewGroup viewPayType1 = null;
	private Button btnPayType1 = null;
	private ImageView imgCheckPayType1 = null;
	//-----SubList_7-----
	private ViewGroup viewPayType2 = null;
	private Button btnPayType2 = null;
	private ImageView imgCheckPayType2 = null;
	//-----SubList_8-----
	private ViewGroup viewPayType3 = null;
	private Button btnPayType3 = null;
	private ImageView imgCheckPayType3 = null;
	//-----SubList_9-----
	private ViewGroup viewPayType4 = null;
	private Button btnPayType4 = null;
	private ImageView imgCheckPayType4 = null;
	//-----SubList_10-----
	private ViewGroup viewPayType5 = null;
	private Button btnPayType5 = null;
	private ImageView imgCheckPayType5 = null;
	//-----SubList_10-----
	private ViewGroup viewPayType6 = null;
	private Button btnPayType6 = null;
	private ImageView imgCheckPayType6 = null;
	//-----SubList_10-----
	private ViewGroup viewPayType7 = null;
	private Button btnPayType7 = null;
	private ImageView imgCheckPayType7 = null;
	//-----SubList_11-----
	private List<ImageView> imgCheckPayList = null;
	private ImageView imgPayFlag = null;
	private TextView txtPayName = null;
	private TextView txtPayInfo = null;
	private TextView txtPayCount = null;
	private TextView txtStop = null;
	private Button btnPayConfirm = null;
	
	//-----OrderConfirm-----
	private int payType = PAY_TYPE_BRIGHTEN_BANK;
	public static final int ORDER_CONFIRM_RESULT = 110;
	public final static String ORDER_COMFIRM_JSON_INFO = "jsonInfo";
	/**
	 * Extra put as true in the RESULT_OK intent in two cases: when the status query reports the
	 * order paid, and when the discounts cover the whole price so that no payment client is
	 * started.
	 */
	public static final String ORDER_COMFIRM_IS_SUCCESS_PAY = "isSuccessPay";
	
	//-----OrderConfirmMenu-----
	private static final int ORDER_CONFIRM_CODE = 214;
	/**
	 * Set from the menu's returned score and toggled by the score row in the list. It decides
	 * whether the score row is drawn, whether the score is part of getCutCount, and which score
	 * values orderConfirm sends.
	 */
	private boolean isUseScore = false;
	
	//-----PayUI-----
	public static final String PAY_SHOW_TYPE_ALL = "0";
	/**
	 * These strings are compared with the order's paymethod in initPayUI: "0" shows every channel
	 * row, and any other value shows only the row whose string matches it.
	 */
	public static final String PAY_SHOW_TYPE_CLIENT_YINLIAN = "1";
	public static final String PAY_SHOW_TYPE_WAP_ALIPAY = "2";
	public static final String PAY_SHOW_TYPE_WAP_JIANSHE = "3";
	public static final String PAY_SHOW_TYPE_CLIENT_ALIPAY = "4";
	public static final String PAY_SHOW_TYPE_ATTRACT_BANK = "5";
	public static final String PAY_SHOW_TYPE_PREFERRED_BANK = "6";
	public static final String PAY_SHOW_TYPE_BRIGHTEN_BANK="12";
	public static final String PAY_SHOW_TYPE_ZHONGXIN_BANK="8";
	/**
	 * The values payType can take. They differ from the row indexes: row 0 and btnPayType0 select
	 * PAY_TYPE_CLIENT_YINLIAN (1), row 2 selects PAY_TYPE_WAP_JIANSHE (0), and so on, so a
	 * maintainer must keep the click handler, initPayUI and changePayUI in step.
	 */
	public static final int PAY_TYPE_WAP_JIANSHE = 0;
	public static final int PAY_TYPE_CLIENT_YINLIAN = 1;
	public static final int PAY_TYPE_WAP_ALIPAY = 2;
	public static final int PAY_TYPE_CLIENT_ALIPAY = 3;
	public static final int PAY_TYPE_ATTRACT_BANK = 4;
	public static final int PAY_TYPE_BRIGHTEN_BANK = 5;
	public static final int PAY_TYPE_PREFERRED_BANK = 6;
	public static final int PAY_TYPE_ZHONGXIN_BANK=7;
	
	//-----PayCount-----
	private MyBigDecimal seatPayCount = null;
	/**
	 * Money totals are kept in hundredths of the displayed amount; every place that shows or
	 * submits money multiplies by 0.01, so a seat total of 3500 is shown as 35.
	 */
	private MyBigDecimal packagePayCount = null;
	/**
	 * Holds score points, not money. scoreToRmb converts it for display, and getCutCount
	 * multiplies that conversion by 100 to bring it into the same hundredths as the other totals.
	 */
	private MyBigDecimal scoreCutCount = null;
	private MyBigDecimal specialTicketCutCount = null;
	private MyBigDecimal moneyTicketCutCount = null;
	
	/**
	 * Summed from goods types 4, 5 and 6 in calculatePayCount; getPayCount does not read them.
	 */
	private MyBigDecimal attractBank = null;
	private MyBigDecimal preferredBank = null;
	private MyBigDecimal brightenBank=null;
	
	//--------------------
	private BuySeatOrderReturn buySeatOrderReturn = null;
	/**
	 * Created in initPayUI, which cancels any earlier instance first so that two countdowns never
	 * write to txtTime at once; onDestroy cancels it as well.
	 */
	private MyTimeCount orderTimeCount = null;
	private PayUtil payUtil = new PayUtil(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Cancelling here keeps further ticks and the finish callback from updating views of an
		// activity that is gone.
		if (orderTimeCount != null)
			orderTimeCount.cancel();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only RESULT_OK results are handled, so leaving the menu without confirming keeps the
		// previous score and selections.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode) 
			{
				case ORDER_CONFIRM_CODE:
					// Reset to zero before the returned score is added, so the menu's value
					// replaces the old one instead of adding to it.
					scoreCutCount = new MyBigDecimal("0");
					if (data != null)
					{
						String scoreTemp = data.getStringExtra("score");
						if (scoreTemp != null && !scoreTemp.equals(""))
						{
							scoreCutCount.add(new MyBigDecimal(scoreTemp));
						}
					}
					// isUseScore follows MyBigDecimal.isMax of the score against zero; a missing
					// or empty "score" extra leaves 0 compared with 0.
					isUseScore = MyBigDecimal.isMax(scoreCutCount, new MyBigDecimal("0"));
					// The list is rebuilt before the totals because the score row depends on
					// isUseScore, which has just changed, while calculatePayCount also writes the
					// amount due shown below the list.
					refreshListPayUI();
					calculatePayCount();
					break;
				//查询订单支付状态
				case 999:
				{
					Log.i(TAG, "支付.....pay");
					Log.i("TAG", buySeatOrderReturn.getOrdercreatetime() + "...time " + buySeatOrderReturn.getTMORDERID());
					// Request code 999 queries the order's state from the server; the reply is
					// posted under the same message code that payByClientCallback uses, so a
					// single case in myHandleMessage decides success for both.
					MyDao.MyOrderMore(buySeatOrderReturn.getOrdercreatetime(), 
							buySeatOrderReturn.getOrderid(),
							getString(R.string.info_wait),
							new OnHttpReturnFunction() 
							{
								@Override
								public void onHttpDataReturn(String requestResult) 
								{
									if (myHandler != null)
									{
										Log.i(TAG, "*******************XYZ**********************");
										myHandler.sendMessage(Message.obtain(myHandler, -117374975, requestResult));
									}
								}
							});
					break;
				}
				default:
					break;
			}
		}
	}
	
	//-----OnClickListener-----
	private View.OnClickListener clickListener = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			// Clicks that arrive while GlobeObject reports an animation still running are dropped
			// entirely.
			if (GlobeObject.getInstance().isAnimationFinished()) 
			{
				// Hides any open soft keyboard before acting on the click.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

				switch (v.getId()) 
				{
					case R.id.btnBack:
						goBack();
						break;
					// Each channel button stores its PAY_TYPE value through changePayUI and then
					// recalculates the total, because channel choice is part of the screen state
					// that orderConfirm reads later.
					case R.id.btnPayType0:
						changePayUI(PAY_TYPE_CLIENT_YINLIAN);
						calculatePayCount();
						break;
					case R.id.btnPayType1:
						changePayUI(PAY_TYPE_CLIENT_ALIPAY);
						calculatePayCount();
						break;
					case R.id.btnPayType2:
						changePayUI(PAY_TYPE_WAP_JIANSHE);
						calculatePayCount();
						break;
					case R.id.btnPayType3:
						changePayUI(PAY_TYPE_WAP_ALIPAY);
						calculatePayCount();
						break;
					case R.id.btnPayType4:
						changePayUI(PAY_TYPE_ATTRACT_BANK);
						calculatePayCount();
						break;
					case R.id.btnPayType5:
						changePayUI(PAY_TYPE_PREFERRED_BANK);
						calculatePayCount();
						break;
					case R.id.btnPayType6:
						changePayUI(PAY_TYPE_BRIGHTEN_BANK);
						calculatePayCount();
						break;
					case R.id.btnPayType7:
						changePayUI(PAY_TYPE_ZHONGXIN_BANK);
						calculatePayCount();
						break;
					case R.id.btnPaySpecialTicket:
						// Opens ActivityOrderConfirmMenu with menu type 0, 1 or 2; its answer
						// returns through onActivityResult under ORDER_CONFIRM_CODE.
						showOrderConfirmMenu(0);
						break;
					case R.id.btnPayMoneyTicket:
						showOrderConfirmMenu(1);
						break;
					case R.id.btnPayScore:
						showOrderConfirmMenu(2);
						break;
					case R.id.viewSelectItem:
					{
						// Rows built by refreshListPayUI carry a tag "type-id", for example
						// "1-A7": the part before the first hyphen picks score (0), coupon (1) or
						// cash voucher (2), and the text between the first and any second hyphen
						// is the id that is matched.
						Object tag = v.getTag();
						if (tag != null) 
						{
							String[] selectItemInfo = tag.toString().split("-");
							int selectItemType = Integer.valueOf(selectItemInfo[0]);
							String selectItemId = selectItemInfo[1];
							
							switch (selectItemType) 
							{
								//积分
								case 0:
									// Only the flag and the check icon change; the row stays on
									// screen until refreshListPayUI runs again.
									isUseScore = !isUseScore;
									((ImageView)v.findViewById(R.id.imgSelectCheck)).setImageResource(isUseScore ? R.drawable.flag_check_1 : R.drawable.flag_check_0);
									break;
								//优惠劵
								case 1:
								{
									// The id is looked up in getCoupons only, so a row drawn from
									// the couponselect fallback changes an entry of getCoupons
									// with that id, if there is one.
									ArrayList<BuySeatOrderSpecialTicketReturn> coupons = buySeatOrderReturn.getCoupons();
									for (BuySeatOrderSpecialTicketReturn specialTicket : coupons)
									{
										if (specialTicket.getId().equals(selectItemId))
										{
											specialTicket.setSelected(!specialTicket.isSelected());
											((ImageView)v.findViewById(R.id.imgSelectCheck)).setImageResource(specialTicket.isSelected() ? R.drawable.flag_check_1 : R.drawable.flag_check_0);
										}
									}
									break;
								}
								//代金劵
								case 2:
								{
									ArrayList<BuySeatOrderMoneyTicketReturn> TMCASHCOUPONAPM = buySeatOrderReturn.getTMCASHCOUPONAPM();
									for (BuySeatOrderMoneyTicketReturn moneyTicket : TMCASHCOUPONAPM)
									{
										if (moneyTicket.getCASHCOUPONNO().equals(selectItemId))
										{
											moneyTicket.setSelected(!moneyTicket.isSelected());
											((ImageView)v.findViewById(R.id.imgSelectCheck)).setImageResource(moneyTicket.isSelected() ? R.drawable.flag_check_1 : R.drawable.flag_check_0);
										}
									}
									break;
								}
							}
							
							// Recalculated after every row toggle so the displayed amount due
							// follows the new selection; the list itself is not rebuilt here.
							calculatePayCount();
						}
						break;
					}
					case R.id.btnPayConfirm:
					{
						// The flag false is written to the "name" preference store; the value that
						// decides the dialog is then read from the store returned by
						// getSharedPreferences().
						first = false;
						sp = context.getSharedPreferences("name",MODE_PRIVATE );
						SharedPreferences.Editor ed=sp.edit();
						ed.putBoolean("first", first);
						ed.commit();
						sp=getSharedPreferences();	
						// While that store holds false under "first" (also the default when
						// nothing was written) the reminder dialog is shown; once the negative
						// button has saved true there, later confirms go straight to the payment
						// branch below.
						Boolean isFirst = sp.getBoolean("first", first);
						if(!isFirst)
						{
							Log.d("prodev","弹出对话框");
							AlertDialog.Builder dialog = new AlertDialog.Builder(ActivityOrderConfirm.this);
							dialog.setTitle(getString(R.string.str_tips));
							dialog.setMessage(getString(R.string.str_seat_order_success));  
							dialog.setPositiveButton(getString(R.string.str_tips_i_konw),new DialogInterface.OnClickListener() 
							{
								public void onClick(DialogInterface pDialog, int which) 
								{
									
									// First payment locks at most one selected coupon; the lock
									// reply submits the order, else it is submitted here.
									if(GlobeObjectData.getInstance().isFirstPay())//是否为第一次支付
									{
										Log.d("prodev","首次支付 00");
										ArrayList<BuySeatOrderSpecialTicketReturn> coupons = buySeatOrderReturn.getCoupons();//优惠券List
										Log.i(TAG, "coupons支付返回的集合对象" +coupons);
										if (coupons != null && coupons.size() > 0) 
										{
											Log.d("prodev","check 优惠劵 00");
											boolean isLocked = false;
											for (BuySeatOrderSpecialTicketReturn specialTicket : coupons)
											{
												if (specialTicket.isSelected()) 
												{
													Log.d("prodev","优惠劵 锁定 00");
													UserDao.SpecialTicketLock(buySeatOrderReturn.getOrderid(), specialTicket.getId(), buySeatOrderReturn.getOrdercreatetime(), getString(R.string.info_wait));
													isLocked = true;
													break;
												}
											}
											Log.d("prodev","提交订单 00 00");
											if (!isLocked)
												orderConfirm();//锁定了优惠劵时由锁定返回提交
										}
										else
										{
											Log.d("prodev","提交订单 00 01");
											orderConfirm();
										}
									}	
									else
									{
										Log.d("prodev","重新支付 00");
										ArrayList<BuySeatOrderSpecialTicketReturn> couponselect = buySeatOrderReturn.getCouponselect();//优惠券List重新下单
										if (couponselect != null && couponselect.size() > 0) 
										{
											boolean isLocked = false;
											for (BuySeatOrderSpecialTicketReturn specialTicket : couponselect)
											{
												// Repeat payment locks the first selected couponselect
												// entry. The submit then comes from the lock reply
												// in myHandleMessage.
												if (specialTicket.isSelected()) 
												{
													//锁定优惠劵
													UserDao.SpecialTicketLock(buySeatOrderReturn.getOrderid(), specialTicket.getId(), buySeatOrderReturn.getOrdercreatetime(), getString(R.string.info_wait));
													isLocked = true;
													break;
												}
											}
											if (!isLocked)
												orderConfirm();//锁定了优惠劵时由锁定返回提交
										}
										else
										{
											Log.d("prodev","重新下订单 00");
											orderConfirm();
										}
									}
									pDialog.dismiss();//关闭对话框
								}
							});
							dialog.setNegativeButton("不再提醒", new DialogInterface.OnClickListener() 
							{
								@Override
								public void onClick(DialogInterface pDialog, int which) 
								{
									// sp refers to the store from getSharedPreferences() at this
									// point, so true is written where the next confirm click reads
									// "first".
									first = true;
									SharedPreferences.Editor ed=sp.edit();
									ed.putBoolean("first", first);
									ed.commit();
									pDialog.dismiss();
								}
							});
							AlertDialog alert = dialog.create();
							alert.show();
							break;
						}
						else
						{
							// Same coupon-lock-or-submit logic as the dialog's positive button,
							// run at once without asking.
							Log.d("prodev","不弹出对话框");
							if(GlobeObjectData.getInstance().isFirstPay())
							{
								Log.d("prodev","首次支付  01");
								ArrayList<BuySeatOrderSpecialTicketReturn> coupons = buySeatOrderReturn.getCoupons();//优惠券List
								Log.i(TAG, "coupons支付返回的集合对象" +coupons);
								// An empty or missing coupon list submits directly; otherwise only
								// the first selected coupon is locked and the loop stops, so a
								// second selected coupon is never locked.
								if (coupons != null && coupons.size() > 0) 
								{
									boolean isLocked = false;
									for (BuySeatOrderSpecialTicketReturn specialTicket : coupons)
									{
										Log.d("prodev","check 优惠劵  01");
										if (specialTicket.isSelected())
										{
											Log.d("prodev","锁定 优惠劵  01");
											UserDao.SpecialTicketLock(buySeatOrderReturn.getOrderid(), specialTicket.getId(), buySeatOrderReturn.getOrdercreatetime(), getString(R.string.info_wait));
											isLocked = true;
											break;
										}
									}
									Log.d("prodev","下订单 01  00");
									if (!isLocked)
										orderConfirm();//锁定了优惠劵时由锁定返回提交
								}
								else
								{
									Log.d("prodev","下订单 01  01");
									orderConfirm();
								}	
							}
							else 
							{
								Log.d("prodev","重新支付 01");
								ArrayList<BuySeatOrderSpecialTicketReturn> couponselect = buySeatOrderReturn.getCouponselect();//优惠券List重新下单
								if (couponselect != null && couponselect.size() > 0) 
								{
									Log.d("prodev","重新check y优惠劵");
									boolean isLocked = false;
									for (BuySeatOrderSpecialTicketReturn specialTicket : couponselect)
									{
										if (specialTicket.isSelected()) 
										{
											//锁定优惠劵
											UserDao.SpecialTicketLock(buySeatOrderReturn.getOrderid(), specialTicket.getId(), buySeatOrderReturn.getOrdercreatetime(), getString(R.string.info_wait));
											isLocked = true;
											break;
										}
									}
									if (!isLocked)
										orderConfirm();//锁定了优惠劵时由锁定返回提交
								}
								else
								{
									Log.d("prodev","重新下订单 01");
									orderConfirm();
								}
							}
						}
						break;
					}
				}
			}
		}
	};
	
	//--------------------
	private boolean first;
	/**
	 * Shared between the confirm click and its dialog buttons; sp is reassigned during each
	 * confirm click before the dialog can use it.
	 */
	private SharedPreferences sp;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean result = false;
		
		// The back key is routed to goBack and consumed, so it follows the same exit path as the
		// on-screen back button.
		if (keyCode ==KeyEvent.KEYCODE_BACK)
		{
			goBack();
			result = true;
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}
	
	@Override
	public void init() 
	{
		super.init();
		
		// Starts at zero so getCutCount and showOrderConfirmMenu have a value before the menu has
		// ever returned.
		scoreCutCount = new MyBigDecimal("0");
		// The intent must carry the order JSON under ORDER_COMFIRM_JSON_INFO; an order that cannot
		// be read closes the screen with the parse error.
		try {
			// The order object comes from the intent extra; every later method reads
			// buySeatOrderReturn, so it must be set before initPayUI and calculatePayCount run.
			buySeatOrderReturn = new BuySeatOrderReturn(getIntent().getStringExtra(ORDER_COMFIRM_JSON_INFO));
		} catch (JSONException e) {
			MySystemTools.logCat(getString(R.string.system_json_exception), this, true);
			buySeatOrderReturn = new BuySeatOrderReturn();
			goBack();
		}
		
		//如果不是首次支付，则默认勾选上次选择的优惠劵
		if (!GlobeObjectData.getInstance().isFirstPay())
		{
			// On a repeat payment the id of the first couponselect entry is taken and the coupon
			// with the same id in getCoupons is marked selected, so the previous choice appears
			// checked.
			String specialTicketSelectId = "";
			
			ArrayList<BuySeatOrderSpecialTicketReturn> coupon = buySeatOrderReturn.getCoupons();
			
			ArrayList<BuySeatOrderSpecialTicketReturn> couponSelect =  buySeatOrderReturn.getCouponselect();
			if (couponSelect != null && couponSelect.size() > 0) 
			{
				for (BuySeatOrderSpecialTicketReturn specialTicketSelect : couponSelect)
				{
					specialTicketSelectId = specialTicketSelect.getId();
					break;
				}
			}
			
			// An empty id means couponselect was empty or missing, and nothing is preselected.
			if (!specialTicketSelectId.equals("") && coupon != null && coupon.size() > 0) 
			{
				for (BuySeatOrderSpecialTicketReturn specialTicket : coupon) 
				{
					if (specialTicket.getId().equals(specialTicketSelectId))
					{
						specialTicket.setSelected(true);
						break;
					}
				}
			}
		}
		
		// The parsed order, with any preselection applied, is also stored in GlobeObjectData for
		// code outside this class.
		GlobeObjectData.getInstance().buySeatOrderReturn = buySeatOrderReturn;
	}
	
	@Override
	public void setBaseView() 
	{
		setContentView(R.layout.activity_order_confirm);
	}
	
	@Override
	public  void initControlView()
	{
		super.initControlView();
		
		//-----List-----
		parentView = (ViewGroup)findViewById(R.id.activityOrderConfirm);
		//-----SubList_1-----
		btnBack = (Button)findViewById(R.id.btnBack);
		txtTitle = (TextView)findViewById(R.id.txtTitle);
		txtTime = (TextView)findViewById(R.id.txtTime);
		
		btnBack.setOnClickListener(clickListener);
		txtTitle.setText(getString(R.string.btn_name_order_pay));
		// The time text uses a bundled font and shows "99:99" until the countdown's first tick
		// replaces it.
		txtTime.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/number_english_liquid.ttf"));
		txtTime.setText("99:99");
		
		//-----SubList_3-----
		btnPaySpecialTicket = (Button)findViewById(R.id.btnPaySpecialTicket);
		btnPayMoneyTicket = (Button)findViewById(R.id.btnPayMoneyTicket);
		btnPayScore = (Button)findViewById(R.id.btnPayScore);
		
		btnPaySpecialTicket.setOnClickListener(clickListener);
		btnPayMoneyTicket.setOnClickListener(clickListener);
		btnPayScore.setOnClickListener(clickListener);
		
		//-----SubList_4-----
		viewPayList = (LinearLayout)findViewById(R.id.viewPayList);
		
		//-----SubList_5-----
		viewPayType0 = (ViewGroup)findViewById(R.id.viewPayType0);
		btnPayType0 = (Button)findViewById(R.id.btnPayType0);
		imgCheckPayType0 = (ImageView)findViewById(R.id.imgCheckPayType0);
		
		
		//-----SubList_6-----
		viewPayType1 = (ViewGroup)findViewById(R.id.viewPayType1);
		btnPayType1 = (Button)findViewById(R.id.btnPayType1);
		imgCheckPayType1 = (ImageView)findViewById(R.id.imgCheckPayType1);
		
		//-----SubList_7-----
		viewPayType2 = (ViewGroup)findViewById(R.id.viewPayType2);
		btnPayType2 = (Button)findViewById(R.id.btnPayType2);
		imgCheckPayType2 = (ImageView)findViewById(R.id.imgCheckPayType2);
		
		//-----SubList_8-----
		viewPayType3 = (ViewGroup)findViewById(R.id.viewPayType3);
		btnPayType3 = (Button)findViewById(R.id.btnPayType3);
		imgCheckPayType3 = (ImageView)findViewById(R.id.imgCheckPayType3);
		
		//-----SubList_5-----
		viewPayType4 = (ViewGroup)findViewById(R.id.viewPayType4);
		btnPayType4 = (Button)findViewById(R.id.btnPayType4);
		imgCheckPayType4 = (ImageView)findViewById(R.id.imgCheckPayType4);
		
		//-----SubList_5-----
		viewPayType5 = (ViewGroup)findViewById(R.id.viewPayType5);
		btnPayType5 = (Button)findViewById(R.id.btnPayType5);
		imgCheckPayType5 = (ImageView)findViewById(R.id.imgCheckPayType5);
		
		viewPayType6 = (ViewGroup)findViewById(R.id.viewPayType6);
		btnPayType6 = (Button)findViewById(R.id.btnPayType6);
		imgCheckPayType6 = (ImageView)findViewById(R.id.imgCheckPayType6);
		
		viewPayType7 = (ViewGroup)findViewById(R.id.viewPayType7);
		btnPayType7 = (Button)findViewById(R.id.btnPayType7);
		imgCheckPayType7 = (ImageView)findViewById(R.id.imgCheckPayType7);
		
		// Removes whatever the layout placed in the list; refreshListPayUI fills it again from the
		// current selections.
		viewPayList.removeAllViews();
		
		btnPayType0.setOnClickListener(clickListener);
		btnPayType1.setOnClickListener(clickListener);
		btnPayType2.setOnClickListener(clickListener);
		btnPayType3.setOnClickListener(clickListener);
		btnPayType4.setOnClickListener(clickListener);
		btnPayType5.setOnClickListener(clickListener);
		btnPayType6.setOnClickListener(clickListener);
		btnPayType7.setOnClickListener(clickListener);
		
		//-----SubList_8-----
		imgCheckPayList = new ArrayList<ImageView>();
		// The list holds the check images in row order 0 to 7; changePayUI walks it and shows the
		// chosen icon only on the image whose id matches the selected row.
		imgCheckPayList.add(imgCheckPayType0);
		imgCheckPayList.add(imgCheckPayType1);
		imgCheckPayList.add(imgCheckPayType2);
		imgCheckPayList.add(imgCheckPayType3);
		imgCheckPayList.add(imgCheckPayType4);
		imgCheckPayList.add(imgCheckPayType5);
		imgCheckPayList.add(imgCheckPayType6);
		imgCheckPayList.add(imgCheckPayType7);
		
		
		//-----SubList_9-----
		imgPayFlag = (ImageView)findViewById(R.id.imgPayFlag);
		txtPayName = (TextView)findViewById(R.id.txtPayName);
		txtPayInfo = (TextView)findViewById(R.id.txtPayInfo);
		txtPayCount = (TextView)findViewById(R.id.txtPayCount);
		txtStop = (TextView)findViewById(R.id.txtStop);
		btnPayConfirm = (Button)findViewById(R.id.btnPayConfirm);
		
		btnPayConfirm.setOnClickListener(clickListener);
		
		// The confirm button starts visible and the stop text hidden; the countdown's onFinish
		// swaps them.
		txtStop.setVisibility(View.GONE);
		btnPayConfirm.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void loadOver() 
	{
		super.loadOver();
		
		//-----InitUI-----
		initPayUI();
		// Order matters: initPayUI picks payType from the visible rows and starts the timer, then
		// the list, the channel highlight and the total are drawn from that state.
		refreshListPayUI();
		changePayUI(payType);
		calculatePayCount();
	}
	
	@Override
	public void removeClickListener() 
	{
		super.removeClickListener();
	}
	
	@Override
	public void myHandleMessage(Message msg) 
	{
		// The base class handles a message first; only when it returns false are the cases below
		// tried.
		parentView = (ViewGroup)findViewById(R.id.activityOrderConfirm);
		if (super.myHandleMessage(msg, context, parentView) == false)
		{
			Object object = msg.obj;
			
			switch (msg.what) 
			{
				//下单返回
				case -268369919:
				{  
					String code = null;
					OrderConfirmReturn orderConfirmReturn = null;
					
					Log.d("devuser", "ActivityOrderConfirm===>" + object.toString());
                    
					// The PAY_TYPE_ZHONGXIN_BANK reply is read as raw JSON, and only MERID and
					// ORDERNO from TMPARAM are passed to PayClient. A refusal shows its msgError;
					// a reply that is not the platform's is shown as the request's own failure.
					if(payType == PAY_TYPE_ZHONGXIN_BANK){//中信银行客户端支付
						 
						try {     
								// The reply is parsed by hand, not through OrderConfirmReturn,
								// because the two MERID and ORDERNO values are taken from the
								// nested TMPARAM object.
								JSONObject jsonObject = new JSONObject(String.valueOf(object));
								Log.i("TAG", "zx:"+jsonObject.toString());
								code = jsonObject.getString("code");
								if (code.equals("1")){
									JSONObject zxObject = new JSONObject(String.valueOf(jsonObject.get("TMPARAM")));
									JSONObject objectParam = new JSONObject();
									objectParam.put("MERID", zxObject.getString("MERID"));//商户号
									objectParam.put("ORDERNO", zxObject.getString("ORDERNO"));//商户订单号
									// A new PayClient is made for each reply and the listener is
									// registered before startPay, so payEnd can reach
									// iCyberPayListener; payEnd unregisters it again.
									payClient = new PayClient((Activity) context);
									payClient.registerCallBack(iCyberPayListener);
									payClient.startPay(objectParam.toString());
								}
								else
									MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_ERROR, jsonObject.getString("msgError")));
							} catch (Exception e) {
								e.printStackTrace();
								HttpJsonReturn httpJsonReturn = new HttpJsonReturn(object.toString());
								MySystemTools.handlerSwitch(Message.obtain(myHandler, httpJsonReturn.getCommand(),
														 httpJsonReturn.getMsgSuccess()+httpJsonReturn.getMsgError()));
							}
					}else{
             
							// For every other channel the reply is mapped onto OrderConfirmReturn
							// and its code decides between starting payment and showing an error.
							orderConfirmReturn = gson.fromJson(object.toString(), OrderConfirmReturn.class);
					        Log.i(TAG, "xxxxxxxorderConfirmReturn支付成功返回的参数" + orderConfirmReturn);
					        code = orderConfirmReturn.getCode();
					    
						if (code.equals("1")) 
						{ 
								MyBigDecimal payCount = getPayCount();
								MyBigDecimal cutCount = getCutCount();
								
								// Payment only starts while the price exceeds the discounts;
								// otherwise nothing is left to pay and the screen returns success
								// straight away.
								if (MyBigDecimal.isMax(payCount,cutCount))
								{
									Log.i("ActivityOrderConfirm","pay...."+payType+","+orderConfirmReturn.getTMPARAM());
									// Client Alipay goes through payByAlipayClient;
									// PAY_TYPE_ATTRACT_BANK, PAY_TYPE_CLIENT_YINLIAN and every
									// remaining channel hand TMPARAM to payUtil.Pay with 6, 5 and
									// 2 respectively.
									if(payType==PAY_TYPE_CLIENT_ALIPAY){
										payByAlipayClient(orderConfirmReturn.getTMPARAM());
									}else if(payType==PAY_TYPE_ATTRACT_BANK){
										payUtil.Pay(6, orderConfirmReturn.getTMPARAM());
									}else if(payType==PAY_TYPE_CLIENT_YINLIAN){
										payUtil.Pay(5, orderConfirmReturn.getTMPARAM());
									}else{
										payUtil.Pay(2, orderConfirmReturn.getTMPARAM());
									}
																												
									Log.i(TAG,"请求支付接口返回的路径  "+ orderConfirmReturn.getTMPARAM());
								}
								else 
								{
									Log.i(TAG, "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq");
									// The caller receives RESULT_OK with
									// ORDER_COMFIRM_IS_SUCCESS_PAY true before goBack runs.
									Intent intent = new Intent();
									intent.putExtra(ORDER_COMFIRM_IS_SUCCESS_PAY, true);
									setResult(RESULT_OK, intent);
									goBack();
								}
		                   }
		                else 
		                   {
		                    Log.i(TAG, "aaaaaaaaaaaaaaaaaaaaaaaaaaafffffffff");
		                	HttpJsonReturn httpJsonReturn = null;
							try 
							{
								// A reply that HttpJsonReturn cannot read leaves httpJsonReturn
								// null; the exception is swallowed here.
								httpJsonReturn = new HttpJsonReturn(object.toString());
							} 
							catch (Exception e)
							{
							}
							
							// The request's own failure (an envelope: 2, or 5 for no network) is
							// forwarded with its command and messages; the payment platform's
							// refusal shows its msgError as COMMAND_SYSTEM_ERROR.
							if (TextUtils.isEmpty(orderConfirmReturn.getMsgError()))
							{
								MySystemTools.handlerSwitch(Message.obtain(myHandler, httpJsonReturn.getCommand(),
														 httpJsonReturn.getMsgSuccess()+httpJsonReturn.getMsgError()));
							}
							else
							{
								MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_ERROR,
														   orderConfirmReturn.getMsgError()));
							}
		                 }
					}
					break;
				}
				//判断支付是否成功返回
				case -117374975:
				{  
			         try 
			         {
			        	 Log.i(TAG, "object:" + object);
						// The status reply wraps the order under "result"; any parse problem is
						// only printed, so no dialog or result follows.
						JSONObject jsonObject = new JSONObject(String.valueOf(object));
						   
						MyOrderMoreReturn myOrderMoreReturn = gson.fromJson(jsonObject.getString("result"), MyOrderMoreReturn.class);
						
						Log.i(TAG, "object:" + myOrderMoreReturn.toString());
						
						// Only paystatus 7 sets the success result and leaves the screen; any
						// other value shows the failure dialog.
						if(myOrderMoreReturn.getPaystatus() == 7)
						{
			            
			            	Intent intent = new Intent();
							intent.putExtra(ORDER_COMFIRM_IS_SUCCESS_PAY, true);
							setResult(RESULT_OK, intent);
							goBack();
							
				        }
			            else
			            {
			            	   // After the dialog is dismissed the screen stays open, so the user
			            	   // can confirm and pay again.
			            	   AlertDialog.Builder builder = new AlertDialog.Builder(this);  
			                    builder.setTitle("提示");  
			                    builder.setMessage("支付没有成功！");  
			                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {  
			                        public void onClick(DialogInterface dialog, int which) {  
			                        	
			                        	   dialog.dismiss();
			                        }  
			                    });  
			                    AlertDialog dialog = builder.create();  
			                   dialog.show();  

			                
			            }
					} 
			         catch (Exception e)
					{
						e.printStackTrace();
					}
			         break;
			      }
				//锁定优惠劵返回
				case 268767250:
				{
					Log.d("prodev","锁定优惠劵返回");
					// After a coupon is locked, the order is submitted from here. The pay paths
					// in the click handler that lock a coupon rely on this.
					orderConfirm();
					break;
				}
			}
		}
	}
	
	//-----SubList-----
	private void initPayUI()
	{
		// Chooses which channel rows are visible and the default payType from the order's
		// paymethod, then restarts the countdown.
		String payTypeTemp = buySeatOrderReturn.getPaymethod();
		
		if (payTypeTemp.equals(PAY_SHOW_TYPE_ALL))
		{
			payType = PAY_TYPE_CLIENT_YINLIAN;
			
			viewPayType0.setVisibility(View.VISIBLE);
			viewPayType1.setVisibility(View.VISIBLE);
			viewPayType2.setVisibility(View.VISIBLE);
			viewPayType3.setVisibility(View.VISIBLE);
			viewPayType4.setVisibility(View.VISIBLE);
			viewPayType5.setVisibility(View.VISIBLE);
			viewPayType6.setVisibility(View.VISIBLE);
			viewPayType7.setVisibility(View.VISIBLE);
		}
		else
		{
			viewPayType0.setVisibility(payTypeTemp.equals(PAY_SHOW_TYPE_CLIENT_YINLIAN)? View.VISIBLE : View.GONE);
			viewPayType1.setVisibility(payTypeTemp.equals(PAY_SHOW_TYPE_CLIENT_ALIPAY)? View.VISIBLE : View.GONE);
			viewPayType2.setVisibility(payTypeTemp.equals(PAY_SHOW_TYPE_WAP_JIANSHE)? View.VISIBLE : View.GONE);
			viewPayType3.setVisibility(payTypeTemp.equals(PAY_SHOW_TYPE_WAP_ALIPAY)? View.VISIBLE : View.GONE);
			viewPayType4.setVisibility(payTypeTemp.equals(PAY_SHOW_TYPE_ATTRACT_BANK) ? View.VISIBLE : View.GONE);
			viewPayType5.setVisibility(payTypeTemp.equals(PAY_SHOW_TYPE_PREFERRED_BANK) ? View.VISIBLE : View.GONE);
			viewPayType6.setVisibility(payTypeTemp.equals(PAY_SHOW_TYPE_BRIGHTEN_BANK) ? View.VISIBLE :  View.GONE);
			viewPayType7.setVisibility(payTypeTemp.equals(PAY_SHOW_TYPE_ZHONGXIN_BANK) ? View.VISIBLE : View.GONE);
			
			// Only one row can match a single paymethod string, so at most one is visible; the
			// chain checks rows in the order 0, 1, 3, 2, 4, 5, 6, 7. If none matches, payType
			// keeps its previous value, which starts as PAY_TYPE_BRIGHTEN_BANK.
			if (viewPayType0.getVisibility() == View.VISIBLE)
			{
				payType = PAY_TYPE_CLIENT_YINLIAN;
			}
			else if (viewPayType1.getVisibility() == View.VISIBLE)
			{
				payType = PAY_TYPE_CLIENT_ALIPAY;
			}
			else if (viewPayType3.getVisibility() == View.VISIBLE)
			{
				payType = PAY_TYPE_WAP_ALIPAY;
			}else if (viewPayType2.getVisibility() == View.VISIBLE){
				payType = PAY_TYPE_WAP_JIANSHE;
			}
			else if (viewPayType4.getVisibility() == View.VISIBLE)
			{
				payType = PAY_TYPE_ATTRACT_BANK;
			}
			else if (viewPayType5.getVisibility() == View.VISIBLE)
			{
				payType = PAY_TYPE_PREFERRED_BANK;
			}
			else if (viewPayType6.getVisibility() == View.VISIBLE)
			{
				payType = PAY_TYPE_BRIGHTEN_BANK;
			}
			else if (viewPayType7.getVisibility() == View.VISIBLE)
			{
				payType = PAY_TYPE_ZHONGXIN_BANK;
			}
		}
		
		if (orderTimeCount != null) 
		{
			orderTimeCount.cancel();
			orderTimeCount = null;
		}
		// getTimedown is in seconds and is multiplied to milliseconds, with a tick each second;
		// 300 gives a five-minute countdown.
		orderTimeCount = new MyTimeCount(buySeatOrderReturn.getTimedown() * 1000, 1000L, new MyTimeFunction() 
		{
			@Override
			public void onTick(long hms) 
			{
				if (txtTime != null)
				{
					// Minutes and seconds come from the remaining milliseconds: 125000 gives 125
					// seconds, so "02:05".
					String date = String.format("%02d:%02d", hms / 1000 / 60, hms / 1000 % 60);
					txtTime.setText(date);
				}
			}
			
			@Override
			public void onFinish() 
			{
				if (txtStop != null)
				{
					txtStop.setVisibility(View.VISIBLE);
				}
				if (btnPayConfirm != null)
				{
					btnPayConfirm.setVisibility(View.GONE);
				}
				if (txtTime != null)
				{
					txtTime.setText("00:00");
				}
				
				// Redraws the root so the swapped visibility of txtStop and btnPayConfirm shows at
				// once.
				parentView.invalidate();
			}
		});
		orderTimeCount.start();
	}
	
	private void changePayUI(int payType)
	{
		// The field is stored before the switch, so a value with no case is still kept even though
		// nothing on screen changes.
		this.payType = payType;
		
		switch (this.payType) 
		{
			case PAY_TYPE_WAP_JIANSHE:
				// Each case follows the same pattern: the matching row's check image gets
				// flag_choose_1 and all others get flag_choose_0, then the summary icon, name and
				// info text are set.
				for (ImageView imgCheckPay : imgCheckPayList) 
				{
					if (imgCheckPay.getId() == imgCheckPayType2.getId())
					{
						imgCheckPay.setImageResource(R.drawable.flag_choose_1); 
					}
					else
					{
						imgCheckPay.setImageResource(R.drawable.flag_choose_0);
					}
				}
				
				imgPayFlag.setImageResource(R.drawable.ic_pay_type2);
				txtPayName.setText(getString(R.string.str_pay_name_type2));
				txtPayInfo.setText(getString(R.string.str_pay_info_type2));
				break;
			case PAY_TYPE_CLIENT_YINLIAN:
			for (ImageView imgCheckPay : imgCheckPayList) 
			{
				if (imgCheckPay.getId() == imgCheckPayType0.getId())
				{
					imgCheckPay.setImageResource(R.drawable.flag_choose_1); 
				}
				else
				{
					imgCheckPay.setImageResource(R.drawable.flag_choose_0);
				}
			}
			
			imgPayFlag.setImageResource(R.drawable.ic_pay_type0);
			txtPayName.setText(getString(R.string.str_pay_name_type0));
			txtPayInfo.setText(getString(R.string.str_pay_info_type0));
			break;
			case PAY_TYPE_WAP_ALIPAY:
				for (ImageView imgCheckPay : imgCheckPayList) 
				{
					if (imgCheckPay.getId() == imgCheckPayType3.getId())
					{
						imgCheckPay.setImageResource(R.drawable.flag_choose_1); 
					}
					else
					{
						imgCheckPay.setImageResource(R.drawable.flag_choose_0);
					}
				}
				
				// This WAP channel shows ic_pay_type1, the same icon as PAY_TYPE_CLIENT_ALIPAY,
				// but its own name and info strings.
				imgPayFlag.setImageResource(R.drawable.ic_pay_type1);
				txtPayName.setText(getString(R.string.str_pay_name_type3));
				txtPayInfo.setText(getString(R.string.str_pay_info_type3));
				break;
			case PAY_TYPE_CLIENT_ALIPAY:
				for (ImageView imgCheckPay : imgCheckPayList) 
				{
						if (imgCheckPay.getId() == imgCheckPayType1.getId())
						{
							imgCheckPay.setImageResource(R.drawable.flag_choose_1); 
						}
						else
						{
							imgCheckPay.setImageResource(R.drawable.flag_choose_0);
						}
				}
				
				imgPayFlag.setImageResource(R.drawable.ic_pay_type1);
				txtPayName.setText(getString(R.string.str_pay_name_type1));
				txtPayInfo.setText(getString(R.string.str_pay_info_type1));
				break;
			case PAY_TYPE_ATTRACT_BANK:
				for (ImageView imgCheckPay : imgCheckPayList) 
				{
					if  (imgCheckPay.getId() == imgCheckPayType4.getId())
					{
						imgCheckPay.setImageResource(R.drawable.flag_choose_1); 
					}
					else
					{
						imgCheckPay.setImageResource(R.drawable.flag_choose_0);
					}
				}
				
				imgPayFlag.setImageResource(R.drawable.merchants);
				txtPayName.setText(getString(R.string.str_pay_name_type4));
				txtPayInfo.setText(getString(R.string.str_pay_info_type4));
				break;
			case PAY_TYPE_PREFERRED_BANK:
				for (ImageView imgCheckPay : imgCheckPayList) 
				{
						if (imgCheckPay.getId() == imgCheckPayType5.getId())
						{
							imgCheckPay.setImageResource(R.drawable.flag_choose_1); 
						}
						else
						{
							imgCheckPay.setImageResource(R.drawable.flag_choose_0);
						}
				}
				
				imgPayFlag.setImageResource(R.drawable.transportation);
				txtPayName.setText(getString(R.string.str_pay_name_type5));
				txtPayInfo.setText(getString(R.string.str_pay_info_type5));
				break;
			case PAY_TYPE_BRIGHTEN_BANK:
				for (ImageView imgCheckPay : imgCheckPayList) 
				{
						if (imgCheckPay.getId() == imgCheckPayType6.getId())
						{
							imgCheckPay.setImageResource(R.drawable.flag_choose_1); 
						}
						else
						{
							imgCheckPay.setImageResource(R.drawable.flag_choose_0);
						}
				}
				
				imgPayFlag.setImageResource(R.drawable.brighten);
				txtPayName.setText(getString(R.string.str_pay_name_type6));
				txtPayInfo.setText(getString(R.string.str_pay_info_type6));
				break;
			case PAY_TYPE_ZHONGXIN_BANK:
				for (ImageView imgCheckPay : imgCheckPayList) 
				{
						if (imgCheckPay.getId() == imgCheckPayType7.getId())
						{
							imgCheckPay.setImageResource(R.drawable.flag_choose_1); 
						}
						else
						{
							imgCheckPay.setImageResource(R.drawable.flag_choose_0);
						}
				}
				imgPayFlag.setImageResource(R.drawable.bank_zx);
				txtPayName.setText(getString(R.string.str_pay_name_type7));
				txtPayInfo.setText(getString(R.string.str_pay_info_type7));
				break;
		}
	}
	
	private void calculatePayCount()
	{
		// All totals restart from zero on each call, so calling this after every toggle never
		// counts an item twice.
		seatPayCount = new MyBigDecimal("0");
		packagePayCount = new MyBigDecimal("0");
		specialTicketCutCount = new MyBigDecimal("0");
		moneyTicketCutCount = new MyBigDecimal("0");
		
		attractBank = new MyBigDecimal("0");
		preferredBank = new MyBigDecimal("0");
		brightenBank = new MyBigDecimal("0");
		//-----seatPayCount-----
		ArrayList<BuySeatOrderGoodReturn> goodsList = buySeatOrderReturn.getGoodslist();
		if (goodsList != null && goodsList.size() > 0)
		{
			
			for (BuySeatOrderGoodReturn good : goodsList)
			{
			    // Line total is unit price times quantity: 1750 and 2 give 3500, which is later
			    // shown as 35.
			    MyBigDecimal tempGoodPrice = new MyBigDecimal(Float.toString(good.getUnitprice()));
				tempGoodPrice.mul(new MyBigDecimal(Integer.toString(good.getNum())));
				// Goods types 1 and 2 both go into the seat total and type 3 into the package
				// total; types 4, 5 and 6 have their own sums, and any other type is ignored.
				if (good.getGoodstype() == 1) 
				{
					seatPayCount.add(tempGoodPrice);
				}
				else if (good.getGoodstype() == 2)
				{
					seatPayCount.add(tempGoodPrice);
				}
				else if (good.getGoodstype() == 3)
				{
					packagePayCount.add(tempGoodPrice);
				}
				else if(good.getGoodstype()==4){
					attractBank.add(tempGoodPrice);
				}else if(good.getGoodstype()==5){
					brightenBank.add(tempGoodPrice);
				}else if(good.getGoodstype()==6){
					preferredBank.add(tempGoodPrice);
				}
				
			}
		}
		
		
		//-----specialTicketCutCount-----
		boolean isSelectCouFlag = false;
		ArrayList<BuySeatOrderSpecialTicketReturn> coupons = buySeatOrderReturn.getCoupons();
		if (coupons != null && coupons.size() > 0)
		{
			for (BuySeatOrderSpecialTicketReturn specialTicket : coupons)
			{
				if (specialTicket.isSelected())
				{
					isSelectCouFlag = true;
					specialTicketCutCount.add(getSpecialTicketValue(specialTicket));
				}
			}
		}
		
		// When no coupon in getCoupons is selected, every entry of getCouponselect is counted,
		// whether or not it is flagged selected.
		if (!isSelectCouFlag)
		{
			coupons =  buySeatOrderReturn.getCouponselect();
			if (coupons != null && coupons.size() > 0)
			{
				for (BuySeatOrderSpecialTicketReturn specialTicket : coupons)
				{
					specialTicketCutCount.add(getSpecialTicketValue(specialTicket));
				}
			}
		}
		
		//-----moneyTicketCutCount-----
		ArrayList<BuySeatOrderMoneyTicketReturn> TMCASHCOUPONAPM = buySeatOrderReturn.getTMCASHCOUPONAPM();
		if ( TMCASHCOUPONAPM != null && TMCASHCOUPONAPM.size() > 0)
		{
			for ( BuySeatOrderMoneyTicketReturn moneyTicket :  TMCASHCOUPONAPM)
			{
				if (moneyTicket.isSelected())
				{
					// A cash voucher counts its CASHCOUPONMONEY face value, in the same hundredths
					// as the prices.
					moneyTicketCutCount.add(new MyBigDecimal(Float.toString(moneyTicket.getCASHCOUPONMONEY())));
				}
			}
		}
		
		//-----refreshPayCount-----
		String deficiencyPaymentMoney = getDeficiencyPaymentMoney();
		// The shown figure is the amount still due after all discounts, followed by the currency
		// unit string.
		txtPayCount.setText(String.format("%s%s", deficiencyPaymentMoney, getString(R.string.str_unit_rmb)));
	}
	
	private void refreshListPayUI()
	{
		// The list is cleared and rebuilt from the current flags, so it always shows exactly the
		// applied score, coupons and vouchers.
		viewPayList.removeAllViews();
		
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		ViewGroup viewSelectItem = null;
		
		//-----Score-----
		if (isUseScore) 
		{
			// The score row shows the score converted to money and is tagged "0-0"; clicking it
			// toggles isUseScore.
			view = layoutInflater.inflate(R.layout.view_order_confirm_select_item, null, true);
			((TextView) view.findViewById(R.id.txtSelectItemName)).setText(getString(R.string.info_can_use_score));
			((TextView) view.findViewById(R.id.txtSelectItemPrice)).setText(String.format("%s%s", ActivityOrderConfirmMenu.scoreToRmb(scoreCutCount).getDisplayString(),getString(R.string.str_unit_rmb)));
			((ImageView)view.findViewById(R.id.imgSelectCheck)).setImageResource(R.drawable.flag_check_1);
			
			viewSelectItem = (ViewGroup)view.findViewById(R.id.viewSelectItem);
			viewSelectItem.setTag(String.format("%d-%s", 0, "0"));
			viewSelectItem.setOnClickListener(clickListener);
			
			viewPayList.addView(view);
		}
		
		//-----SpecialTicket-----
		boolean isSelectCouFlag = false;
		
		ArrayList<BuySeatOrderSpecialTicketReturn> coupons = buySeatOrderReturn.getCoupons();
		if (coupons != null && coupons.size() > 0)
		{
			int count = coupons.size();
			for (int i = 0; i < count; i++) 
			{
				BuySeatOrderSpecialTicketReturn specialTicket = coupons.get(i);
				
				if (specialTicket.isSelected()) 
				{
					isSelectCouFlag = true;
					// The coupon's value from getSpecialTicketValue is in hundredths and is
					// multiplied by 0.01 for display, so 1000 shows as 10.
					MyBigDecimal specialTicketValue  = new MyBigDecimal(getSpecialTicketValue(specialTicket).getBigDecimalString());  
					specialTicketValue.mul(new MyBigDecimal("0.01"));
					
					view = layoutInflater.inflate(R.layout.view_order_confirm_select_item, null, true);
					((TextView) view.findViewById(R.id.txtSelectItemName)).setText(specialTicket.getName());
					((TextView) view.findViewById(R.id.txtSelectItemPrice)).setText(String.format("%s%s", specialTicketValue.getDisplayString(),getString(R.string.str_unit_rmb)));
					((ImageView)view.findViewById(R.id.imgSelectCheck)).setImageResource(R.drawable.flag_check_1);
					
					viewSelectItem = (ViewGroup)view.findViewById(R.id.viewSelectItem);
					viewSelectItem.setTag(String.format("%d-%s", 1, specialTicket.getId()));
					viewSelectItem.setOnClickListener(clickListener);
					
					viewPayList.addView(view);
				}
			}
		}
		// Mirrors calculatePayCount: with nothing selected in getCoupons, every couponselect entry
		// is drawn as checked.
		if (!isSelectCouFlag)
		{
			coupons =  buySeatOrderReturn.getCouponselect();
			if (coupons != null && coupons.size() > 0)
			{
				int count = coupons.size();
				for (int i = 0; i < count; i++) 
				{
					BuySeatOrderSpecialTicketReturn specialTicket = coupons.get(i);
	                
					MyBigDecimal specialTicketValue  = new MyBigDecimal(getSpecialTicketValue(specialTicket).getBigDecimalString());  
					specialTicketValue.mul(new MyBigDecimal("0.01"));
					
					view = layoutInflater.inflate(R.layout.view_order_confirm_select_item, null, true);
					((TextView) view.findViewById(R.id.txtSelectItemName)).setText(specialTicket.getName());
					((TextView) view.findViewById(R.id.txtSelectItemPrice)).setText(String.format("%s%s", specialTicketValue.getDisplayString(),getString(R.string.str_unit_rmb)));
					((ImageView)view.findViewById(R.id.imgSelectCheck)).setImageResource(R.drawable.flag_check_1);
					
					viewSelectItem = (ViewGroup)view.findViewById(R.id.viewSelectItem);
					// These fallback rows carry type 1 as well, so clicking one searches
					// getCoupons, not getCouponselect.
					viewSelectItem.setTag(String.format("%d-%s", 1, specialTicket.getId()));
					viewSelectItem.setOnClickListener(clickListener);
					
					viewPayList.addView(view);
				}
			}
		}
		
		//-----MoneyTicket-----
		ArrayList<BuySeatOrderMoneyTicketReturn> TMCASHCOUPONAPM = buySeatOrderReturn.getTMCASHCOUPONAPM();
		if (TMCASHCOUPONAPM != null && TMCASHCOUPONAPM.size() > 0)
		{
			int count = TMCASHCOUPONAPM.size();
			for (int i = 0; i < count; i++) 
			{
				BuySeatOrderMoneyTicketReturn moneyTicket = TMCASHCOUPONAPM.get(i);
				
				if (moneyTicket.isSelected()) 
				{ 
					MyBigDecimal moneyTicketValue = new MyBigDecimal(Float.toString(moneyTicket.getCASHCOUPONMONEY()));
					moneyTicketValue.mul(new MyBigDecimal("0.01"));
					
					view = layoutInflater.inflate(R.layout.view_order_confirm_select_item, null, true);
					((TextView) view.findViewById(R.id.txtSelectItemName)).setText(String.format("%s(%s)", getString(R.string.btn_name_money_ticket), moneyTicket.getCASHCOUPONNO()));
					((TextView) view.findViewById(R.id.txtSelectItemPrice)).setText(String.format("%s%s", moneyTicketValue.getDisplayString(),getString(R.string.str_unit_rmb)));
					((ImageView)view.findViewById(R.id.imgSelectCheck)).setImageResource(R.drawable.flag_check_1);
					
					viewSelectItem = (ViewGroup)view.findViewById(R.id.viewSelectItem);
					// Voucher rows are keyed by CASHCOUPONNO, which is also the id matched in the
					// click handler and the number sent in orderConfirm.
					viewSelectItem.setTag(String.format("%d-%s", 2, moneyTicket.getCASHCOUPONNO()));
					viewSelectItem.setOnClickListener(clickListener);
					
					viewPayList.addView(view);
				}
			}
		}
		
		
	}
	
	//-----OrderConfirmMenu-----
	private void showOrderConfirmMenu(int menuType)
	{
		// Menu type 0, 1 or 2 is passed as "type", the current score as "score", and the request
		// code ties the answer back to onActivityResult.
		Intent intentOrderConfirmMenu = new Intent();
		intentOrderConfirmMenu.putExtra("type", menuType);
		if (scoreCutCount != null) 
		{
			// The score is sent as a whole number by getBigDecimalString(0).
			intentOrderConfirmMenu.putExtra("score", scoreCutCount.getBigDecimalString(0));
		}
		intentOrderConfirmMenu.setClass(context, ActivityOrderConfirmMenu.class);
		((Activity) context).startActivityForResult(intentOrderConfirmMenu, ORDER_CONFIRM_CODE);
	}
	

	/**
	 * Works out one coupon's discount in hundredths from its type, face value and ticket limit,
	 * using the quantity and unit price of the first seat good (goods type 1).
	 */
	private MyBigDecimal getSpecialTicketValue(BuySeatOrderSpecialTicketReturn specialTicket)
	{
		MyBigDecimal specialTicketValue = new MyBigDecimal("0");

	int num = specialTicket.getMaxnumcanbuy();	
	int type = specialTicket.getType();
	float value = specialTicket.getValue();
	// A limitbuymaxnum of 2 lifts the per-coupon ticket limit; any other value caps the tickets at
	// getMaxnumcanbuy.
	boolean isMax = specialTicket.getLimitbuymaxnum() == 2 ? false:true;
	
	int payNum = 0;
	float payValue = 0f;
	           
	ArrayList<BuySeatOrderGoodReturn> goodsList = buySeatOrderReturn.getGoodslist();				
		// Only the first good of type 1 is used; with none, payNum and payValue stay 0 and every
		// coupon type gives 0 because no tickets are counted.
		for (BuySeatOrderGoodReturn good : goodsList){
			if(good.getGoodstype() == 1){
				payNum = good.getNum();     
				payValue = good.getUnitprice();
				break;
			}
		}
         
         // countTicket returns a plain decimal string, which is parsed back into MyBigDecimal
         // here.
         specialTicketValue.add(new  MyBigDecimal(countTicket(num, type, value, isMax, payNum, payValue)));			
		
		return specialTicketValue;
 }

 /**
  * Returns the discount as a plain string: the ticket count is picked first, then one formula per
  * coupon type multiplies a per-ticket saving by that count.
  */
 private String countTicket(int num, int type, float value, boolean isMax,
 		int payNum, float payValue){
	 
	 int couponticketnum = payNum;
 	    //限制使用张数
 	    if(isMax){
 	    	// With a limit in force the count is the smaller of payNum and num: 3 seats and num 1
 	    	// give 1; 1 seat and num 2 give 1.
 	    	if(payNum >= num){
 	    		couponticketnum = num;
 	    	}
 	    	else{
 	    		couponticketnum = payNum;
 	    	}
 	    }
 	Log.i("countTicket", "countTicket num:" + num + "payNum:" + payNum + "," + couponticketnum);
 	String couponfee;
 	switch (type)
		{
			// Type 1 saves the gap between ticket price and coupon value per ticket: price 4000,
			// value 3000 and 2 tickets give 2000.
			case 1:
				//优惠金额 =（票单价-优惠劵每张面额）*使用张数
				couponfee =  new BigDecimal(payValue).subtract(new BigDecimal(value)).multiply(new BigDecimal(couponticketnum)).toPlainString();
				    
				break;
				 
			// Type 2 treats value as a fraction of the price: value 0.8, price 4000 and 2 tickets
			// give about 1600.
			case 2:
				//优惠金额 = (1-优惠券面额) * 票单价 * 使用张数
				couponfee = new BigDecimal(1).subtract(new BigDecimal(value)).multiply(new BigDecimal(payValue)).multiply(new BigDecimal(couponticketnum)).toPlainString();
					
				break;
			// Type 3 is a fixed amount per ticket: value 500 and 2 tickets give 1000.
			case 3:
				//优惠金额 = 优惠券面额 * 使用张数
				couponfee =  new BigDecimal(value).multiply(new BigDecimal(couponticketnum)).toPlainString();
				break;
			// Any other coupon type contributes nothing.
			default:
				couponfee = "0";
				break;
		}
 	  return couponfee;
 }   
 	
	private MyBigDecimal getPayCount()
	{
		// Only the seat (goods types 1 and 2) and package (type 3) totals count toward the price.
		// attractBank, brightenBank and preferredBank are never added here.
		return MyBigDecimal.twoValueAdd(seatPayCount, packagePayCount);
	}
	
	/**
	 * Sums coupon and voucher discounts, adds the score in hundredths when it is in use, and
	 * rounds the result to a whole number of hundredths.
	 */
	private MyBigDecimal getCutCount()
	{
		MyBigDecimal cutCount =  MyBigDecimal.twoValueAdd(specialTicketCutCount, moneyTicketCutCount);
		if (isUseScore) 
		{
			// scoreToRmb yields a displayed amount, so it is multiplied by 100 to match the other
			// totals: a score worth 5 adds 500.
			cutCount.add(MyBigDecimal.twoValueMul(ActivityOrderConfirmMenu.scoreToRmb(scoreCutCount), new MyBigDecimal("100")));
		}
		return  new MyBigDecimal(cutCount.getBigDecimalString(0));
	}
	
	private String payCountString;
	private String moneyTicketList;
	private String isUseMoneyTicket;
	private String isUseTMBao;
	private String bankPayType1;
	private String bankPayType2;
	private String isUseUnicomScore;
	private String TMMACSTR;
	
	/**
	 * Builds the submit request from the current totals, selections and payType, signs a MAC over
	 * the order fields and sends it; the reply comes back to myHandleMessage.
	 */
	private void orderConfirm()
	{
		Log.d("prodev","... orderConfirm");
		payCountString = MyBigDecimal.twoValueMul(getPayCount(), new MyBigDecimal("0.01")).getDisplayString();
		Log.i(TAG,"paycount....:"+payCountString);
		moneyTicketList = "";
		// Default flags mean no voucher, no TMBao, no bank channel and no score; they change below
		// only for what is actually selected.
		isUseMoneyTicket ="00";
		isUseTMBao = "00";
		bankPayType1 = "00";
		bankPayType2 = "01";
		isUseUnicomScore = "00";
		TMMACSTR = "";
		ArrayList<BuySeatOrderMoneyTicketReturn> TMCASHCOUPONAPM = buySeatOrderReturn.getTMCASHCOUPONAPM();//代金劵
		if ( TMCASHCOUPONAPM != null && TMCASHCOUPONAPM.size() > 0)
		{
			int count = TMCASHCOUPONAPM.size();
			for (int i = 0; i < count; i++) 
			{
				BuySeatOrderMoneyTicketReturn moneyTicket = TMCASHCOUPONAPM.get(i);
				
				// Selected voucher numbers are joined with commas, for example "A1,B2", and
				// isUseMoneyTicket becomes "04" if any is selected.
				if (moneyTicket.isSelected()) 
				{
					isUseMoneyTicket = "04";//代金卷为有效
				
					if (!moneyTicketList.equals(""))
					{
						moneyTicketList +=",";
					}
					moneyTicketList += moneyTicket.getCASHCOUPONNO();//序列号
				}
			}
		}
		
		if (isUseScore)
		{
			isUseUnicomScore = "01";
		}
		else
		{
			isUseUnicomScore = "00";
		}
		
		
		
		// Bank channel codes are set only while the price exceeds the discounts; a fully
		// discounted order keeps "00" and "01".
		if (MyBigDecimal.isMax(getPayCount(),getCutCount()))//支付大于折扣
		{
			if (payType == PAY_TYPE_WAP_ALIPAY) 
			{
				//支付宝支付
				bankPayType1 = "03";
				bankPayType2 = "02";
			} 
			else if (payType == PAY_TYPE_CLIENT_ALIPAY) 
			{
				//支付宝支付
				bankPayType1 = "03";
				bankPayType2 ="01";
			} 
			else if (payType == PAY_TYPE_WAP_JIANSHE) 
			{
				//建行银行卡
				bankPayType1 = "05";
				bankPayType2 ="01";
			}
			else if (payType == PAY_TYPE_CLIENT_YINLIAN) 
			{
				//银联控件支付
				bankPayType1 = "06";
				bankPayType2 = "02";
			}else if (payType == PAY_TYPE_ATTRACT_BANK){
				bankPayType1="10";
				bankPayType2="01";
			}else if (payType==PAY_TYPE_PREFERRED_BANK){
				bankPayType1="09";
				bankPayType2="01";
			}else if(payType==PAY_TYPE_BRIGHTEN_BANK){
				bankPayType1="12";
				bankPayType2="01";
			}else if(payType==PAY_TYPE_ZHONGXIN_BANK){
				bankPayType1="08";bankPayType2="02";
			}
		}
		
		// The amount that is signed and sent is price minus coupon discount only, in display
		// units: 3500 less 500 sends 30. If the coupon covers the whole price it stays 0.
		MyBigDecimal payCountTemp = new MyBigDecimal("0");
		MyBigDecimal payCountTemp2 = new MyBigDecimal("0");
		MyBigDecimal paycount = getPayCount();
		if (MyBigDecimal.isMax(paycount,specialTicketCutCount))
		{
			payCountTemp = MyBigDecimal.twoValueSub(paycount, specialTicketCutCount);
			payCountTemp2 = MyBigDecimal.twoValueSub(paycount, specialTicketCutCount);
			payCountTemp.mul(new MyBigDecimal("0.01"));
		}
		String macInput = "";
		try 
		{
			// The MAC is the RSA encryption, under the order's public key, of business id, phone,
			// order id and that amount joined with no separator.
			macInput = buySeatOrderReturn.getTMBUSSID() + buySeatOrderReturn.getTMPHONE() + buySeatOrderReturn.getTMORDERID() + payCountTemp.getDisplayString();
			String key = new String(buySeatOrderReturn.getRsapubkey().getBytes(),"ISO-8859-1");
			Log.i(TAG, "public key:" + key);
			TMMACSTR = RSAHelper.encryptPub(macInput, key);
			Log.i(TAG, "add screat:" + macInput + ",after:" + TMMACSTR);
			
		} 
		catch (Exception e1) 
		{
			// If encryption fails, TMMACSTR keeps the empty string set at the start and the
			// request is still sent.
			e1.printStackTrace();
		}
		
		Log.i("ActivityOrderConfirm","banktype:"+payType+","+bankPayType2);
		// After the MAC, PAY_TYPE_CLIENT_YINLIAN's bankPayType2 is replaced by "01", so the "02"
		// chosen above never reaches the request.
		if(payType==PAY_TYPE_CLIENT_YINLIAN){
			bankPayType2="01";
		}
		// PAY_TYPE_BRIGHTEN_BANK goes through BuyDao.OrderBrighten; every other channel uses
		// BuyDao.OrderConfirm with the same arguments.
		if(payType != PAY_TYPE_BRIGHTEN_BANK)
		{
			// The pay-type argument joins four two-character flags: a voucher, no TMBao, client
			// Alipay and score give "04" + "00" + "03" + "01" = "04000301". The voucher total is
			// sent in display units and getDeficiencyPaymentMoney supplies the amount due.
			BuyDao.OrderConfirm(MySystemTools.getSessionId(),
								"100001",
								buySeatOrderReturn.getTMBUSSID(),
								buySeatOrderReturn.getTMPHONE(),
								buySeatOrderReturn.getTMORDERID(),
								payCountTemp.getDisplayString(),
								isUseMoneyTicket + isUseTMBao + bankPayType1 + isUseUnicomScore,
									bankPayType2, 
									"0.00",
									"0.00",
									isUseScore  ? scoreCutCount.getBigDecimalString(0)   	: "0",
									isUseScore  ? ActivityOrderConfirmMenu.scoreToTmb(scoreCutCount).getBigDecimalString(2) : "0.00",
									moneyTicketList,
									MyBigDecimal.twoValueMul(moneyTicketCutCount, new MyBigDecimal("0.01")).getDisplayString(),
									getDeficiencyPaymentMoney(),
									TMMACSTR,
									buySeatOrderReturn.getTMREMACK1(), buySeatOrderReturn.getTMREMACK2(),
									getString(R.string.info_wait),
									new OnHttpReturnFunction() {
										@Override
										public void onHttpDataReturn(String requestResult) {
											if (myHandler != null) {
												Log.i(TAG, "*******************XYZ**********************");
												// The raw reply is posted to myHandler, where the
												// submit-reply case in myHandleMessage reads it.
												myHandler.sendMessage(Message.obtain(myHandler,
														-268369919, requestResult));
											}
										}
									});
		}else{
			// Same request as OrderConfirm, sent through OrderBrighten.
			BuyDao.OrderBrighten(	MySystemTools.getSessionId(),
									"100001",
									buySeatOrderReturn.getTMBUSSID(),
									buySeatOrderReturn.getTMPHONE(),
									buySeatOrderReturn.getTMORDERID(),
									payCountTemp.getDisplayString(),
									isUseMoneyTicket + isUseTMBao + bankPayType1 + isUseUnicomScore,
										bankPayType2, 
										"0.00",
										"0.00",
										isUseScore  ? scoreCutCount.getBigDecimalString(0)   	: "0",
										isUseScore  ? ActivityOrderConfirmMenu.scoreToTmb(scoreCutCount).getBigDecimalString(2) : "0.00",
										moneyTicketList,
										MyBigDecimal.twoValueMul(moneyTicketCutCount, new MyBigDecimal("0.01")).getDisplayString(),
										getDeficiencyPaymentMoney(),
										TMMACSTR,
										buySeatOrderReturn.getTMREMACK1(), buySeatOrderReturn.getTMREMACK2(),
										getString(R.string.info_wait),
										new OnHttpReturnFunction() {
											@Override
											public void onHttpDataReturn(String requestResult) {
												if (myHandler != null) {
													Log.i(TAG, "*******************XYZ**********************");
													myHandler.sendMessage(Message.obtain(myHandler,
															-268369919, requestResult));
												}
											}
										});
		}
	}
	
	/**
	 * Returns the amount still due in display units: price 3500 and discounts 1500 give (3500 −
	 * 1500) × 0.01 = 20. When discounts equal or exceed the price, it returns zero.
	 */
	private String getDeficiencyPaymentMoney()
	{
		MyBigDecimal payCountTemp = new MyBigDecimal("0");
		    
		MyBigDecimal paycount = getPayCount();
	    Log.d("dev","PayCount===>" + paycount.getDisplayString());
		MyBigDecimal cutcount = getCutCount();
		Log.d("dev","CutCount===>" + cutcount.getDisplayString());
		if (MyBigDecimal.isMax(paycount,cutcount))
		{
			payCountTemp = MyBigDecimal.twoValueSub(paycount, cutcount);
			payCountTemp.mul(new MyBigDecimal("0.01"));
		}
		return payCountTemp.getDisplayString();
	}
	

	//支付宝
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * PayTask.pay blocks until the client returns, so it runs on a worker thread. The result
	 * reaches alipayHandler, which was created with the activity on the main thread.
	 */
	private void payByAlipayClient(final String payInfo){
		
		Runnable payRunnable = new Runnable() 
				{	
					@Override
					public void run() {
						// The activity is passed as the context PayTask runs against; pay returns
						// the raw result string once the client finishes.
						PayTask alipay = new PayTask(ActivityOrderConfirm.this);
						String result = alipay.pay(payInfo);
						
						Message msg = new Message();
						msg.what = SDK_PAY_FLAG;
						msg.obj = result;
						// The result goes out under SDK_PAY_FLAG, the only code alipayHandler acts
						// on.
						alipayHandler.sendMessage(msg);
						
					}
			
				};
				Thread payThread = new Thread(payRunnable);
				payThread.start();
		}
	
	//中信客户端支付
	private PayClient payClient ;
    /**
     * Receives the PayClient result for PAY_TYPE_ZHONGXIN_BANK; payEnd handles one result and then
     * unregisters the listener.
     */
    private ICyberPayRegister iCyberPayListener=new ICyberPayRegister.Stub() {  
    	@Override
    	public void payEnd(String data) throws RemoteException {
    		//公用方法--调起后台查是否支付成功
    		if("01".equals(data)){
    			// Result "01" starts the server status query through payByClientCallback; "02" and
    			// "03" do nothing here.
    			payByClientCallback();
    		}else if("02".equals(data)){
    			
    		}else if("03".equals(data)){
    			
    		}else if("04".equals(data)){
    			// Result "04" only shows an information message; the order is not queried.
    			MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, ActivityOrderConfirm.this.getResources().getString(R.string.btn_name_zhongxin)));
    		}
    		//反注册
    		try {
				// Unregistering runs after every result, and any failure there is only printed.
				payClient.unregisterCallBack(iCyberPayListener);
			} catch (Exception e) {
				e.printStackTrace();
			}  
    	}
	};
	
	//客户端支付后回调
	private void payByClientCallback(){
		
		// Asks the server for the order's current state with its creation time and id; the reply
		// reaches the status case of myHandleMessage, which decides success.
		MyDao.MyOrderMore(buySeatOrderReturn.getOrdercreatetime(), 
				buySeatOrderReturn.getOrderid(),
				getString(R.string.info_wait),
				 new OnHttpReturnFunction() 
		 	        {
		         @Override
		         public void onHttpDataReturn(String requestResult) 
		         {
		             if (myHandler != null)
		             {
		                 Log.i(TAG, "*******************XYZ**********************");
		                 myHandler.sendMessage(Message.obtain(myHandler, -117374975,requestResult)); 
		                 
		             }
		         }
		         
		    });
		}
	
	//支付宝
	Handler alipayHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
           switch (msg.what) {
			case SDK_PAY_FLAG:
			{
				// PayResult parses the raw Alipay string so its resultStatus can be compared.
				PayResult payResult = new PayResult((String) msg.obj);
				String resultStatus = payResult.getResultStatus();

				Log.d("myailpay", "resultStatus===>" + resultStatus);
				
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) 
				{
					// 公用方法--调起后台查是否支付成功
					payByClientCallback();
					
				} 
				else 
				{
					// Statuses "8000" and "4000" do nothing: no query, no message, and the screen
					// stays as it was.
					if (TextUtils.equals(resultStatus, "8000"))
					{

					} 
					else
					{

						if (TextUtils.equals(resultStatus, "4000"))
						{
							
						}
						else 
						{
							
							// Any other status shows the Alipay failure message through the shared
							// handler path.
							MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, ActivityOrderConfirm.this.getResources().getString(R.string.str_ailpay_pay_fail)));
						}
					}
				}
			}
				break;	
			default:
				break;
			}
		}
	};
	
	
	
}
