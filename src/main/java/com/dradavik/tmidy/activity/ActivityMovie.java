package com.dradavik.tmidy.activity;

import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.framework.activity.ActivityBase;
import com.google.framework.animation.MoveView;
import com.google.framework.constants.GlobeObject;
import com.google.gson.Gson;
import com.dradavik.tmidy.res.R;

import java.util.ArrayList;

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
		moveView = new MoveView(this, (ViewGroup) contentContent0.getParent(), R.id.activity_base_content0, R.id.activity_base_content1);
		btnBack = (Button) findViewById(R.id.btnBack);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		btnMap = (Button) findViewById(R.id.btnMap);
		tabButtons = new Button[] { (Button) findViewById(R.id.btnMovie), (Button) findViewById(R.id.btnCinema),
				(Button) findViewById(R.id.btnActivity), (Button) findViewById(R.id.btnMy), (Button) findViewById(R.id.btnMore) };
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onViewClick(v);
			}
		};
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

	/** 我的标签 */
	public void showMyTab() {
		showTab(R.id.btnMy, R.layout.view_my_list);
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

	/**
	 * 在刚填入的内容界面里取控件、填数据(打开和返回时都调用, 数据取自已收到的回复)
	 */
	private void bindContent(int layoutId) {
		btnBack.setVisibility(contentList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
		btnMap.setVisibility(View.INVISIBLE);
		switch (layoutId) {
		// 电影
		case R.layout.view_movie_is_show_list:
			txtTitle.setText(R.string.btn_name_movie);
			break;
		// 更多
		case R.layout.view_more_list:
			txtTitle.setText(R.string.btn_name_more);
			break;
		default:
			break;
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
			switch (msg.what) {
			// 电影

			// 影院

			// 购票、支付

			// 我的

			default:
				break;
			}
		}
	}
}
