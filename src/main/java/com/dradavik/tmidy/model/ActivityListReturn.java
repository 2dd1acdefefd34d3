/*
 * Data holder for one activity entry, used both for platform activities and for ones the user
 * joined. Fields are exposed only through getters, and dates and times are kept as digit strings
 * in the formats noted beside them.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 活动列表项（平台活动与用户参加的活动）
 */
public class ActivityListReturn extends BaseReturn {

	/**
	 * Numeric fields start at -1 and text fields at an empty string, so a value left unset can be
	 * told apart from a real zero.
	 */
	private String id = "";// 活动ID
	private String name = "";// 活动名称
	private String mobiletitleurl = "";// 移动端标题图片
	private int status = -1;// 活动状态，3、4 为已结束
	private String startdate = "";// 开始日期 yyyyMMdd
	private String starttime = "";// 开始时间 HHmmss
	private String enddate = "";// 结束日期 yyyyMMdd
	private String endtime = "";// 结束时间 HHmmss
	private int viewcount = -1;// 参加人数
	private String introduce = "";// 活动介绍
	/**
	 * Unlike the split start and end fields, the join moment is a single fourteen-digit string.
	 */
	private String joindatetime = "";// 参加时间 yyyyMMddHHmmss
	private String activebuttonname = "";// 活动按钮文字
	private int mode = -1;// 活动方式 1-4

	public ActivityListReturn() {
		super();
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getMobiletitleurl() {
		return mobiletitleurl;
	}

	public int getStatus() {
		return status;
	}

	public String getStartdate() {
		return startdate;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getEnddate() {
		return enddate;
	}

	public String getEndtime() {
		return endtime;
	}

	public int getViewcount() {
		return viewcount;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getJoindatetime() {
		return joindatetime;
	}

	public String getActivebuttonname() {
		return activebuttonname;
	}

	public int getMode() {
		return mode;
	}
}
