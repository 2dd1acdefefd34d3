/*
 * Runs the main screen: a header, a footer of five tabs, and two content containers that take
 * turns so a newly opened layout can slide in over the old one. contentList is the back stack of
 * layout ids: showContent pushes, goBack pops, showTab clears and refills it, and each push or pop
 * rebinds the layout from fields filled by earlier replies. User actions send requests through the
 * DAO classes. Each reply comes back to myHandleMessage by command code, which parses the JSON
 * into those fields and then either rebinds the current layout or opens the next one, often
 * sending the next request in a chain.
 */
package com.dradavik.tmidy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.framework.activity.ActivityBase;
import com.google.framework.activity.ActivityCapture;
import com.google.framework.animation.MoveView;
import com.google.framework.constants.CommandCode;
import com.google.framework.constants.GlobeObject;
import com.google.framework.http.OnHttpReturnFunction;
import com.google.framework.model.HttpJsonReturn;
import com.google.framework.model.WebPostReturn;
import com.google.framework.util.MyPictureTools;
import com.google.framework.util.MySystemTools;
import com.google.framework.util.MyUpdateManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradavik.tmidy.MyApplication;
import com.dradavik.tmidy.constants.Constants;
import com.dradavik.tmidy.constants.GlobeObjectData;
import com.dradavik.tmidy.control.ActivityListAdapter;
import com.dradavik.tmidy.control.ActivityMealNameListAdapter;
import com.dradavik.tmidy.control.CinemaListAdapter;
import com.dradavik.tmidy.control.CinemaPackageListAdapter;
import com.dradavik.tmidy.control.MovieIsShowListAdapter;
import com.dradavik.tmidy.control.MovieSeatView;
import com.dradavik.tmidy.control.MovieWillShowListAdapter;
import com.dradavik.tmidy.control.MyOrderListAdapter;
import com.dradavik.tmidy.control.UserActivityListAdapter;
import com.dradavik.tmidy.model.ActivityListReturn;
import com.dradavik.tmidy.model.ActivityMoneyTicketListReturn;
import com.dradavik.tmidy.model.AutoUpdateReturn;
import com.dradavik.tmidy.model.BuySeatStateListReturn;
import com.dradavik.tmidy.model.BuySeatStateReturn;
import com.dradavik.tmidy.model.CinemaListReturn;
import com.dradavik.tmidy.model.CinemaMoneyTicketListReturn;
import com.dradavik.tmidy.model.CinemaPackageListReturn;
import com.dradavik.tmidy.model.CinemaTimeListMoreReturn;
import com.dradavik.tmidy.model.CityListReturn;
import com.dradavik.tmidy.model.MovieSeekListReturn;
import com.dradavik.tmidy.model.MovieSeekMorePictureVideoReturn;
import com.dradavik.tmidy.model.MyOrderMoreReturn;
import com.dradavik.tmidy.model.SalePackageListReturn;
import com.dradavik.tmidy.model.dao.ActivityDao;
import com.dradavik.tmidy.model.dao.BuyDao;
import com.dradavik.tmidy.model.dao.CinemaSeekDao;
import com.dradavik.tmidy.model.dao.MovieSeekDao;
import com.dradavik.tmidy.model.dao.MyDao;
import com.dradavik.tmidy.model.dao.UserDao;
import com.dradavik.tmidy.res.R;
import com.dradavik.tmidy.util.MovieInfoUtil;
import com.dradavik.tmidy.util.MyPopupWindow;
import com.dradavik.tmidy.util.MyPopupWindow.MyPopupWindowFunction;
import com.dradavik.tmidy.util.PreferenceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 主界面: 页头(返回、标题、地图), 两个轮换的内容容器, 页脚五个标签(电影、影院、活动、我的、更多)。
 * 内容界面用 showContent(layout) 打开, bindContent(layout) 按布局取控件填数据;
 * 服务器的回复在 myHandleMessage 里按命令码处理。
 */
public class ActivityMovie extends ActivityBase {

	/**
	 * One Gson instance parses every reply. It also re-serialises salepkgs and activityMore.
	 */
	private Gson gson = new Gson();
	/** 内容容器的移动动画 */
	private MoveView moveView = null;
	/** 已打开的内容界面布局(最后一个为当前界面), 返回时依次回到上一个 */
	private ArrayList<Integer> contentList = new ArrayList<Integer>();

	private Button btnBack = null;
	private TextView txtTitle = null;
	private Button btnMap = null;
	/**
	 * The five footer buttons; selectTab walks this array, so a tab id not in it leaves every
	 * button unselected.
	 */
	private Button[] tabButtons = null;
	/**
	 * This one listener serves the header, the footer and every content button bound through
	 * setContentClick, so onViewClick has to handle all of those ids.
	 */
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
	/**
	 * Stays null until the second film-list reply arrives; bindMovieList leaves the list untouched
	 * while its field is null.
	 */
	private ArrayList<MovieSeekListReturn> movieWillShowList = null;
	/** 正在等待回复的影片列表请求的展示类型(1 正在热映, 2 即将上映) */
	private int movieSeekShowType = 1;
	/** 影片详情及其展示类型、评论 */
	private MovieSeekListReturn movieMore = null;
	/**
	 * Passed to the picture and video requests. It is 2 when the details were opened from the
	 * upcoming list, otherwise 1.
	 */
	private int movieMoreShowType = 1;
	/**
	 * null means the reviews have not arrived yet, so bindMovieReviewList binds nothing.
	 */
	private ArrayList<HashMap<String, String>> movieReviewList = null;
	/** 剧照/预告片窗口打开时选中剧照 */
	private boolean isPictureSelect = true;

	// 影院、活动、购票
	/** 列表的点击交给 onListItemClick */
	private AdapterView.OnItemClickListener itemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Clicks are routed by the ListView's id, so every list bound with bindList must have
			// an id that onListItemClick handles.
			onListItemClick(parent.getId(), position);
		}
	};
	/** 选中的影院及其上映影片、评论 */
	private CinemaListReturn cinemaMore = null;
	/**
	 * Filled by both the cinema and the activity-cinema film replies (268767233, 268701705), which
	 * share one layout.
	 */
	private ArrayList<MovieSeekListReturn> cinemaMovieList = null;
	private ArrayList<HashMap<String, String>> cinemaReviewList = null;
	/** 影院的通兑券; 活动(方式2)的通兑券, 显示影院通兑券时为 null */
	private ArrayList<CinemaMoneyTicketListReturn> cinemaMoneyTicketList = null;
	/**
	 * When non-null, bindMoneyTicketList and onListItemClick take the activity branch. The cinema
	 * ticket reply sets it back to null so that cinema tickets are shown.
	 */
	private ArrayList<ActivityMoneyTicketListReturn> activityMoneyTicketList = null;
	/** 场次列表及其影片编号(空为影院的全部影片) */
	private ArrayList<CinemaTimeListMoreReturn> timeList = null;
	/**
	 * An empty value makes the date buttons ask for all sessions of the cinema; a film number
	 * makes them ask for that film's sessions only.
	 */
	private String timeFilmno = "";
	/** 选中的场次、它的座位图和座位控件 */
	private CinemaTimeListMoreReturn timeMore = null;
	/**
	 * Its eps list is indexed by the data indexes that movieSeatView collects; bindSeatSelect and
	 * lockSeat read seats through those indexes.
	 */
	private BuySeatStateReturn seatState = null;
	private MovieSeatView movieSeatView = null;
	/** 锁座的结果(orderseq, accessorderno, cinemaplanappno, seatnos, seatinfo, ...) */
	private HashMap<String, String> lockSeat = null;
	/** 影院的卖品套餐, 所选份数记在其中 */
	private ArrayList<CinemaPackageListReturn> packageList = null;
	/** 活动列表、打开的活动及其影院 */
	private ArrayList<ActivityListReturn> activityList = null;
	/**
	 * Must be set by a row click before the 268701696 reply arrives, because that case reads its
	 * id and mode.
	 */
	private ActivityListReturn activityMore = null;
	/**
	 * Filled by reply 268701704 just before its layout is pushed, so the bind step never sees an
	 * old list.
	 */
	private ArrayList<CinemaListReturn> activityCinemaList = null;
	/** 当前购票所属的活动编号(不是活动时为空) */
	private String activeid = "";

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
		// The base class builds its frame first; the call below then fills header, first content
		// and footer.
		super.setBaseView();
		setBaseView(R.layout.view_header_bar_type1, R.layout.view_movie_is_show_list, R.layout.view_footer_bar_type1);
		// 第一个内容界面直接显示, 不播放动画
		contentContent0.setVisibility(contentContentNow == contentContent0 ? View.VISIBLE : View.GONE);
		// Neither container is animated here, so the first layout simply appears.
		contentContent1.setVisibility(contentContentNow == contentContent1 ? View.VISIBLE : View.GONE);
		// The first layout is pushed as the root of the back stack. currentContent then works
		// before any tab is pressed, and back at this point leaves the screen.
		contentList.add(R.layout.view_movie_is_show_list);
	}

	@Override
	public void initControlView() {
		super.initControlView();
		// Both container ids go to MoveView; it must exist before any showContent or goBack, since
		// moveContent plays its animation.
		moveView = new MoveView(this, contentContent, R.id.activity_base_content0, R.id.activity_base_content1);
		btnBack = (Button) findViewById(R.id.btnBack);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		btnMap = (Button) findViewById(R.id.btnMap);
		tabButtons = new Button[] { (Button) findViewById(R.id.btnMovie), (Button) findViewById(R.id.btnCinema),
				(Button) findViewById(R.id.btnActivity), (Button) findViewById(R.id.btnMy), (Button) findViewById(R.id.btnMore) };
		btnBack.setOnClickListener(listener);
		btnMap.setOnClickListener(listener);
		// Every tab shares the same listener, so tab ids are told apart in onViewClick.
		for (Button button : tabButtons) {
			button.setOnClickListener(listener);
		}
	}

	@Override
	public void loadOver() {
		// The first layout is already in contentList from setBaseView, so it is bound directly
		// instead of going through showContent, which would push it a second time.
		super.loadOver();
		selectTab(R.id.btnMovie);
		bindContent(R.layout.view_movie_is_show_list);
		// Cities are requested first because the film-list requests need cityno; the city reply
		// starts that chain.
		UserDao.CityList(getString(R.string.info_wait));
	}

	/**
	 * 页头、页脚及内容界面里按钮的点击
	 */
	private void onViewClick(View v) {
		// Handles header, footer and content buttons in one switch; any id not listed reaches
		// default and does nothing.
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
			// Reuses showMovieTab, so switching back to the showing list also resets the back
			// stack.
			showMovieTab();
			break;
		case R.id.btnWillShow:
			// The upcoming list stays under the movie tab but, like any tab switch, clears the
			// back stack.
			showTab(R.id.btnMovie, R.layout.view_movie_will_show_list);
			break;
		case R.id.btnMoviePicture:
		case R.id.btnMovieVideo:
			// 先取剧照, 再取预告片, 然后打开窗口
			isPictureSelect = v.getId() == R.id.btnMoviePicture;
			// movieMore is set by the details reply; these buttons only exist on the details
			// layout, so it is filled by then.
			MovieSeekDao.MoviePicture(movieMoreShowType, movieMore.getFilmid(), getString(R.string.info_wait));
			break;
		case R.id.btnMovieReview:
			MyPopupWindow.showMovieReviewWin(this, contentContent, movieMore.getFilmid());
			break;
		case R.id.btnWant:
			MovieSeekDao.MovieCollect(movieMore.getFilmid(), getString(R.string.info_wait));
			break;
		case R.id.btnTicketBuy:
			// The reply 268767234 puts the shared cinema-list layout into film mode and opens it.
			CinemaSeekDao.CinemaListByMovie(movieMore.getFilmno(), cityno, getString(R.string.info_wait));
			break;
		// 影院
		case R.id.btnMap:
			// 地图显示当前的影院列表(GlobeObject.isCinemaList 选影院标签的或影片的)
			startActivity(new Intent(this, ActivityMap.class));
			break;
		case R.id.btnBuySeat:
			CinemaSeekDao.CinemaMovieList(cinemaMore.getId(), getString(R.string.info_wait));
			break;
		case R.id.btnBuyMoney:
			CinemaSeekDao.CinemaMoneyTicketList(cinemaMore.getId(), getString(R.string.info_wait));
			break;
		case R.id.btnReview:
			MyPopupWindow.showCinemaReviewWin(this, contentContent, cinemaMore.getId());
			break;
		case R.id.btnCinemaAll:
			// Clearing the film number makes later date buttons ask for every film at this cinema.
			timeFilmno = "";
			CinemaSeekDao.CinemaTimeListByCinema(cinemaMore.getCinemano(), getString(R.string.info_wait));
			break;
		case R.id.datetime:
		case R.id.datetime2:
		case R.id.datetime3:
			// 今天、明天、后天的场次
			Calendar day = Calendar.getInstance();
			// Offsets are 0, 1 and 2 days for the three buttons; Calendar.add carries the day over
			// a month or year end.
			day.add(Calendar.DAY_OF_MONTH, v.getId() == R.id.datetime ? 0 : v.getId() == R.id.datetime2 ? 1 : 2);
			String plandate = MySystemTools.getStringFromDate("yyyyMMdd", day.getTime());
			// An empty timeFilmno chooses the whole-cinema request for that day, otherwise only
			// the chosen film's sessions at that cinema.
			if (timeFilmno.equals("")) {
				CinemaSeekDao.CinemaTimeListMoreByCinema(cinemaMore.getCinemano(), plandate, getString(R.string.info_wait));
			} else {
				CinemaSeekDao.CinemaTimeListMore(timeFilmno, cinemaMore.getCinemano(), plandate, getString(R.string.info_wait));
			}
			break;
		// 购票
		case R.id.btnNext:
			lockSeat();
			break;
		case R.id.btnNext2:
			buySeatOrder();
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
			// Orders open on the current month. The old list is cleared so the new layout binds
			// empty until the reply arrives.
			myOrderMonth = MySystemTools.getStringFromDate("yyyyMM", new Date());
			myOrderList = null;
			showContent(R.layout.view_my_order_list);
			MyDao.MyOrderList(myOrderMonth, 0, getString(R.string.info_wait));
			break;
		case R.id.btnDate:
			// The date window changes this button's text; the order-list reply reads the month
			// back from that text.
			MyPopupWindow.showDatePickerWin(this, contentContent, (Button) v, 0);
			break;
		case R.id.btnPayRightNow:
			// Both order actions use the id and creation time of the order detail currently open.
			BuyDao.OrderPayRepeat(myOrderMore.getId(), myOrderMore.getCreatedatetime(), getString(R.string.info_wait));
			break;
		case R.id.btnOrderQuit:
			BuyDao.OrderPayQuit(myOrderMore.getId(), myOrderMore.getCreatedatetime(), getString(R.string.info_wait));
			break;
		case R.id.btnMyActivity:
			// Cleared before the layout is pushed, so it shows nothing until reply 268505113 fills
			// it.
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
			// The version text only reacts in debug builds.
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
		// The first content of the movie tab is the showing list; the upcoming list is reached
		// from inside it.
		showTab(R.id.btnMovie, R.layout.view_movie_is_show_list);
	}

	/** 影院标签 */
	public void showCinemaTab() {
		// The flag tells the shared cinema-list layout, its row clicks and the map to use the
		// tab's own list rather than a film's.
		GlobeObject.getInstance().isCinemaList = true;
		showTab(R.id.btnCinema, R.layout.view_cinema_seek_list);
		// 定位用于影院的距离
		((MyApplication) getApplication()).locationClient(true);
		// The cinema list is fetched once and then reused on every later visit.
		if (GlobeObjectData.getInstance().cinemaArrayList == null) {
			CinemaSeekDao.CinemaList(cityno, getString(R.string.info_wait));
		}
	}

	/** 活动标签 */
	public void showActivityTab() {
		showTab(R.id.btnActivity, R.layout.view_activity_list);
		// Fetched only once; the reply binds it if the activity layout is still open.
		if (activityList == null) {
			ActivityDao.ActivityList(getString(R.string.info_wait));
		}
	}

	/** 我的标签: 未登录时先登录 */
	public void showMyTab() {
		// Without userInfo the login layout opens; the login reply then calls showTab again with
		// the user layout.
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
		// Taps during a slide are ignored as a whole, so the back stack is not cleared and no tab
		// changes.
		if (GlobeObject.getInstance().isAnimationFinished()) {
			selectTab(tabId);
			// After clearing, the new layout is the only entry, so the back button is hidden and
			// back leaves the screen.
			contentList.clear();
			showContent(layoutId);
		}
	}

	private void selectTab(int tabId) {
		for (Button button : tabButtons) {
			button.setSelected(button.getId() == tabId);
			// The selected tab is pink and all others are white.
			button.setTextColor(getResources().getColor(button.getId() == tabId ? R.color.color_pink : R.color.color_white));
		}
	}

	/**
	 * 打开内容界面: 填入隐藏的内容容器, 从右移入
	 */
	public void showContent(int layoutId) {
		// While a slide is running the layout is not pushed, so the back stack never holds a
		// layout that is not shown.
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
		// With only the root left, back goes to the base class and leaves the screen.
		if (contentList.size() > 1) {
			if (GlobeObject.getInstance().isAnimationFinished()) {
				// Pop first, then rebuild the layout that is now last; only two containers exist,
				// so earlier layouts are inflated again and rebound from the fields.
				contentList.remove(contentList.size() - 1);
				moveContent(contentList.get(contentList.size() - 1), true);
			}
		} else {
			super.goBack();
		}
	}

	private void moveContent(int layoutId, boolean isBack) {
		// The layout goes into the container first, is bound before the slide starts, and only
		// then does the animation run.
		setBaseContentView(layoutId);
		bindContent(layoutId);
		// isBack picks the enter-from-left animations; every slide lasts 300 ms.
		moveView.movePlay(isBack, 300, R.anim.activity_exit_to_right, R.anim.activity_exit_to_left,
				R.anim.activity_enter_from_right, R.anim.activity_enter_from_left);
	}

	/** 当前内容界面的布局 */
	public int currentContent() {
		// contentList always holds at least one entry: goBack never pops the last, showTab refills
		// it right after clearing, and onActivityResult keeps index 0.
		return contentList.get(contentList.size() - 1);
	}

	/** 当前内容界面里的控件 */
	public View findContentView(int id) {
		// Looks only in the visible container, so ids resolve to the current layout even if the
		// other container holds a layout with the same ids.
		return contentContentNow.findViewById(id);
	}

	/** 当前内容界面里的按钮: 点击交给 onViewClick */
	public void setContentClick(int... ids) {
		for (int id : ids) {
			// Every id passed must exist in the current layout.
			findContentView(id).setOnClickListener(listener);
		}
	}

	/**
	 * 在刚填入的内容界面里取控件、填数据(打开和返回时都调用, 数据取自已收到的回复)
	 */
	private void bindContent(int layoutId) {
		// Back is shown only when there is a layout to return to. The map is hidden by default,
		// and bindCinemaList shows it again when it has a list.
		btnBack.setVisibility(contentList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
		btnMap.setVisibility(View.INVISIBLE);
		switch (layoutId) {
		// 电影
		case R.layout.view_movie_is_show_list:
		case R.layout.view_movie_will_show_list:
			// Both film layouts share the title; the sub-tab that matches the open layout turns
			// pink.
			txtTitle.setText(R.string.btn_name_movie);
			((Button) findContentView(layoutId == R.layout.view_movie_is_show_list ? R.id.btnShowing : R.id.btnWillShow))
					.setTextColor(getResources().getColor(R.color.color_pink));
			setContentClick(R.id.btnShowing, R.id.btnWillShow);
			bindMovieList();
			break;
		case R.layout.view_movie_info_more:
			bindMovieMore();
			break;
		// 影院
		case R.layout.view_cinema_seek_list:
			bindCinemaList();
			break;
		case R.layout.view_cinema_info:
			bindCinemaInfo();
			break;
		case R.layout.view_activity_cinema_list:
			txtTitle.setText(activityMore.getName());
			// The activity's cinemas reuse the cinema adapter but have their own list id, so
			// clicks go to the activity branch of onListItemClick.
			bindList(R.id.listViewActivityCinema, new CinemaListAdapter(activityCinemaList, this));
			break;
		case R.layout.view_activity_cinema_movie_list:
			bindCinemaMovieList();
			break;
		case R.layout.view_activity_cinema_money_ticket_list:
			bindMoneyTicketList();
			break;
		case R.layout.view_activity_cinema_time_list:
			bindTimeList();
			break;
		// 购票
		case R.layout.view_seat:
			bindSeat();
			break;
		case R.layout.view_cinema_package_list:
			txtTitle.setText(R.string.str_package_choose);
			setContentClick(R.id.btnNext2);
			// The package adapter keeps each chosen count in packageList, which buySeatOrder reads
			// later.
			bindList(R.id.listViewPackage, new CinemaPackageListAdapter(packageList, this));
			break;
		case R.layout.view_pay_success:
			txtTitle.setText(R.string.app_name);
			break;
		// 活动
		case R.layout.view_activity_list:
			txtTitle.setText(R.string.btn_name_activity);
			ActivityListAdapter activityListAdapter = new ActivityListAdapter(this);
			// activityList may still be null here; the list reply rebinds this layout when it
			// arrives.
			activityListAdapter.setActivityList(activityList);
			bindList(R.id.listViewActivity, activityListAdapter);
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
		// The choice follows the open layout, so a reply for the other list leaves this view as it
		// was.
		if (currentContent() == R.layout.view_movie_is_show_list && movieIsShowList != null) {
			listView.setAdapter(new MovieIsShowListAdapter(movieIsShowList, this));
		} else if (currentContent() == R.layout.view_movie_will_show_list && movieWillShowList != null) {
			listView.setAdapter(new MovieWillShowListAdapter(movieWillShowList, this));
		}
	}

	/** 影片详情 */
	private void bindMovieMore() {
		// movieMore must already be set; only the details reply pushes this layout.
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
		// The buttons are wired before the reviews, which may still be missing.
		setContentClick(R.id.btnMoviePicture, R.id.btnMovieVideo, R.id.btnMovieReview, R.id.btnWant, R.id.btnTicketBuy);
		// Reviews are bound now if they are already known; otherwise the review reply binds them
		// later.
		bindMovieReviewList();
	}

	/** 影片评论列表 */
	private void bindMovieReviewList() {
		// null means the reply has not come yet, and the list stays empty.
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
		// The phone number is trimmed but the password is not, so a password of spaces counts as
		// given.
		String mobileno = ((EditText) findContentView(R.id.txtPhoneNum)).getText().toString().trim();
		String loginpwd = ((EditText) findContentView(R.id.txtLoginPassword)).getText().toString();
		if (mobileno.equals("")) {
			// Errors go through the handler so they look the same as server errors.
			MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_ERROR, getString(R.string.info_need_phone)));
		} else if (loginpwd.equals("")) {
			MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_ERROR, getString(R.string.info_need_password0)));
		} else {
			UserDao.UserLogin(mobileno, loginpwd, getString(R.string.info_wait));
		}
	}

	/** 我的: 头像、昵称、手机号、积分, 我的订单、我的活动、扫一扫 */
	private void bindMyList() {
		txtTitle.setText(R.string.btn_name_my);
		// userInfo is non-null here because this layout is only opened once a login reply has set
		// it.
		ImageLoader.getInstance().displayImage(userInfo.get("headimg"), (ImageView) findContentView(R.id.imgUserHeader),
				Constants.displayImageOptionsList);
		((TextView) findContentView(R.id.txtUserName)).setText(userInfo.get("nickname"));
		((TextView) findContentView(R.id.txtPhoneNumber)).setText(userInfo.get("mobileno"));
		((TextView) findContentView(R.id.txtScore)).setText(getString(R.string.str_user_score, userInfo.get("score")));
		// The scan button leads to onActivityResult with REQUEST_CAPTURE.
		setContentClick(R.id.btnUserHeader, R.id.btnMyTicket, R.id.btnMyActivity, R.id.btnMoneyTicketScan);
	}

	/** 上传头像: 拍照的缩略图(data 的 "data")或选中的图片(data.getData()), 缩到 200 像素宽存为 PNG 文件 */
	private void userHeaderModify(int requestCode, Intent data) {
		try {
			Bitmap bitmap;
			// A camera result carries a thumbnail in the "data" extra; a chosen picture is read
			// from its content URI.
			if (requestCode == MyPictureTools.IMAGE_TAKE) {
				bitmap = (Bitmap) data.getParcelableExtra("data");
			} else {
				InputStream in = getContentResolver().openInputStream(data.getData());
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			}
			// The same cache file is reused and overwritten on each upload.
			File file = new File(getCacheDir(), "user_header.png");
			FileOutputStream out = new FileOutputStream(file);
			// The image is scaled to 200 px wide; PNG is lossless, so the quality value does not
			// change the output.
			MySystemTools.resizeBitmap(bitmap, 200).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			// The stream is closed before the path is sent, so the upload reads a complete file.
			UserDao.UserHeaderModify(file.getPath(), getString(R.string.info_wait));
		} catch (IOException e) {
			// On failure the error is only logged and no upload request is sent.
			e.printStackTrace();
		}
	}

	/** 我的订单: 月份按钮(yyyy年MM月)和该月的订单, 点一行取订单详情 */
	private void bindMyOrderList() {
		// The button shows myOrderMonth as year and month labels from the string resources; the
		// list reply turns that text back into yyyyMM.
		txtTitle.setText(R.string.btn_name_my_ticket);
		((Button) findContentView(R.id.btnDate)).setText(MySystemTools.getStringDate("yyyyMM",
				"yyyy" + getString(R.string.str_year) + "MM" + getString(R.string.str_month), myOrderMonth));
		setContentClick(R.id.btnDate);
		MyOrderListAdapter adapter = new MyOrderListAdapter(this);
		adapter.setMyOrderList(myOrderList);
		ListView listView = (ListView) findContentView(R.id.listViewMyOrder);
		listView.setAdapter(adapter);
		// The click reads myOrderList at click time, so a newer month's reply changes which order
		// a row opens.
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
		// Fees are in cents and shown times 0.01, for example 5550 shown as 55.5. accessorderno is
		// shown when not empty, else orderno. Status 1 and up index str_array_state at status - 1,
		// so status 1 shows the first entry; 0 or less shows the failed text.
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
		// Pay and cancel are shown only for status 1; both buttons are wired either way.
		int payVisibility = myOrderMore.getStatus() == 1 ? View.VISIBLE : View.GONE;
		findContentView(R.id.btnPayRightNow).setVisibility(payVisibility);
		findContentView(R.id.btnOrderQuit).setVisibility(payVisibility);
		setContentClick(R.id.btnPayRightNow, R.id.btnOrderQuit);
	}

	/** 订单详情的回复(MyOrderMore, OrderPayQuit): 附属套餐(salepkgs)转为套餐列表, 显示详情 */
	private void showMyOrderMore(String result) {
		// salepkgs arrives untyped. Only when Gson parsed it as a list is it written back to JSON
		// and parsed as typed packages; otherwise the order gets an empty list, so the adapter
		// never receives null.
		myOrderMore = gson.fromJson(result, MyOrderMoreReturn.class);
		ArrayList<SalePackageListReturn> salePackageList = new ArrayList<SalePackageListReturn>();
		if (myOrderMore.getSalepkgs() instanceof List) {
			salePackageList = gson.fromJson(gson.toJson(myOrderMore.getSalepkgs()), new TypeToken<ArrayList<SalePackageListReturn>>() {
			}.getType());
		}
		myOrderMore.setSalePackageListReturn(salePackageList);
		// When the detail is already open (after cancelling or a refresh after paying), it is
		// rebound in place instead of being pushed a second time.
		if (currentContent() == R.layout.view_my_order_info) {
			bindMyOrderInfo();
		} else {
			showContent(R.layout.view_my_order_info);
		}
	}

	/** 我的活动 */
	private void bindUserActivityList() {
		txtTitle.setText(R.string.btn_name_my_activity);
		// null means the reply has not come yet.
		if (userActivityList != null) {
			UserActivityListAdapter adapter = new UserActivityListAdapter(this);
			adapter.addActivityList(userActivityList);
			((ListView) findContentView(R.id.listViewUserActivity)).setAdapter(adapter);
		}
	}

	/** 取影片列表(1 正在热映, 2 即将上映) */
	private void movieSeekList(int showType) {
		// The type is recorded before sending because reply 268570633 does not say which list it
		// holds; the chain sends the second request only after the first reply, so they do not
		// overlap.
		movieSeekShowType = showType;
		MovieSeekDao.MovieSeekList(cityno, showType, MySystemTools.getImageQuality(), getString(R.string.info_wait));
	}

	/** 当前内容界面里的列表: 填入数据, 点击交给 onListItemClick */
	private void bindList(int listId, ListAdapter adapter) {
		ListView listView = (ListView) findContentView(listId);
		listView.setAdapter(adapter);
		// Every list bound here shares itemListener, which routes by the list's id.
		listView.setOnItemClickListener(itemListener);
	}

	/** 列表的一行: 键、值交替 */
	private static HashMap<String, String> row(String... keysAndValues) {
		HashMap<String, String> row = new HashMap<String, String>();
		// Arguments must come in key/value pairs; for example row("a", "1", "b", "2") gives {a=1,
		// b=2}.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			row.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return row;
	}

	/** 金额: 分转为元, 如 5550 为 "55.5" */
	private static String yuan(int cents) {
		// The division by 100 is always exact, and the result keeps only the scale it needs: 5500
		// gives "55", 5 gives "0.05".
		return new BigDecimal(cents).divide(new BigDecimal(100)).toPlainString();
	}

	/**
	 * 列表里一行的点击
	 */
	private void onListItemClick(int listId, int position) {
		switch (listId) {
		// 影院标签的影院: 打开影院详情; 影片的影院: 列出该影片在这里的场次
		case R.id.listViewCinema:
			// Choosing a cinema from this list leaves any activity, so later sessions and orders
			// are not tied to one.
			activeid = "";
			if (GlobeObject.getInstance().isCinemaList) {
				// isCinemaList picks the same list that bindCinemaList showed, so position refers
				// to the right entry.
				cinemaMore = GlobeObjectData.getInstance().cinemaArrayList.get(position);
				// Old reviews are cleared before the layout is bound, so another cinema's reviews
				// are not shown.
				cinemaReviewList = null;
				showContent(R.layout.view_cinema_info);
				CinemaSeekDao.CinemaReviewList(cinemaMore.getId(), 1, 20, getString(R.string.info_wait));
			} else {
				cinemaMore = GlobeObjectData.getInstance().movieCinemaArrayList.get(position);
				// In film mode the row goes straight to that film's sessions at the cinema,
				// skipping cinema details.
				timeFilmno = movieMore.getFilmno();
				CinemaSeekDao.CinemaTimeList(timeFilmno, cinemaMore.getCinemano(), getString(R.string.info_wait));
			}
			break;
		// 活动的影院: 它参加活动的影片
		case R.id.listViewActivityCinema:
			cinemaMore = activityCinemaList.get(position);
			ActivityDao.ActivityCinemaMovieList(cinemaMore.getId(), activeid, getString(R.string.info_wait));
			break;
		// 影片: 它在该影院(活动)的场次
		case R.id.listViewActivityCinemaMovie:
			timeFilmno = cinemaMovieList.get(position).getFilmno();
			// The activity id, set when the activity button was pressed, decides whether only the
			// activity's sessions are asked for.
			if (activeid.equals("")) {
				CinemaSeekDao.CinemaTimeList(timeFilmno, cinemaMore.getCinemano(), getString(R.string.info_wait));
			} else {
				ActivityDao.ActivityCinemaTimeList(timeFilmno, cinemaMore.getCinemano(), activeid, getString(R.string.info_wait));
			}
			break;
		// 场次: 座位图
		case R.id.listViewActivityCinemaTime:
			timeMore = timeList.get(position);
			// The session is kept so that the seat map, lock and price later read its fields.
			BuyDao.BuySeatState(timeMore.getCinemaplanappno(), getString(R.string.info_wait));
			break;
		// 通兑券: 选张数后下单
		case R.id.listViewActivityCinemaMoneyTicket:
			// Which list was shown decides which window opens; activity tickets also need the
			// activity.
			if (activityMoneyTicketList != null) {
				MyPopupWindow.showActivityPaperNumWin(this, contentContent, activityMoneyTicketList.get(position), activityMore);
			} else {
				MyPopupWindow.showPaperNumWin(this, contentContent, cinemaMoneyTicketList.get(position), cinemaMore);
			}
			break;
		// 活动: 取活动页面(回复 268701702 打开它), 其按钮回到 myHandleMessage 的 268701696
		case R.id.listViewActivity:
			activityMore = activityList.get(position);
			// Reply 268701702 opens the activity page with activityMore as its data.
			ActivityDao.ActivityMore(activityMore.getId(), getString(R.string.info_wait));
			break;
		default:
			break;
		}
	}

	/** 影院列表: 影院标签的, 或影片的 */
	private void bindCinemaList() {
		// In film mode the title is the film's name, so movieMore must already be set.
		ArrayList<CinemaListReturn> cinemaList = GlobeObject.getInstance().isCinemaList ? GlobeObjectData.getInstance().cinemaArrayList
				: GlobeObjectData.getInstance().movieCinemaArrayList;
		txtTitle.setText(GlobeObject.getInstance().isCinemaList ? getString(R.string.btn_name_cinema) : movieMore.getFilmname());
		// The map button only appears once the list has arrived.
		btnMap.setVisibility(cinemaList == null ? View.INVISIBLE : View.VISIBLE);
		bindList(R.id.listViewCinema, new CinemaListAdapter(cinemaList, this));
	}

	/** 影院详情 */
	private void bindCinemaInfo() {
		txtTitle.setText(cinemaMore.getShortname());
		ImageLoader.getInstance().displayImage(cinemaMore.getImgurlformobile(), (ImageView) findContentView(R.id.itemImage),
				Constants.displayImageOptionsList);
		((TextView) findContentView(R.id.txtCinemaName)).setText(cinemaMore.getName());
		((TextView) findContentView(R.id.txtCinemaLevel)).setText(cinemaMore.getScore());
		((TextView) findContentView(R.id.txtCinemaAddress)).setText(cinemaMore.getAddress());
		((TextView) findContentView(R.id.txtCinemaBus)).setText(getString(R.string.str_cinema_bus) + cinemaMore.getBusroute());
		((TextView) findContentView(R.id.txtCinemaDesc)).setText(cinemaMore.getIntroduce());
		setContentClick(R.id.btnBuySeat, R.id.btnBuyMoney, R.id.btnReview);
		bindCinemaReviewList();
	}

	/** 影院评论列表 */
	private void bindCinemaReviewList() {
		if (cinemaReviewList != null) {
			((ListView) findContentView(R.id.listViewCinemaReview)).setAdapter(new SimpleAdapter(this, cinemaReviewList,
					R.layout.view_movie_review_item, new String[] { "nickname", "score", "content", "createdatetime" }, new int[] {
							R.id.txtUserName, R.id.txtMovieLevel, R.id.txtUserReview, R.id.txtUserReviewData }));
		}
	}

	/** 影院(活动影院)上映的影片 */
	private void bindCinemaMovieList() {
		txtTitle.setText(cinemaMore.getName());
		// 活动只卖活动影片的场次
		findContentView(R.id.btnCinemaAll).setVisibility(activeid.equals("") ? View.VISIBLE : View.GONE);
		setContentClick(R.id.btnCinemaAll);
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// cinemaMovieList is filled by the reply just before this layout is pushed.
		for (MovieSeekListReturn movie : cinemaMovieList) {
			rows.add(row("filmname", movie.getFilmname(), "score", movie.getScore(), "info",
					movie.getType() + "  " + getString(R.string.str_movie_duration, movie.getDuration())));
		}
		bindList(R.id.listViewActivityCinemaMovie, new SimpleAdapter(this, rows, R.layout.view_cinema_movie_list_item, new String[] {
				"filmname", "score", "info" }, new int[] { R.id.txtMovieName, R.id.txtMovieLevel, R.id.txtMovieLong }));
	}

	/** 通兑券: 影院的, 或活动的 */
	private void bindMoneyTicketList() {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String rmb = getString(R.string.str_flag_rmb);
		// Activity tickets carry no description, so their content column is left empty.
		if (activityMoneyTicketList != null) {
			txtTitle.setText(activityMore.getName());
			for (ActivityMoneyTicketListReturn ticket : activityMoneyTicketList) {
				rows.add(row("name", ticket.getName(), "price", rmb + yuan(ticket.getMemberprice()), "standprice",
						rmb + yuan(ticket.getOriginalprice()), "content", ""));
			}
		} else {
			txtTitle.setText(cinemaMore.getName());
			for (CinemaMoneyTicketListReturn ticket : cinemaMoneyTicketList) {
				rows.add(row("name", ticket.getName(), "price", rmb + yuan(ticket.getMemberprice()), "standprice",
						rmb + yuan(ticket.getOriginalprice()), "content", ticket.getContent()));
			}
		}
		bindList(R.id.listViewActivityCinemaMoneyTicket, new SimpleAdapter(this, rows, R.layout.view_cinema_money_ticket_list_item,
				new String[] { "name", "price", "standprice", "content" }, new int[] { R.id.txtTicketName, R.id.txtSettlePrice,
						R.id.txtStandPrice, R.id.txtTicketInfo }));
	}

	/** 场次列表, 非活动时可按日期另取 */
	private void bindTimeList() {
		txtTitle.setText(cinemaMore.getName());
		// The date row is hidden for an activity, since the date buttons only send non-activity
		// requests.
		findContentView(R.id.lin_layout).setVisibility(activeid.equals("") ? View.VISIBLE : View.GONE);
		// Labels are matched by index to the three date buttons, so the array needs at least three
		// entries.
		String[] dates = getResources().getStringArray(R.array.str_array_time_type);
		int[] dateIds = { R.id.datetime, R.id.datetime2, R.id.datetime3 };
		for (int i = 0; i < dateIds.length; i++) {
			((Button) findContentView(dateIds[i])).setText(dates[i]);
		}
		setContentClick(dateIds);
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		for (CinemaTimeListMoreReturn time : timeList) {
			// The start joins the 8-digit plan date and the 4-digit start time into yyyyMMddHHmm
			// before formatting; the end formats only its HHmm.
			rows.add(row("start", MySystemTools.getStringDate("yyyyMMddHHmm", "MM-dd HH:mm", time.getPlandate() + time.getStarttime()), "end",
					MySystemTools.getStringDate("HHmm", "HH:mm", time.getEndtime()) + getString(R.string.str_movie_end), "filmname",
					time.getFilmname(), "type", time.getCopytype() + " " + time.getCopylanguage(), "hallname", time.getHallname(), "price",
					getString(R.string.str_flag_rmb) + yuan(time.getMemberprice())));
		}
		bindList(R.id.listViewActivityCinemaTime, new SimpleAdapter(this, rows, R.layout.view_cinema_movie_time_list_item, new String[] {
				"start", "end", "filmname", "type", "hallname", "price" }, new int[] { R.id.txtMovieStart, R.id.txtMovieEnd,
				R.id.txtMovieName, R.id.txtMovieType, R.id.txtHallName, R.id.txtPrice }));
	}

	/** 选座: 座位图填入布局里的 MovieSeatView */
	private void bindSeat() {
		// timeMore and seatState are both set before this layout is pushed: the row click sets the
		// session and the seat reply sets the map.
		txtTitle.setText(timeMore.getFilmname());
		((TextView) findContentView(R.id.txtCinemaName)).setText(timeMore.getCinemaname());
		((TextView) findContentView(R.id.txtMovieDate)).setText(MySystemTools.getStringDate("yyyyMMddHHmm", "yyyy-MM-dd HH:mm",
				timeMore.getPlandate() + timeMore.getStarttime()) + "  " + timeMore.getCopytype() + " " + timeMore.getCopylanguage());
		((TextView) findContentView(R.id.txtHallName)).setText(timeMore.getHallname() + "  " + getString(R.string.str_screen_center));
		final TextView txtLineNumber = (TextView) findContentView(R.id.txtLineNumber);
		final HorizontalScrollView horizontalScrollView = (HorizontalScrollView) findContentView(R.id.horizontalScrollView);
		final ScrollView verticalScrollView = (ScrollView) findContentView(R.id.verticalScrollView);
		// The seat view has to be the first child of viewSeatLayout.
		movieSeatView = (MovieSeatView) ((ViewGroup) findContentView(R.id.viewSeatLayout)).getChildAt(0);
		// 先给座位数据再算行列, 两个监听在第一次绘制前设好
		movieSeatView.setSeatData(seatState.getEps());
		movieSeatView.setRowsCols(seatState.getMr(), seatState.getMc());
		movieSeatView.setZoomChangeListener(new MovieSeatView.ZoomChangeListener() {
			@Override
			public void ZoomChange(int[] aBoxSize, List<String> aSeatLineNumberList) {
				// 排号一行一排, 与座位对齐
				txtLineNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, aBoxSize[1] * 0.5f);
				txtLineNumber.setLineSpacing(aBoxSize[1] - txtLineNumber.getPaint().getFontSpacing(), 1f);
				txtLineNumber.setText(TextUtils.join("\n", aSeatLineNumberList));
			}
		});
		movieSeatView.setSelectChangeListener(new MovieSeatView.SelectChangeListener() {
			// 座位控件自己不记所选座位: 在这里加入、移除
			@Override
			public void selectSeat(int[] index) {
				// index[1] is the position in seatState's eps list, which bindSeatSelect and
				// lockSeat read; index[0] goes to the seat list.
				movieSeatView.getSelectSeatList().add(index[0]);
				movieSeatView.getSelectDataList().add(index[1]);
				bindSeatSelect();
			}

			@Override
			public void disSelectSeat(int[] index) {
				// Integer.valueOf makes remove take out the value, not the element at that
				// position; removing 3 from [7, 3] leaves [7].
				movieSeatView.getSelectSeatList().remove(Integer.valueOf(index[0]));
				movieSeatView.getSelectDataList().remove(Integer.valueOf(index[1]));
				bindSeatSelect();
			}

			@Override
			public void scrollSeat(int x, int y) {
				// Centres the seat: a seat at x 900 in a 600 px wide view scrolls to 600.
				horizontalScrollView.smoothScrollTo(x - horizontalScrollView.getWidth() / 2, 0);
				verticalScrollView.smoothScrollTo(0, y - verticalScrollView.getHeight() / 2);
			}
		});
		setContentClick(R.id.btnNext);
		// The first bind shows an empty selection and a total of 0.
		bindSeatSelect();
	}

	/** 所选座位及总价 */
	private void bindSeatSelect() {
		// Seats are listed in the order they were picked. The total is the member price times the
		// seat count, in cents: 3500 for 2 seats gives 7000, shown as "70".
		StringBuilder seats = new StringBuilder();
		for (int index : movieSeatView.getSelectDataList()) {
			BuySeatStateListReturn seat = seatState.getEps().get(index);
			seats.append(seat.getSeatrow()).append(getString(R.string.str_seat_rows)).append(seat.getSeatcol())
					.append(getString(R.string.str_seat_cols)).append(' ');
		}
		((TextView) findContentView(R.id.btnTicketSelect)).setText(seats);
		((TextView) findContentView(R.id.txtAllPrice)).setText(getString(R.string.str_all_price) + getString(R.string.str_flag_rmb)
				+ yuan(timeMore.getMemberprice() * movieSeatView.getSelectDataList().size()));
	}

	/** 锁定所选座位, 原始回复转给 myHandleMessage 的 269029378 */
	private void lockSeat() {
		// Nothing is sent without a seat; the error goes through the handler like other errors.
		if (movieSeatView.getSelectDataList().isEmpty()) {
			MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_ERROR, getString(R.string.info_choose_seat)));
			return;
		}
		StringBuilder seatnos = new StringBuilder();
		for (int index : movieSeatView.getSelectDataList()) {
			// Seat numbers are joined with commas and no trailing comma, such as "a,b".
			seatnos.append(seatnos.length() == 0 ? "" : ",").append(seatState.getEps().get(index).getSeatno());
		}
		// A user who is not logged in sends an empty phone number.
		String mobileno = userInfo == null ? "" : userInfo.get("mobileno");
		BuyDao.BuyLockSeat(timeMore.getMemberprice(), timeMore.getSettleprice(), timeMore.getCinemaplanappno(), mobileno, seatnos.toString(),
				MySystemTools.getSessionId(), getString(R.string.str_wait_book_seat), new OnHttpReturnFunction() {
					@Override
					public void onHttpDataReturn(String webData) {
						// This request has its own callback, so the raw reply text is posted and
						// parsed at 269029378 instead of arriving as an HttpJsonReturn.
						MySystemTools.handlerSwitch(Message.obtain(myHandler, 269029378, webData));
					}
				});
	}

	/** 锁定的座位和所选套餐("套餐编号:份数,…")下单, 回复 268767239 为待支付的订单 */
	private void buySeatOrder() {
		StringBuilder salepkg = new StringBuilder();
		for (CinemaPackageListReturn cinemaPackage : packageList) {
			// Only packages with a count above 0 are sent; counts A=2, B=0, C=1 give "A:2,C:1"
			// with the package ids.
			if (cinemaPackage.getCount() > 0) {
				salepkg.append(salepkg.length() == 0 ? "" : ",").append(cinemaPackage.getId()).append(':').append(cinemaPackage.getCount());
			}
		}
		// Every field comes from the lock reply; activeid is empty when the purchase is not part
		// of an activity.
		BuyDao.BuySeatOrder(lockSeat.get("orderseq"), lockSeat.get("accessorderno"), lockSeat.get("cinemaplanappno"), lockSeat.get("seatnos"),
				lockSeat.get("seatinfo"), salepkg.toString(), activeid, getString(R.string.info_wait), null);
	}

	/**
	 * 打开支付界面, 结果回到 onActivityResult
	 * 
	 * @param jsonInfo
	 *            待支付的订单(下单或重新支付的回复)
	 * @param firstPay
	 *            新订单为 true, 重新支付为 false
	 */
	public void startOrderConfirm(String jsonInfo, boolean firstPay) {
		// The flag is kept globally for the payment screen, since only the JSON goes in the
		// intent.
		GlobeObjectData.getInstance().setFirstPay(firstPay);
		Intent intent = new Intent(this, ActivityOrderConfirm.class);
		intent.putExtra(ActivityOrderConfirm.ORDER_COMFIRM_JSON_INFO, jsonInfo);
		startActivityForResult(intent, ActivityOrderConfirm.ORDER_CONFIRM_RESULT);
	}

	/** 评论列表, 评论时间显示为 yyyy-MM-dd HH:mm */
	private ArrayList<HashMap<String, String>> reviewList(String result) {
		// Each review is a plain string map, which the review adapters bind by key.
		ArrayList<HashMap<String, String>> reviews = gson.fromJson(result, new TypeToken<ArrayList<HashMap<String, String>>>() {
		}.getType());
		for (HashMap<String, String> review : reviews) {
			String date = review.get("createdatetime");
			// Only 14-character yyyyMMddHHmmss stamps are reformatted; any other value is shown as
			// sent.
			if (date != null && date.length() == 14) {
				review.put("createdatetime", MySystemTools.getStringDate("yyyyMMddHHmmss", "yyyy-MM-dd HH:mm", date));
			}
		}
		return reviews;
	}

	/**
	 * 我的: 拍照或选中的图片上传为头像; 扫描结果显示在二维码窗口; 支付成功后刷新订单详情和订单列表(新订单显示支付成功)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, so data is only read when the result is OK.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case MyPictureTools.IMAGE_TAKE:
			case MyPictureTools.IMAGE_CHOOSE:
				userHeaderModify(requestCode, data);
				break;
			case REQUEST_CAPTURE:
				MyPopupWindow.showQRCodeResultWin(this, contentContent, data.getStringExtra(ActivityCapture.CAPTURE_RESULT),
						(Bitmap) data.getParcelableExtra(ActivityCapture.CAPTURE_BITMAP), getString(R.string.str_qrcode_result_confirm),
						new MyPopupWindowFunction() {
							@Override
							public void popupWinFunction(Object obj) {
								// 扫描的代金券号绑定到账户, 回复 268701718
								UserDao.UserLikeMoney0Set((String) obj, getString(R.string.info_wait));
							}
						});
				break;
			case ActivityOrderConfirm.ORDER_CONFIRM_RESULT:
				// Paid from the order detail: the detail and the month's list are both asked for
				// again.
				if (data.getBooleanExtra(ActivityOrderConfirm.ORDER_COMFIRM_IS_SUCCESS_PAY, false) && currentContent() == R.layout.view_my_order_info) {
					MyDao.MyOrderMore(myOrderMore.getCreatedatetime(), myOrderMore.getId(), getString(R.string.info_wait));
					MyDao.MyOrderList(myOrderMonth, 0, getString(R.string.info_wait));
				} else if (data.getBooleanExtra(ActivityOrderConfirm.ORDER_COMFIRM_IS_SUCCESS_PAY, false)) {
					// 新订单支付成功: 返回记录只留标签的第一个界面, 显示支付成功
					contentList.subList(1, contentList.size()).clear();
					showContent(R.layout.view_pay_success);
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
			// The back key goes through the same back stack as the header button and is always
			// consumed.
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void myHandleMessage(Message msg) {
		// Only messages the base class does not handle are dispatched here.
		if (!super.myHandleMessage(msg, this, contentContent)) {
			// result is null when obj is not an HttpJsonReturn, as with the raw string posted for
			// 269029378.
			String result = msg.obj instanceof HttpJsonReturn ? ((HttpJsonReturn) msg.obj).getResult() : null;
			switch (msg.what) {
			// 城市列表: 取第一个城市, 再取影片列表
			case 268963841:
				ArrayList<CityListReturn> cityList = gson.fromJson(result, new TypeToken<ArrayList<CityListReturn>>() {
				}.getType());
				// An empty city list leaves cityno as "", and the film requests still run.
				cityno = cityList.isEmpty() ? "" : cityList.get(0).getCityno();
				movieSeekList(1);
				break;
			// 影片列表: 正在热映的回复后再取即将上映的
			case 268570633:
				ArrayList<MovieSeekListReturn> movieList = gson.fromJson(result, new TypeToken<ArrayList<MovieSeekListReturn>>() {
				}.getType());
				// movieSeekShowType says which request this reply answers.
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
				// The show type comes from the layout open when the reply arrives.
				movieMoreShowType = currentContent() == R.layout.view_movie_will_show_list ? 2 : 1;
				movieReviewList = null;
				// The previous film's pictures and videos are cleared so its window cannot show
				// them.
				GlobeObjectData.getInstance().movieSeekMorePictureReturn = null;
				GlobeObjectData.getInstance().movieSeekMoreVideoReturn = null;
				showContent(R.layout.view_movie_info_more);
				// Reviews are asked for only after the details layout is pushed; their reply binds
				// them only if that layout is still open.
				MovieSeekDao.MovieReviewList(movieMore.getFilmid(), 1, 20, getString(R.string.info_wait));
				break;
			// 影片评论列表
			case 268570628:
				movieReviewList = reviewList(result);
				if (currentContent() == R.layout.view_movie_info_more) {
					bindMovieReviewList();
				}
				break;
			// 剧照, 然后取预告片
			case 268570629:
				GlobeObjectData.getInstance().movieSeekMorePictureReturn = gson.fromJson(result,
						new TypeToken<ArrayList<MovieSeekMorePictureVideoReturn>>() {
						}.getType());
				// Pictures are stored first; the video reply then opens the window with both.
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
				MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, getString(R.string.info_review_info)));
				MovieSeekDao.MovieReviewList(movieMore.getFilmid(), 1, 20, getString(R.string.info_wait));
				break;
			// 收藏影片
			case 268505108:
				MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, getString(R.string.str_movie_collect_success)));
				break;
			// 意见反馈
			case 268505097:
				MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, getString(R.string.info_chenggong)));
				break;
			// 检查更新(同欢迎界面)
			case 269488131:
				AutoUpdateReturn updateData = gson.fromJson(result, AutoUpdateReturn.class);
				// Only code 4 opens the update dialog, which forces the update when forceupgrade
				// is 1; any other code shows the no-update message.
				if (updateData.getCode() == 4) {
					new MyUpdateManager(this, updateData.getForceupgrade() == 1, updateData.getUrl(), updateData.getVersionno())
							.showUpdateFunction();
				} else {
					MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, getString(R.string.str_no_need_update)));
				}
				break;
			// 影院
			// 影院列表
			case 268636161:
				// Stored globally, so the map screen and later visits to the tab read the same
				// list.
				GlobeObjectData.getInstance().cinemaArrayList = gson.fromJson(result, new TypeToken<ArrayList<CinemaListReturn>>() {
				}.getType());
				if (currentContent() == R.layout.view_cinema_seek_list) {
					bindCinemaList();
				}
				break;
			// 影片的影院列表(影片详情的购票)
			case 268767234:
				GlobeObjectData.getInstance().movieCinemaArrayList = gson.fromJson(result, new TypeToken<ArrayList<CinemaListReturn>>() {
				}.getType());
				// Film mode is set before the push, so bindCinemaList, row clicks and the map use
				// the film's cinemas.
				GlobeObject.getInstance().isCinemaList = false;
				showContent(R.layout.view_cinema_seek_list);
				break;
			// 影院评论
			case 268636164:
				cinemaReviewList = reviewList(result);
				if (currentContent() == R.layout.view_cinema_info) {
					bindCinemaReviewList();
				}
				break;
			// 影院评论成功: 刷新评论列表
			case 268636166:
				MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, getString(R.string.info_review_info)));
				CinemaSeekDao.CinemaReviewList(cinemaMore.getId(), 1, 20, getString(R.string.info_wait));
				break;
			// 影院(活动影院)上映的影片
			case 268767233:
			case 268701705:
				cinemaMovieList = gson.fromJson(result, new TypeToken<ArrayList<MovieSeekListReturn>>() {
				}.getType());
				// Every reply pushes a new layout, so each cinema opened adds one back step.
				showContent(R.layout.view_activity_cinema_movie_list);
				break;
			// 影院的通兑券
			case 268832769:
				cinemaMoneyTicketList = gson.fromJson(result, new TypeToken<ArrayList<CinemaMoneyTicketListReturn>>() {
				}.getType());
				// Clearing the activity tickets makes the list and its clicks use the cinema
				// tickets.
				activityMoneyTicketList = null;
				showContent(R.layout.view_activity_cinema_money_ticket_list);
				break;
			// 场次: 影片在影院的, 影院全部的, 某一天的(影片的, 影院全部的), 活动的
			case 268767235:
			case 269488137:
			case 268767236:
			case 269488144:
			case 268701712:
				timeList = gson.fromJson(result, new TypeToken<ArrayList<CinemaTimeListMoreReturn>>() {
				}.getType());
				// Date buttons rebind the open session list in place; any other session reply
				// pushes the layout.
				if (currentContent() == R.layout.view_activity_cinema_time_list) {
					bindTimeList();
				} else {
					showContent(R.layout.view_activity_cinema_time_list);
				}
				break;
			// 活动
			// 活动列表
			case 268701697:
				activityList = gson.fromJson(result, new TypeToken<ArrayList<ActivityListReturn>>() {
				}.getType());
				if (currentContent() == R.layout.view_activity_list) {
					// Rebinding through bindContent also sets the title and row clicks.
					bindContent(R.layout.view_activity_list);
				}
				break;
			// 活动页面的按钮: 按活动方式 1 活动影院选座购票, 2 买活动通兑券, 3 参加活动, 4 领代金券
			case 268701696:
				// Setting activeid here marks every later request and order in this flow as part
				// of the activity.
				activeid = activityMore.getId();
				switch (activityMore.getMode()) {
				case 1:
					ActivityDao.ActivityCinemaList(cityno, activeid, getString(R.string.info_wait));
					break;
				case 2:
					ActivityDao.ActivityMoneyTicketList(activeid, getString(R.string.info_wait));
					break;
				case 3:
					ActivityDao.ActivityTakePartIn(activeid, getString(R.string.info_wait));
					break;
				case 4:
					ActivityDao.ActivityTakeMoneyTicket(activeid, getString(R.string.info_wait));
					break;
				default:
					break;
				}
				break;
			// 活动页面: 以表单提交打开
			case 268701702:
				WebPostReturn webPost = gson.fromJson(result, WebPostReturn.class);
				Intent intent = new Intent(this, ActivityActivityWeb.class);
				intent.putExtra("type", ActivityActivityWeb.WEB_URL_POST_TYPE);
				intent.putExtra("url", webPost.getPostUrl());
				intent.putExtra("postParams", webPost.getPostParams());
				// The activity is passed as JSON for the page's buttons, which come back as
				// 268701696.
				intent.putExtra("jsonData", gson.toJson(activityMore));
				startActivity(intent);
				break;
			// 活动的影院
			case 268701704:
				activityCinemaList = gson.fromJson(result, new TypeToken<ArrayList<CinemaListReturn>>() {
				}.getType());
				showContent(R.layout.view_activity_cinema_list);
				break;
			// 活动的通兑券
			case 268701715:
				activityMoneyTicketList = gson.fromJson(result, new TypeToken<ArrayList<ActivityMoneyTicketListReturn>>() {
				}.getType());
				// cinemaMoneyTicketList is left as it was but goes unused while the activity list
				// is set.
				showContent(R.layout.view_activity_cinema_money_ticket_list);
				break;
			// 参加了活动
			case 268701714:
				// joindatetime is a 14-digit stamp reformatted to minutes for the message.
				HashMap<String, String> join = gson.fromJson(result, new TypeToken<HashMap<String, String>>() {
				}.getType());
				MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, activityMore.getName() + "\n"
						+ getString(R.string.str_user_activity_join_time,
								MySystemTools.getStringDate("yyyyMMddHHmmss", "yyyy-MM-dd HH:mm", join.get("joindatetime")))));
				break;
			// 领到代金券, 扫描绑定了代金券
			case 268701717:
			case 268701718:
				MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, getString(R.string.str_take_money_ticket_success)));
				break;
			// 购票、支付
			// 座位图
			case 268767237:
				seatState = new BuySeatStateReturn(result);
				showContent(R.layout.view_seat);
				break;
			// 锁座(回调转来的原始回复): 成功后取影院的卖品套餐
			case 269029378:
				// The raw text from the lock callback is parsed here. Success needs both isSuccess
				// and no error; otherwise a message from the reply is shown and nothing more is
				// sent.
				HttpJsonReturn lockReturn = new HttpJsonReturn((String) msg.obj);
				if (lockReturn.isSuccess() && !lockReturn.isError()) {
					lockSeat = gson.fromJson(lockReturn.getResult(), new TypeToken<HashMap<String, String>>() {
					}.getType());
					// Packages are asked for only after a successful lock, so lockSeat is set
					// before the package layout can call buySeatOrder.
					CinemaSeekDao.CinemaPackageList(timeMore.getCinemaid(), MySystemTools.getImageQuality(), getString(R.string.info_wait));
				} else {
					MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_ERROR, lockReturn.isSuccess() ? lockReturn.getMsgError()
							: lockReturn.getMsgSuccess()));
				}
				break;
			// 卖品套餐
			case 268767240:
				packageList = gson.fromJson(result, new TypeToken<ArrayList<CinemaPackageListReturn>>() {
				}.getType());
				showContent(R.layout.view_cinema_package_list);
				break;
			// 选座订单、通兑券订单: 去支付
			case 268767239:
			case 268767241:
				// Both order kinds go to payment as new orders; the reply JSON is passed on
				// unchanged.
				startOrderConfirm(result, true);
				break;

			// 我的
			// 登录: 保存会话号(之后的请求带上它), 打开我的界面
			case 268505090:
				userInfo = gson.fromJson(result, new TypeToken<HashMap<String, String>>() {
				}.getType());
				// The session id is saved so that later requests carry it.
				MySystemTools.savePreferences(this, "sessionId", userInfo.get("sessionid"));
				PreferenceUtil.setUserPhoto(this, userInfo.get("headimg"));
				MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, getString(R.string.str_user_login_success)));
				// showTab clears the back stack, so the login layout cannot be returned to.
				showTab(R.id.btnMy, R.layout.view_my_list);
				break;
			// 上传头像
			case 268505112:
				HashMap<String, String> header = gson.fromJson(result, new TypeToken<HashMap<String, String>>() {
				}.getType());
				// userInfo is set at login and updated here, so the user layout shows the new
				// image when rebound.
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
				// The list is read back only when its layout is still open, and myOrderMonth is
				// updated in the same case.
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
				// A repeat payment opens the payment screen with firstPay false.
				startOrderConfirm(result, false);
				break;
			// 取消订单: 显示取消后的订单, 刷新订单列表
			case 268767249:
				MySystemTools.handlerSwitch(Message.obtain(myHandler, CommandCode.COMMAND_SYSTEM_INFO, getString(R.string.btn_name_order_quit_success)));
				// The cancel reply holds the order, so the detail is shown again in its new state
				// and the month's list is refreshed.
				showMyOrderMore(result);
				MyDao.MyOrderList(myOrderMonth, 0, getString(R.string.info_wait));
				break;
			// 我的活动
			case 268505113:
				userActivityList = gson.fromJson(result, new TypeToken<ArrayList<ActivityListReturn>>() {
				}.getType());
				// The list is stored either way; it is only bound when its layout is still open.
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
