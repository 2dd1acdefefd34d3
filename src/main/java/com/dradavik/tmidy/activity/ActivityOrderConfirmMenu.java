/*
 * Lets the user choose how to pay part of a seat order: one special ticket, any number of cash
 * tickets, or an amount of score, each on its own tab of a ViewFlipper. init reads the starting
 * tab and any earlier score from the intent, and the order from GlobeObjectData. initControlView
 * needs that order to fill the views, and loadOver then needs both to show the starting tab.
 * Ticket choices are kept by toggling selection on the order's ticket objects, while the score is
 * checked in goBack and handed back as a result extra. The static helpers convert between score,
 * an intermediate unit and RMB using the two ratio strings of the shared order.
 */
package com.dradavik.tmidy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.framework.activity.ActivityBase;
import com.google.framework.constants.CommandCode;
import com.google.framework.constants.GlobeObject;
import com.google.framework.util.MyBigDecimal;
import com.google.framework.util.MySystemTools;
import com.dradavik.tmidy.res.R;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.control.OrderConfirmMenuMoneyTicketListAdapter;
import com.dradavik.tmidy.control.OrderConfirmMenuSpecialTicketListAdapter;
import com.dradavik.tmidy.model.BuySeatOrderMoneyTicketReturn;
import com.dradavik.tmidy.model.BuySeatOrderReturn;
import com.dradavik.tmidy.model.BuySeatOrderSpecialTicketReturn;

import java.util.ArrayList;
import java.util.List;

public class ActivityOrderConfirmMenu extends ActivityBase {
	
	private ViewGroup viewMenu = null;
	private Button btnPaySpecialTicket = null;
	private Button btnPayMoneyTicket = null;
	private Button btnPayScore = null;
	private List<Button> btnTabList = null;
	private TextView txtInfo = null;
	private ViewFlipper viewSwitcher = null;
	private Button btnConfirm = null;
	private ListView listViewSpecialTicket = null;
	private OrderConfirmMenuSpecialTicketListAdapter listViewSpecialTicketAdapter = null;
	private ListView listViewMoneyTicket = null;
	private OrderConfirmMenuMoneyTicketListAdapter listViewMoneyTicketAdapter = null;
	private TextView txtScore = null;
	private TextView txtRmb = null;
	private EditText txtUseScore = null;

	/**
	 * Tab shown first, one of the TAB_TYPE constants; init reads it from the intent, with the
	 * special-ticket tab as the default.
	 */
	private int type = -1;
	/**
	 * Score entered on an earlier visit; init turns a missing or blank extra into 0, and
	 * initControlView shows it only when isMax(useScore, 0) holds.
	 */
	private MyBigDecimal useScore = null;
	/**
	 * init replaces this with the score worth 1 RMB, and showing the score tab sets it again; the
	 * 500 only holds until init runs.
	 */
	private MyBigDecimal minScore = new MyBigDecimal("500");
	/**
	 * Upper score limit: the score worth maxPrice, set in init.
	 */
	private MyBigDecimal maxScore = null;
	/**
	 * Cap in RMB for paying by score; it feeds maxScore and the texts that show the limit.
	 */
	private MyBigDecimal maxPrice = new MyBigDecimal("100");
	private BuySeatOrderReturn buySeatOrderReturn = null;
	private ArrayList<BuySeatOrderSpecialTicketReturn> coupons = null;
	private ArrayList<BuySeatOrderMoneyTicketReturn> TMCASHCOUPONAPM = null;
	/**
	 * Key for the starting tab in the incoming intent.
	 */
	public static final String ORDER_COMFIRM_TYPE = "type";
	/**
	 * Key used both for the earlier score passed in and for the score returned in the result
	 * intent.
	 */
	public static final String ORDER_COMFIRM_SCORE = "score";
	/**
	 * The tab constants double as ViewFlipper child indices, so the layout must hold the
	 * special-ticket, cash-ticket and score pages in this order.
	 */
	public static final int TAB_TYPE_SPECIAL_TICKET = 0;
	public static final int TAB_TYPE_MONEY_TICKET = 1;
	public static final int TAB_TYPE_SCORE = 2;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only logs what one unit of each kind converts to; the helpers dereference the order held
		// in GlobeObjectData, so it must already be set when this activity is created.
		MyBigDecimal oneRmbInTmb = ActivityOrderConfirmMenu.rmbToTmb(new MyBigDecimal("1"));
		Log.d("znscore", "一个人民币转：" + oneRmbInTmb.getBigDecimalString(3) + " 天脉豆");
		
		
		MyBigDecimal oneTmbInScore = ActivityOrderConfirmMenu.tmbToScore(new MyBigDecimal("1"));
		Log.d("znscore", "一个天脉豆转：" + oneTmbInScore.getDisplayString() + " 积分");
		
		
		MyBigDecimal oneScoreInRmb = ActivityOrderConfirmMenu.scoreToRmb(new MyBigDecimal("1"));
		Log.d("znscore", "一个积分转：" + oneScoreInRmb.getBigDecimalString(0) + " 人民币");

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    // Activity touch events arrive only when no view consumed the touch, so a release outside
	    // the clickable menu closes it through goBack, with the same score check as the confirm
	    // button.
	    switch (event.getAction()) {
	        case MotionEvent.ACTION_UP:
	        	goBack();
	            break;
	    }
	    return super.onTouchEvent(event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back is consumed by returning true, so the base class does not close the screen itself;
		// goBack decides whether to close or show an error.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
		} 
		else
		{
			ret = super.onKeyDown(keyCode, event);
		}
		
		return ret;
	}
	
	@Override
	public void goBack() {
		// ActivityBase.onCreate may call goBack() before the views exist: close as the base does.
		if (txtUseScore == null) {
			super.goBack();
			return;
		}
		// _flg marks a score that passed every check; _info holds the message of the first check
		// that failed.
		boolean _flg = false;
		String _info = "";
		String score = txtUseScore.getText().toString();
		
		// A blank field means no score is used and closes without checks; otherwise the nested
		// checks run outer to inner and stop at the first failure: range against the available
		// score from getTMUNICOM, then the minimum, then the maximum.
		if(score != null && !score.equals(""))
		{
			MyBigDecimal newScoreBigDecimal = new MyBigDecimal(txtUseScore.getText().toString());
			
			// 检测积分是否在0与可用积分总和之间
			if(!MyBigDecimal.isMax(new MyBigDecimal("0"), newScoreBigDecimal) && !MyBigDecimal.isMax(newScoreBigDecimal, new MyBigDecimal(Integer.toString(this.buySeatOrderReturn.getTMUNICOM()))) )
			{
				// 检测积分是否大于最小使用值
				if(!MyBigDecimal.isMax(this.minScore, newScoreBigDecimal))
				{
					// 检测积分是否小于最大使用值
					if(!MyBigDecimal.isMax(newScoreBigDecimal, this.maxScore))
					{
						_flg = true;
					}
					else 
					{
						// The limit is shown both as score (the score worth maxPrice, the same
						// value init stores in maxScore) and as RMB.
						_info = String.format(getString(R.string.info_order_menu_score_error2), ActivityOrderConfirmMenu.rmbToScore(this.maxPrice).getBigDecimalString(0), this.maxPrice.getDisplayString());
					}
				}
				else
				{
					_info = String.format(getString(R.string.info_order_menu_score_error1), this.minScore.getBigDecimalString(0));
				}
			}
			else
			{
				_info = getString(R.string.info_order_menu_score_error0);
			}
		}
		
		// On success the raw field text goes back under ORDER_COMFIRM_SCORE, blank when no score
		// is used, before the base goBack closes the screen.
		if(_flg || (score == null || score.equals("")))
		{
			Intent intent = new Intent();
			Bundle bl = new Bundle();
			bl.putString(ORDER_COMFIRM_SCORE, this.txtUseScore.getText().toString());
			Log.i("ActivityOrderConfirmMenu", "txtUseScore...:" + this.txtUseScore.getText());
			intent.putExtras(bl);
			setResult(RESULT_OK, intent);
			super.goBack();
		}
		else
		{
			// On failure the score tab is brought forward so the message appears next to the field
			// it concerns, and the screen stays open.
			if(viewSwitcher.getDisplayedChild() != TAB_TYPE_SCORE)
			{
				changeMenuUI(TAB_TYPE_SCORE);
			}
			MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler, CommandCode.COMMAND_SYSTEM_ERROR, _info));
		}
	}
	
	
	
	@Override
	public void init() {
		super.init();
		this.type = this.getIntent().getIntExtra(ORDER_COMFIRM_TYPE, TAB_TYPE_SPECIAL_TICKET);
		String score = this.getIntent().getStringExtra(ORDER_COMFIRM_SCORE);	// 之前输入的积分
		if(score == null || score.equals(""))
			score = "0";
		this.useScore = new MyBigDecimal(score);
		// Example: with TMTBDAORATIO "1/10" and TMUNICOMRATIO "100/1", 1 RMB is 10 units and 1000
		// score, so minScore is 1000 and maxScore, for maxPrice 100, is 100000.
		this.maxScore = new MyBigDecimal(ActivityOrderConfirmMenu.rmbToScore(this.maxPrice).getBigDecimalString());
		this.minScore = ActivityOrderConfirmMenu.rmbToScore(new MyBigDecimal("1"));
		// Ticket lists are taken from the shared order; the click listeners toggle selection on
		// the objects in these lists.
		this.buySeatOrderReturn = GlobeObjectData.getInstance().buySeatOrderReturn;
		this.coupons = buySeatOrderReturn.getCoupons();
		this.TMCASHCOUPONAPM = buySeatOrderReturn.getTMCASHCOUPONAPM();
	}

	@Override
	public void setBaseView() {
		this.setContentView(R.layout.activity_order_confirm_menu);
	}
	
	@Override
	public void initControlView() {
		super.initControlView();
		this.viewMenu = (ViewGroup)findViewById(R.id.viewMenu);
		// A click listener makes the menu root clickable, so taps on its background are consumed
		// and never reach onTouchEvent; in onClick such taps only hide the keyboard.
		this.viewMenu.setOnClickListener(this.clickListener);
		this.btnPaySpecialTicket = (Button)this.viewMenu.findViewById(R.id.btnPaySpecialTicket);
		this.btnPayMoneyTicket = (Button)this.viewMenu.findViewById(R.id.btnPayMoneyTicket);
		this.btnPayScore = (Button)this.viewMenu.findViewById(R.id.btnPayScore); 
		this.btnPaySpecialTicket.setOnClickListener(this.clickListener);
		this.btnPayMoneyTicket.setOnClickListener(this.clickListener);
		this.btnPayScore.setOnClickListener(this.clickListener);
		
		this.btnTabList = new ArrayList<Button>();
		this.btnTabList.add(this.btnPaySpecialTicket);
		this.btnTabList.add(this.btnPayMoneyTicket);
		this.btnTabList.add(this.btnPayScore);
		
		this.txtInfo = (TextView)this.viewMenu.findViewById(R.id.txtInfo);
		this.viewSwitcher = (ViewFlipper)this.viewMenu.findViewById(R.id.viewSwitcher);
		this.btnConfirm = (Button)this.viewMenu.findViewById(R.id.btnConfirm);
		this.btnConfirm.setOnClickListener(this.clickListener);
		
		this.listViewSpecialTicket = (ListView)this.viewMenu.findViewById(R.id.listViewSpecialTicket);
		this.listViewSpecialTicketAdapter = new OrderConfirmMenuSpecialTicketListAdapter(this.context);
		this.listViewSpecialTicket.setAdapter(this.listViewSpecialTicketAdapter);
		this.listViewSpecialTicket.setOnItemClickListener(this.specialTicketClickListener);
		
		this.listViewMoneyTicket = (ListView)this.viewMenu.findViewById(R.id.listViewMoneyTicket);
		this.listViewMoneyTicketAdapter = new OrderConfirmMenuMoneyTicketListAdapter(this.context);
		this.listViewMoneyTicket.setAdapter(this.listViewMoneyTicketAdapter);
		this.listViewMoneyTicket.setOnItemClickListener(this.moneyTicketClickListener);
		
		this.txtScore = (TextView)this.viewMenu.findViewById(R.id.txtScore);
		this.txtRmb = (TextView)this.viewMenu.findViewById(R.id.txtRmb);
		this.txtUseScore = (EditText)this.viewMenu.findViewById(R.id.txtUseScore);
		this.txtScore.setText(String.valueOf(this.buySeatOrderReturn.getTMUNICOM()));
		// The watcher is attached before the text is set below, so a prefilled score shows its RMB
		// value at once.
		this.txtUseScore.addTextChangedListener(this.txtUseScoreWatcher);
		
		if(this.useScore != null && MyBigDecimal.isMax(this.useScore, new MyBigDecimal("0")))
			this.txtUseScore.setText(this.useScore.getBigDecimalString(0));
		else
			this.txtUseScore.setText("");
	}
	
	@Override
	public void loadOver() {
		super.loadOver();
		// Needs type from init and the views from initControlView.
		changeMenuUI(this.type);
	}
	
	@Override
	public void removeClickListener() {
		super.removeClickListener();
	}

	@Override
	public void myHandleMessage(Message msg) {
		ViewGroup _view = (ViewGroup) findViewById(R.id.activityOrderConfirmMenu);
		super.myHandleMessage(msg, this.context, _view);
	}
	
	/***************************************************************************************
	 * 修改选中按钮
	 * @param type 对应TAB_TYPE_SPECIAL_TICKET|TAB_TYPE_MONEY_TICKET|TAB_TYPE_SCORE
	 **************************************************************************************/
	private void changeMenuUI(int type)
	{
		// A type outside the three constants changes nothing.
		switch(type)
		{
		case TAB_TYPE_SPECIAL_TICKET:
			for(Button btn : this.btnTabList)
			{
				btn.setSelected( btn.getId() == this.btnPaySpecialTicket.getId() );
			}
			this.txtInfo.setText(getString(R.string.info_order_menu_tab_info_type0));
			// An empty or missing list is hidden with INVISIBLE, which keeps its space in the
			// layout.
			this.listViewSpecialTicket.setVisibility(this.coupons != null && this.coupons.size() > 0 ? View.VISIBLE : View.INVISIBLE);
			this.viewSwitcher.setDisplayedChild(TAB_TYPE_SPECIAL_TICKET);
			break;
		case TAB_TYPE_MONEY_TICKET:
			for(Button btn : this.btnTabList)
			{
				btn.setSelected( btn.getId() == this.btnPayMoneyTicket.getId() );
			}
			this.txtInfo.setText(getString(R.string.info_order_menu_tab_info_type1));
			this.listViewMoneyTicket.setVisibility(this.TMCASHCOUPONAPM != null && this.TMCASHCOUPONAPM.size() > 0 ? View.VISIBLE : View.INVISIBLE);
			this.viewSwitcher.setDisplayedChild(TAB_TYPE_MONEY_TICKET);
			break;
		case TAB_TYPE_SCORE:
			for(Button btn : this.btnTabList)
			{
				btn.setSelected( btn.getId() == this.btnPayScore.getId() );
			}
			// The minimum is the score worth 1 RMB, as init sets it.
			this.minScore = ActivityOrderConfirmMenu.rmbToScore(new MyBigDecimal("1"));
			// The info text gets four values: the score worth 1 RMB, the literal 1 for RMB, the
			// minimum score without decimals, and maxPrice.
			this.txtInfo.setText(String.format(getString(R.string.info_order_menu_tab_info_type2)
					, ActivityOrderConfirmMenu.rmbToScore(new MyBigDecimal("1")).getDisplayString()
					, "1"
					, this.minScore.getBigDecimalString(0)
					, this.maxPrice.getDisplayString()));
			this.viewSwitcher.setDisplayedChild(TAB_TYPE_SCORE);
			break;
		}
	}
	
	// 点击事件
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 动画结束后才响应点击
			boolean isAnimationFinished = GlobeObject.getInstance().isAnimationFinished();

			// Clicks during an animation are ignored entirely, including the keyboard hide.
			if (isAnimationFinished) {
				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				
				switch (v.getId()) {
				case R.id.btnPaySpecialTicket:
					changeMenuUI(TAB_TYPE_SPECIAL_TICKET);
					break;
				case R.id.btnPayMoneyTicket:
					changeMenuUI(TAB_TYPE_MONEY_TICKET);
					break;
				case R.id.btnPayScore:
					changeMenuUI(TAB_TYPE_SCORE);
					break;
				case R.id.btnConfirm:
					goBack();
					break;
				default:

					break;
				}
			}
		}
	};
	
	private TextWatcher txtUseScoreWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Each edit recomputes the RMB value of the field; if the conversion throws, 0 is
			// shown with the unit instead.
			if(s != null && !s.equals("")){
				try{
					txtRmb.setText(
							String.format("%s%s", ActivityOrderConfirmMenu.scoreToRmb(new MyBigDecimal(txtUseScore.getText().toString())).getDisplayString()
							, getString(R.string.str_unit_rmb)
							));
				}
				catch(Exception e)
				{
					txtRmb.setText(String.format("%s%s", "0", getString(R.string.str_unit_rmb)));
				}
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	// 特惠券列表点击事件
	private AdapterView.OnItemClickListener specialTicketClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int positionId,
				long rowId) {
			// 动画结束后才响应点击
			boolean isAnimationFinished = GlobeObject.getInstance().isAnimationFinished();

			if (isAnimationFinished) {
				// Single choice: every ticket is cleared first, so the toggle below always ends
				// with the tapped ticket selected, and tapping it again does not deselect it.
				for(BuySeatOrderSpecialTicketReturn specialTicket : coupons)
				{
					specialTicket.setSelected(false);
				}
				
				BuySeatOrderSpecialTicketReturn specialTicket = coupons.get(positionId);
				specialTicket.setSelected(!specialTicket.isSelected());
				
				listViewSpecialTicketAdapter.notifyDataSetChanged();
			}
		}
	};
	
	// 现金券列表点击事件
	private AdapterView.OnItemClickListener moneyTicketClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int positionId,
				long rowId) {
			// 动画结束后才响应点击
			boolean isAnimationFinished = GlobeObject.getInstance().isAnimationFinished();

			if (isAnimationFinished) {
				// Cash tickets toggle independently, so any number can be selected and a second
				// tap deselects one.
				BuySeatOrderMoneyTicketReturn moneyTicket = TMCASHCOUPONAPM.get(positionId);
				moneyTicket.setSelected(!moneyTicket.isSelected());
				
				listViewMoneyTicketAdapter.notifyDataSetChanged();
			}
		}
	};




	/***********************************************换算逻辑 start*******************************************/
	/**
	 * 积分转换为天脉豆
	 */
	public static MyBigDecimal scoreToTmb(MyBigDecimal score)
	{
		// TMUNICOMRATIO reads "score/unit"; the result is score times the second part divided by
		// the first, e.g. "100/1" turns 500 score into 5. Without a ratio containing "/" the
		// result stays 0.
		String TMUNICOMRATIO = GlobeObjectData.getInstance().buySeatOrderReturn.getTMUNICOMRATIO();
		MyBigDecimal tmb = new MyBigDecimal("0");
		
		if(TMUNICOMRATIO != null && !TMUNICOMRATIO.equals("") && TMUNICOMRATIO.contains("/"))
		{
			String[] scoreTmb = TMUNICOMRATIO.split("/"); // [0]积分 [1]天脉豆 0/1 格式为积分/天脉豆比例格式
			// The quotient is added onto the zero start value, and that object is returned.
			tmb.add(MyBigDecimal.twoValueDiv(MyBigDecimal.twoValueMul(score, new MyBigDecimal(scoreTmb[1])), new MyBigDecimal(scoreTmb[0])));
		}
		
		return tmb;
	}
	
	/**
	 * 天脉豆转换为积分
	 */
	public static MyBigDecimal tmbToScore(MyBigDecimal tmb)
	{
		// Inverse of scoreToTmb: units times the first part divided by the second, so with "100/1"
		// 5 units become 500 score.
		String TMUNICOMRATIO = GlobeObjectData.getInstance().buySeatOrderReturn.getTMUNICOMRATIO();
		MyBigDecimal score = new MyBigDecimal("0");
		
		if(TMUNICOMRATIO != null && !TMUNICOMRATIO.equals("") && TMUNICOMRATIO.contains("/"))
		{
			String[] scoreTmb = TMUNICOMRATIO.split("/"); // [0]积分 [1]天脉豆 0/1 格式为积分/天脉豆比例格式
			score.add(MyBigDecimal.twoValueDiv(MyBigDecimal.twoValueMul(tmb, new MyBigDecimal(scoreTmb[0])), new MyBigDecimal(scoreTmb[1])));
		}
		
		return score;
	}
	
	/**
	 * 天脉豆转换为人民币
	 */
	public static MyBigDecimal tmbToRmb(MyBigDecimal tmb)
	{
		// TMTBDAORATIO reads "rmb/unit"; the result is units times the first part divided by the
		// second, e.g. "1/10" turns 10 units into 1 RMB. Without a usable ratio it stays 0.
		String TMTBDAORATIO = GlobeObjectData.getInstance().buySeatOrderReturn.getTMTBDAORATIO();
		MyBigDecimal rmb = new MyBigDecimal("0");
		
		if(TMTBDAORATIO != null && !TMTBDAORATIO.equals("") && TMTBDAORATIO.contains("/"))
		{
			String[] rmbTmb = TMTBDAORATIO.split("/"); // [0]人民币 [1]天脉豆 0/1 格式为人民币/天脉豆比例格式
			rmb.add(MyBigDecimal.twoValueDiv(MyBigDecimal.twoValueMul(tmb, new MyBigDecimal(rmbTmb[0])), new MyBigDecimal(rmbTmb[1])));
		}
		
		return rmb;
	}
	
	/**
	 * 人民币转换为天脉豆
	 */
	public static MyBigDecimal rmbToTmb(MyBigDecimal rmb)
	{
		// Inverse of tmbToRmb: RMB times the second part divided by the first, so "1/10" turns 1
		// RMB into 10 units.
		String TMTBDAORATIO = GlobeObjectData.getInstance().buySeatOrderReturn.getTMTBDAORATIO();
		MyBigDecimal tmb = new MyBigDecimal("0");
		
		if(TMTBDAORATIO != null && !TMTBDAORATIO.equals("") && TMTBDAORATIO.contains("/"))
		{
			String[] rmbTmb = TMTBDAORATIO.split("/"); // [0]人民币 [1]天脉豆 0/1 格式为人民币/天脉豆比例格式
			tmb.add(MyBigDecimal.twoValueDiv(MyBigDecimal.twoValueMul(rmb, new MyBigDecimal(rmbTmb[1])), new MyBigDecimal(rmbTmb[0])));
		}
		
		return tmb;
	}
	
	/**
	 * 积分转换为人民币
	 */
	public static MyBigDecimal scoreToRmb(MyBigDecimal score)
	{
		// Chains scoreToTmb then tmbToRmb, and a missing ratio at either step yields 0; with the
		// ratios above, 1000 score gives 10 units and then 1 RMB.
		MyBigDecimal rmb = new MyBigDecimal("0");
		rmb.add(ActivityOrderConfirmMenu.tmbToRmb(ActivityOrderConfirmMenu.scoreToTmb(score)));
		return rmb;
	}
	
	/**
	 * 人民币转换为积分
	 */
	public static MyBigDecimal rmbToScore(MyBigDecimal rmb)
	{
		// Chains rmbToTmb then tmbToScore; minScore, maxScore and the limit texts all take this
		// path.
		MyBigDecimal score = new MyBigDecimal("0");
		score.add(ActivityOrderConfirmMenu.tmbToScore(ActivityOrderConfirmMenu.rmbToTmb(rmb)));
		return score;
	}
	/***********************************************换算逻辑 end*********************************************/
}
