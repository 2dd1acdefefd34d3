package com.dradavik.tmidy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.framework.activity.ActivityBase;
import com.google.framework.activity.ActivityCapture;
import com.google.framework.animation.MoveView;
import com.google.framework.constants.GlobeObject;
import com.google.framework.model.HttpJsonReturn;
import com.google.framework.util.MyPictureTools;
import com.google.framework.util.MySystemTools;
import com.google.framework.util.MyUpdateManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradavik.tmidy.constants.Constants;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.control.ActivityMealNameListAdapter;
import com.dradavik.tmidy.control.MovieIsShowListAdapter;
import com.dradavik.tmidy.control.MovieWillShowListAdapter;
import com.dradavik.tmidy.control.MyOrderListAdapter;
import com.dradavik.tmidy.control.UserActivityListAdapter;
import com.dradavik.tmidy.model.ActivityListReturn;
import com.dradavik.tmidy.model.AutoUpdateReturn;
import com.dradavik.tmidy.model.CityListReturn;
import com.dradavik.tmidy.model.MovieSeekListReturn;
import com.dradavik.tmidy.model.MovieSeekMorePictureVideoReturn;
import com.dradavik.tmidy.model.MyOrderMoreReturn;
import com.dradavik.tmidy.model.SalePackageListReturn;
import com.dradavik.tmidy.model.dao.BuyDao;
import com.dradavik.tmidy.model.dao.CinemaSeekDao;
import com.dradavik.tmidy.model.dao.MovieSeekDao;
import com.dradavik.tmidy.model.dao.MyDao;
import com.dradavik.tmidy.model.dao.UserDao;
import com.dradavik.tmidy.res.R;
import com.dradavik.tmidy.util.MovieInfoUtil;
import com.dradavik.tmidy.util.MyPopupWindow;
import com.dradavik.tmidy.util.PreferenceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 主界面: 页头(返回、标题、地图), 两个轮换的内容容器, 页脚五个标签(电影、影院、活动、我的、更多)。
 * 内容界面用 showContent(layout) 打开, bindContent(layout) 按布局取控件填数据;
 * 服务器的回复在 myHandleMessage 里按命令码处理。
 */
public class ActivityMovie extends ActivityBase {

	private Gson gson = new Gson();
	/** 内容容器的移动动画 */
	private MoveView moveView = null;
	/** 已打开的内容界面布局(最后一个为当前界面), 返回时依次回到上一个 */
	private ArrayList<Integer> contentList = new ArrayList<Integer>();

	private Button btnBack = null;
	private TextView txtTitle = null;
	private Button btnMap = null;
	private Button[] tabButtons = null;
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onViewClick(v);
		}
	};

	/** 城市编号(城市列表回复的第一个城市) */
	public String cityno = null;
	/** 正在热映 / 即将上映的影片 */
	private ArrayList<MovieSeekListReturn> movieIsShowList = null;
	private ArrayList<MovieSeekListReturn> movieWillShowList = null;
	/** 正在等待回复的影片列表请求的展示类型(1 正在热映, 2 即将上映) */
	private int movieSeekShowType = 1;
	/** 影片详情及其展示类型、评论 */
	private MovieSeekListReturn movieMore = null;
	private int movieMoreShowType = 1;
	private ArrayList<HashMap<String, String>> movieReviewList = null;
	/** 剧照/预告片窗口打开时选中剧照 */
	private boolean isPictureSelect = true;

	// ====== 我的 ======
	/** 扫描二维码(ActivityCapture)的请求码 */
	private static final int REQUEST_CAPTURE = 120;
	/** 登录返回的用户信息(userid, mobileno, nickname, headimg, score, sessionid ...), 未登录为 null */
	private HashMap<String, String> userInfo = null;
	/** 订单列表的月份(yyyyMM)及该月的订单 */
	private String myOrderMonth = null;
	private ArrayList<MyOrderMoreReturn> myOrderList = null;
	/** 打开的订单详情 */
	private MyOrderMoreReturn myOrderMore = null;
	/** 我参加的活动 */
	private ArrayList<ActivityListReturn> userActivityList = null;

	@Override
	public void setBaseView() {
		super.setBaseView();
		setBaseView(R.layout.view_header_bar_type1, R.layout.view_movie_is_show_list, R.layout.view_footer_bar_type1);
		// 第一个内容界面直接显示, 不播放动画
		contentContent0.setVisibility(contentContentNow == contentContent0 ? View.VISIBLE : View.GONE);
		contentContent1.setVisibility(contentContentNow == contentContent1 ? View.VISIBLE : View.GONE);
		contentList.add(R.layout.view_movie_is_show_list);
	}

	@Override
	public void initControlView() {
		super.initControlView();
		moveView = new MoveView(this, contentContent, R.id.activity_base_content0, R.id.activity_base_content1);
		btnBack = (Button) findViewById(R.id.btnBack);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		btnMap = (Button) findViewById(R.id.btnMap);
		tabButtons = new Button[] { (Button) findViewById(R.id.btnMovie), (Button) findViewById(R.id.btnCinema),
				(Button) findViewById(R.id.btnActivity), (Button) findViewById(R.id.btnMy), (Button) findViewById(R.id.btnMore) };
		btnBack.setOnClickListener(listener);
		btnMap.setOnClickListener(listener);
		for (Button button : tabButtons) {
			button.setOnClickListener(listener);
		}
	}

	@Override
	public void loadOver() {
		super.loadOver();
		selectTab(R.id.btnMovie);
		bindContent(R.layout.view_movie_is_show_list);
		UserDao.CityList(getString(R.string.info_wait));
	}

	/**
	 * 页头、页脚及内容界面里按钮的点击
	 */
	private void onViewClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			goBack();
			break;
		case R.id.btnMovie:
			showMovieTab();
			break;
		case R.id.btnCinema:
			showCinemaTab();
			break;
		case R.id.btnActivity:
			showActivityTab();
			break;
		case R.id.btnMy:
			showMyTab();
			break;
		case R.id.btnMore:
			showMoreTab();
			break;
		// 电影
		case R.id.btnShowing:
			showMovieTab();
			break;
		case R.id.btnWillShow:
			showTab(R.id.btnMovie, R.layout.view_movie_will_show_list);
			break;
		case R.id.btnMoviePicture:
		case R.id.btnMovieVideo:
			// 先取剧照, 再取预告片, 然后打开窗口
			isPictureSelect = v.getId() == R.id.btnMoviePicture;
			MovieSeekDao.MoviePicture(movieMoreShowType, movieMore.getFilmid(), getString(R.string.info_wait));
			break;
		case R.id.btnMovieReview:
			MyPopupWindow.showMovieReviewWin(this, contentContent, movieMore.getFilmid());
			break;
		case R.id.btnWant:
			MovieSeekDao.MovieCollect(movieMore.getFilmid(), getString(R.string.info_wait));
			break;
		case R.id.btnTicketBuy:
			CinemaSeekDao.CinemaListByMovie(movieMore.getFilmno(), cityno, getString(R.string.info_wait));
			break;
		// 我的
		case R.id.btnLogin:
			userLogin();
			break;
		case R.id.btnUserHeader:
			MyPopupWindow.showImageChooseWin(this, contentContent);
			break;
		case R.id.btnMoneyTicketScan:
			startActivityForResult(new Intent(this, ActivityCapture.class), REQUEST_CAPTURE);
			break;
		case R.id.btnMyTicket:
			myOrderMonth = MySystemTools.getStringFromDate("yyyyMM", new Date());
			myOrderList = null;
			showContent(R.layout.view_my_order_list);
			MyDao.MyOrderList(myOrderMonth, 0, getString(R.string.info_wait));
			break;
		case R.id.btnDate:
			MyPopupWindow.showDatePickerWin(this, contentContent, (Button) v, 0);
			break;
		case R.id.btnPayRightNow:
			BuyDao.OrderPayRepeat(myOrderMore.getId(), myOrderMore.getCreatedatetime(), getString(R.string.info_wait));
			break;
		case R.id.btnOrderQuit:
			BuyDao.OrderPayQuit(myOrderMore.getId(), myOrderMore.getCreatedatetime(), getString(R.string.info_wait));
			break;
		case R.id.btnMyActivity:
			userActivityList = null;
			showContent(R.layout.view_user_activity_list);
			UserDao.UserActivityList(1, 20, getString(R.string.info_wait));
			break;
		// 更多
		case R.id.btnSuggestion:
			MyPopupWindow.showSuggestionWin(this, contentContent);
			break;
		case R.id.btnUpdate:
			UserDao.AutoUpdate(this, getString(R.string.info_wait));
			break;
		case R.id.txtVersion:
			if (GlobeObject.DEBUG) {
				MyPopupWindow.showHappyWin(this, contentContent);
			}
			break;
		default:
			break;
		}
	}

	/** 电影标签: 正在热映 / 即将上映 */
	public void showMovieTab() {
		showTab(R.id.btnMovie, R.layout.view_movie_is_show_list);
	}

	/** 影院标签 */
	public void showCinemaTab() {
		showTab(R.id.btnCinema, R.layout.view_cinema_seek_list);
	}

	/** 活动标签 */
	public void showActivityTab() {
		showTab(R.id.btnActivity, R.layout.view_activity_list);
	}

	/** 我的标签: 未登录时先登录 */
	public void showMyTab() {
		showTab(R.id.btnMy, userInfo == null ? R.layout.view_user_login : R.layout.view_my_list);
	}

	/** 更多标签 */
	public void showMoreTab() {
		showTab(R.id.btnMore, R.layout.view_more_list);
	}

	/**
	 * 切换标签: 清空返回记录, 打开标签的第一个内容界面
	 */
	public void showTab(int tabId, int layoutId) {
		if (GlobeObject.getInstance().isAnimationFinished()) {
			selectTab(tabId);
			contentList.clear();
			showContent(layoutId);
		}
	}

	private void selectTab(int tabId) {
		for (Button button : tabButtons) {
			button.setSelected(button.getId() == tabId);
			button.setTextColor(getResources().getColor(button.getId() == tabId ? R.color.color_pink : R.color.color_white));
		}
	}

	/**
	 * 打开内容界面: 填入隐藏的内容容器, 从右移入
	 */
	public void showContent(int layoutId) {
		if (GlobeObject.getInstance().isAnimationFinished()) {
			contentList.add(layoutId);
			moveContent(layoutId, false);
		}
	}

	/**
	 * 返回上一个内容界面(从左移入), 没有则离开
	 */
	@Override
	public void goBack() {
		if (contentList.size() > 1) {
			if (GlobeObject.getInstance().isAnimationFinished()) {
				contentList.remove(contentList.size() - 1);
				moveContent(contentList.get(contentList.size() - 1), true);
			}
		} else {
			super.goBack();
		}
	}

	private void moveContent(int layoutId, boolean isBack) {
		setBaseContentView(layoutId);
		bindContent(layoutId);
		moveView.movePlay(isBack, 300, R.anim.activity_exit_to_right, R.anim.activity_exit_to_left,
				R.anim.activity_enter_from_right, R.anim.activity_enter_from_left);
	}

	/** 当前内容界面的布局 */
	public int currentContent() {
		return contentList.get(contentList.size() - 1);
	}

	/** 当前内容界面里的控件 */
	public View findContentView(int id) {
		return contentContentNow.findViewById(id);
	}

	/** 当前内容界面里的按钮: 点击交给 onViewClick */
	public void setContentClick(int... ids) {
		for (int id : ids) {
			findContentView(id).setOnClickListener(listener);
		}
	}

	/**
	 * 在刚填入的内容界面里取控件、填数据(打开和返回时都调用, 数据取自已收到的回复)
	 */
	private void bindContent(int layoutId) {
		btnBack.setVisibility(contentList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
		btnMap.setVisibility(View.INVISIBLE);
		switch (layoutId) {
		// 电影
		case R.layout.view_movie_is_show_list:
		case R.layout.view_movie_will_show_list:
			txtTitle.setText(R.string.btn_name_movie);
			((Button) findContentView(layoutId == R.layout.view_movie_is_show_list ? R.id.btnShowing : R.id.btnWillShow))
					.setTextColor(getResources().getColor(R.color.color_pink));
			setContentClick(R.id.btnShowing, R.id.btnWillShow);
			bindMovieList();
			break;
		case R.layout.view_movie_info_more:
			bindMovieMore();
			break;
		// 我的
		case R.layout.view_user_login:
			txtTitle.setText(R.string.btn_name_login);
			setContentClick(R.id.btnLogin);
			break;
		case R.layout.view_my_list:
			bindMyList();
			break;
		case R.layout.view_my_order_list:
			bindMyOrderList();
			break;
		case R.layout.view_my_order_info:
			bindMyOrderInfo();
			break;
		case R.layout.view_user_activity_list:
			bindUserActivityList();
			break;
		// 更多
		case R.layout.view_more_list:
			txtTitle.setText(R.string.btn_name_more);
			((TextView) findContentView(R.id.txtVersion)).setText(MySystemTools.getNowAppVersion(this));
			setContentClick(R.id.btnSuggestion, R.id.btnUpdate, R.id.txtVersion);
			break;
		default:
			break;
		}
	}

	/** 影片列表填入当前的正在热映或即将上映界面 */
	private void bindMovieList() {
		ListView listView = (ListView) findContentView(R.id.listViewMovieShow);
		if (currentContent() == R.layout.view_movie_is_show_list && movieIsShowList != null) {
			listView.setAdapter(new MovieIsShowListAdapter(movieIsShowList, this));
		} else if (currentContent() == R.layout.view_movie_will_show_list && movieWillShowList != null) {
			listView.setAdapter(new MovieWillShowListAdapter(movieWillShowList, this));
		}
	}

	/** 影片详情 */
	private void bindMovieMore() {
		txtTitle.setText(movieMore.getFilmname());
		ImageLoader.getInstance().displayImage(movieMore.getImgurlformobile(), (ImageView) findContentView(R.id.itemImage),
				Constants.displayImageOptionsList);
		((TextView) findContentView(R.id.txtMovieName)).setText(movieMore.getFilmname());
		((TextView) findContentView(R.id.txtMovieLevel)).setText(movieMore.getScore());
		((TextView) findContentView(R.id.txtMovieType)).setText(movieMore.getType());
		((TextView) findContentView(R.id.txtMovieLong)).setText(getString(R.string.str_movie_duration, movieMore.getDuration()));
		((TextView) findContentView(R.id.txtMovieDate)).setText(MovieInfoUtil.formatMovieShowDate(this, movieMore.getStartplaydate()));
		((TextView) findContentView(R.id.txtMovieDesc)).setText(getString(R.string.str_movie_director) + ":" + movieMore.getDirector()
				+ "\n" + getString(R.string.str_movie_leadactor) + ":" + movieMore.getLeadactor());
		((TextView) findContentView(R.id.txtMovieStory)).setText(movieMore.getIntroduction());
		setContentClick(R.id.btnMoviePicture, R.id.btnMovieVideo, R.id.btnMovieReview, R.id.btnWant, R.id.btnTicketBuy);
		bindMovieReviewList();
	}

	/** 影片评论列表 */
	private void bindMovieReviewList() {
		if (movieReviewList != null) {
			((TextView) findContentView(R.id.txtMovieReview)).setText(getString(R.string.str_movie_review_count0, movieReviewList.size()));
			((ListView) findContentView(R.id.listViewMovieReview)).setAdapter(new SimpleAdapter(this, movieReviewList,
					R.layout.view_movie_review_item, new String[] { "nickname", "score", "content", "createdatetime" }, new int[] {
							R.id.txtUserName, R.id.txtMovieLevel, R.id.txtUserReview, R.id.txtUserReviewData }));
		}
	}

	// ====== 我的 ======
	/** 登录: 手机号和密码不能为空 */
	private void userLogin() {
		String mobileno = ((EditText) findContentView(R.id.txtPhoneNum)).getText().toString().trim();
		String loginpwd = ((EditText) findContentView(R.id.txtLoginPassword)).getText().toString();
		if (mobileno.equals("")) {
			MySystemTools.handlerSwitch(Message.obtain(myHandler, 2, getString(R.string.info_need_phone)));
		} else if (loginpwd.equals("")) {
			MySystemTools.handlerSwitch(Message.obtain(myHandler, 2, getString(R.string.info_need_password0)));
		} else {
			UserDao.UserLogin(mobileno, loginpwd, getString(R.string.info_wait));
		}
	}

	/** 我的: 头像、昵称、手机号、积分, 我的订单、我的活动、扫一扫 */
	private void bindMyList() {
		txtTitle.setText(R.string.btn_name_my);
		ImageLoader.getInstance().displayImage(userInfo.get("headimg"), (ImageView) findContentView(R.id.imgUserHeader),
				Constants.displayImageOptionsList);
		((TextView) findContentView(R.id.txtUserName)).setText(userInfo.get("nickname"));
		((TextView) findContentView(R.id.txtPhoneNumber)).setText(userInfo.get("mobileno"));
		((TextView) findContentView(R.id.txtScore)).setText(getString(R.string.str_user_score, userInfo.get("score")));
		setContentClick(R.id.btnUserHeader, R.id.btnMyTicket, R.id.btnMyActivity, R.id.btnMoneyTicketScan);
	}

	/** 上传头像: 拍照的缩略图(data 的 "data")或选中的图片(data.getData()), 缩到 200 像素宽存为 PNG 文件 */
	private void userHeaderModify(int requestCode, Intent data) {
		try {
			Bitmap bitmap;
			if (requestCode == MyPictureTools.IMAGE_TAKE) {
				bitmap = (Bitmap) data.getParcelableExtra("data");
			} else {
				InputStream in = getContentResolver().openInputStream(data.getData());
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			}
			File file = new File(getCacheDir(), "user_header.png");
			FileOutputStream out = new FileOutputStream(file);
			MySystemTools.resizeBitmap(bitmap, 200).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			UserDao.UserHeaderModify(file.getPath(), getString(R.string.info_wait));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** 我的订单: 月份按钮(yyyy年MM月)和该月的订单, 点一行取订单详情 */
	private void bindMyOrderList() {
		txtTitle.setText(R.string.btn_name_my_ticket);
		((Button) findContentView(R.id.btnDate)).setText(MySystemTools.getStringDate("yyyyMM",
				"yyyy" + getString(R.string.str_year) + "MM" + getString(R.string.str_month), myOrderMonth));
		setContentClick(R.id.btnDate);
		MyOrderListAdapter adapter = new MyOrderListAdapter(this);
		adapter.setMyOrderList(myOrderList);
		ListView listView = (ListView) findContentView(R.id.listViewMyOrder);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MyOrderMoreReturn order = myOrderList.get(position);
				MyDao.MyOrderMore(order.getCreatedatetime(), order.getId(), getString(R.string.info_wait));
			}
		});
	}

	/** 订单详情: 未支付的订单可以继续支付或取消 */
	private void bindMyOrderInfo() {
		txtTitle.setText(R.string.str_order_more);
		((TextView) findContentView(R.id.txtOrderInfoName)).setText(myOrderMore.getName());
		((TextView) findContentView(R.id.txtOrderInfoCinemaName)).setText(myOrderMore.getCinemaname() + " " + myOrderMore.getHallname()
				+ " " + myOrderMore.getSeatname());
		((TextView) findContentView(R.id.txtOrderInfoStartDate)).setText(myOrderMore.getSeetime().equals("") ? "" : getString(
				R.string.str_see_date, MySystemTools.getStringDate("yyyyMMddHHmmss", "yyyy-MM-dd HH:mm", myOrderMore.getSeetime())));
		((TextView) findContentView(R.id.txtOrderInfoPrice)).setText(getString(R.string.str_order_all_price,
				myOrderMore.getNum(), myOrderMore.getOrderfee() * 0.01));
		((TextView) findContentView(R.id.txtOrderCode)).setText(getString(R.string.str_order_code0, myOrderMore.getAccessorderno().equals("")
				? myOrderMore.getOrderno() : myOrderMore.getAccessorderno()));
		((TextView) findContentView(R.id.txtOrderState)).setText(myOrderMore.getStatus() > 0 ? getResources().getStringArray(
				R.array.str_array_state)[myOrderMore.getStatus() - 1] : getString(R.string.str_order_state_failed));
		((TextView) findContentView(R.id.txtOrderDate)).setText(getString(R.string.str_order_date,
				MySystemTools.getStringDate("yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss", myOrderMore.getCreatedatetime())));
		((ListView) findContentView(R.id.list_meal)).setAdapter(new ActivityMealNameListAdapter(myOrderMore.getSalePackageListReturn(), this));
		int payVisibility = myOrderMore.getStatus() == 1 ? View.VISIBLE : View.GONE;
		findContentView(R.id.btnPayRightNow).setVisibility(payVisibility);
		findContentView(R.id.btnOrderQuit).setVisibility(payVisibility);
		setContentClick(R.id.btnPayRightNow, R.id.btnOrderQuit);
	}

	/** 订单详情的回复(MyOrderMore, OrderPayQuit): 附属套餐(salepkgs)转为套餐列表, 显示详情 */
	private void showMyOrderMore(String result) {
		myOrderMore = gson.fromJson(result, MyOrderMoreReturn.class);
		ArrayList<SalePackageListReturn> salePackageList = new ArrayList<SalePackageListReturn>();
		if (myOrderMore.getSalepkgs() instanceof List) {
			salePackageList = gson.fromJson(gson.toJson(myOrderMore.getSalepkgs()), new TypeToken<ArrayList<SalePackageListReturn>>() {
			}.getType());
		}
		myOrderMore.setSalePackageListReturn(salePackageList);
		if (currentContent() == R.layout.view_my_order_info) {
			bindMyOrderInfo();
		} else {
			showContent(R.layout.view_my_order_info);
		}
	}

	/** 我的活动 */
	private void bindUserActivityList() {
		txtTitle.setText(R.string.btn_name_my_activity);
		if (userActivityList != null) {
			UserActivityListAdapter adapter = new UserActivityListAdapter(this);
			adapter.addActivityList(userActivityList);
			((ListView) findContentView(R.id.listViewUserActivity)).setAdapter(adapter);
		}
	}

	/** 取影片列表(1 正在热映, 2 即将上映) */
	private void movieSeekList(int showType) {
		movieSeekShowType = showType;
		MovieSeekDao.MovieSeekList(cityno, showType, MySystemTools.getImageQuality(), getString(R.string.info_wait));
	}

	/**
	 * 我的: 拍照或选中的图片上传为头像; 扫描结果显示在二维码窗口; 支付成功后刷新订单详情和订单列表
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case MyPictureTools.IMAGE_TAKE:
			case MyPictureTools.IMAGE_CHOOSE:
				userHeaderModify(requestCode, data);
				break;
			case REQUEST_CAPTURE:
				MyPopupWindow.showQRCodeResultWin(this, contentContent, data.getStringExtra(ActivityCapture.CAPTURE_RESULT),
						(Bitmap) data.getParcelableExtra(ActivityCapture.CAPTURE_BITMAP), null, null);
				break;
			case ActivityOrderConfirm.ORDER_CONFIRM_RESULT:
				if (data.getBooleanExtra(ActivityOrderConfirm.ORDER_COMFIRM_IS_SUCCESS_PAY, false) && currentContent() == R.layout.view_my_order_info) {
					MyDao.MyOrderMore(myOrderMore.getCreatedatetime(), myOrderMore.getId(), getString(R.string.info_wait));
					MyDao.MyOrderList(myOrderMonth, 0, getString(R.string.info_wait));
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void myHandleMessage(Message msg) {
		if (!super.myHandleMessage(msg, this, contentContent)) {
			String result = msg.obj instanceof HttpJsonReturn ? ((HttpJsonReturn) msg.obj).getResult() : null;
			switch (msg.what) {
			// 城市列表: 取第一个城市, 再取影片列表
			case 268963841:
				ArrayList<CityListReturn> cityList = gson.fromJson(result, new TypeToken<ArrayList<CityListReturn>>() {
				}.getType());
				cityno = cityList.isEmpty() ? "" : cityList.get(0).getCityno();
				movieSeekList(1);
				break;
			// 影片列表: 正在热映的回复后再取即将上映的
			case 268570633:
				ArrayList<MovieSeekListReturn> movieList = gson.fromJson(result, new TypeToken<ArrayList<MovieSeekListReturn>>() {
				}.getType());
				if (movieSeekShowType == 1) {
					movieIsShowList = movieList;
					movieSeekList(2);
				} else {
					movieWillShowList = movieList;
				}
				if (currentContent() == R.layout.view_movie_is_show_list || currentContent() == R.layout.view_movie_will_show_list) {
					bindMovieList();
				}
				break;
			// 影片详情: 打开详情界面, 再取评论
			case 268570640:
				movieMore = gson.fromJson(result, MovieSeekListReturn.class);
				movieMoreShowType = currentContent() == R.layout.view_movie_will_show_list ? 2 : 1;
				movieReviewList = null;
				GlobeObjectData.getInstance().movieSeekMorePictureReturn = null;
				GlobeObjectData.getInstance().movieSeekMoreVideoReturn = null;
				showContent(R.layout.view_movie_info_more);
				MovieSeekDao.MovieReviewList(movieMore.getFilmid(), 1, 20, getString(R.string.info_wait));
				break;
			// 影片评论列表
			case 268570628:
				movieReviewList = gson.fromJson(result, new TypeToken<ArrayList<HashMap<String, String>>>() {
				}.getType());
				for (HashMap<String, String> review : movieReviewList) {
					String date = review.get("createdatetime");
					if (date != null && date.length() == 14) {
						review.put("createdatetime", MySystemTools.getStringDate("yyyyMMddHHmmss", "yyyy-MM-dd HH:mm", date));
					}
				}
				if (currentContent() == R.layout.view_movie_info_more) {
					bindMovieReviewList();
				}
				break;
			// 剧照, 然后取预告片
			case 268570629:
				GlobeObjectData.getInstance().movieSeekMorePictureReturn = gson.fromJson(result,
						new TypeToken<ArrayList<MovieSeekMorePictureVideoReturn>>() {
						}.getType());
				MovieSeekDao.MovieVideo(movieMoreShowType, movieMore.getFilmid(), getString(R.string.info_wait));
				break;
			// 预告片: 打开剧照/预告片窗口
			case 268570631:
				GlobeObjectData.getInstance().movieSeekMoreVideoReturn = gson.fromJson(result,
						new TypeToken<ArrayList<MovieSeekMorePictureVideoReturn>>() {
						}.getType());
				MyPopupWindow.showPictureVideoWin(this, contentContent, isPictureSelect);
				break;
			// 影片评论成功: 刷新评论列表
			case 268570632:
				MySystemTools.handlerSwitch(Message.obtain(myHandler, 1, getString(R.string.info_review_info)));
				MovieSeekDao.MovieReviewList(movieMore.getFilmid(), 1, 20, getString(R.string.info_wait));
				break;
			// 收藏影片
			case 268505108:
				MySystemTools.handlerSwitch(Message.obtain(myHandler, 1, getString(R.string.str_movie_collect_success)));
				break;
			// 意见反馈
			case 268505097:
				MySystemTools.handlerSwitch(Message.obtain(myHandler, 1, getString(R.string.info_chenggong)));
				break;
			// 检查更新(同欢迎界面)
			case 269488131:
				AutoUpdateReturn updateData = gson.fromJson(result, AutoUpdateReturn.class);
				if (updateData.getCode() == 4) {
					new MyUpdateManager(this, updateData.getForceupgrade() == 1, updateData.getUrl(), updateData.getVersionno())
							.showUpdateFunction();
				} else {
					MySystemTools.handlerSwitch(Message.obtain(myHandler, 1, getString(R.string.str_no_need_update)));
				}
				break;
			// 影院

			// 购票、支付

			// 我的
			// 登录: 保存会话号(之后的请求带上它), 打开我的界面
			case 268505090:
				userInfo = gson.fromJson(result, new TypeToken<HashMap<String, String>>() {
				}.getType());
				MySystemTools.savePreferences(this, "sessionId", userInfo.get("sessionid"));
				PreferenceUtil.setUserPhoto(this, userInfo.get("headimg"));
				MySystemTools.handlerSwitch(Message.obtain(myHandler, 1, getString(R.string.str_user_login_success)));
				showTab(R.id.btnMy, R.layout.view_my_list);
				break;
			// 上传头像
			case 268505112:
				HashMap<String, String> header = gson.fromJson(result, new TypeToken<HashMap<String, String>>() {
				}.getType());
				userInfo.put("headimg", header.get("headimg"));
				PreferenceUtil.setUserPhoto(this, header.get("headimg"));
				if (currentContent() == R.layout.view_my_list) {
					bindMyList();
				}
				break;
			// 我的订单(所选月份)
			case 268898305:
				myOrderList = gson.fromJson(result, new TypeToken<ArrayList<MyOrderMoreReturn>>() {
				}.getType());
				if (currentContent() == R.layout.view_my_order_list) {
					// 月份窗口改过按钮上的月份
					myOrderMonth = MySystemTools.getStringDate("yyyy" + getString(R.string.str_year) + "MM" + getString(R.string.str_month),
							"yyyyMM", ((Button) findContentView(R.id.btnDate)).getText().toString());
					bindMyOrderList();
				}
				break;
			// 订单详情
			case 268898306:
				showMyOrderMore(result);
				break;
			// 继续支付: 打开支付界面(非首次支付)
			case 268767248:
				GlobeObjectData.getInstance().setFirstPay(false);
				startActivityForResult(new Intent(this, ActivityOrderConfirm.class).putExtra(ActivityOrderConfirm.ORDER_COMFIRM_JSON_INFO, result),
						ActivityOrderConfirm.ORDER_CONFIRM_RESULT);
				break;
			// 取消订单: 显示取消后的订单, 刷新订单列表
			case 268767249:
				MySystemTools.handlerSwitch(Message.obtain(myHandler, 1, getString(R.string.btn_name_order_quit_success)));
				showMyOrderMore(result);
				MyDao.MyOrderList(myOrderMonth, 0, getString(R.string.info_wait));
				break;
			// 我的活动
			case 268505113:
				userActivityList = gson.fromJson(result, new TypeToken<ArrayList<ActivityListReturn>>() {
				}.getType());
				if (currentContent() == R.layout.view_user_activity_list) {
					bindUserActivityList();
				}
				break;
			default:
				break;
			}
		}
	}
}
