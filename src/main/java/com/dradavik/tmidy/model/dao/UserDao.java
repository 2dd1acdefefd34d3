/*
 * Builds and posts account requests, from SMS codes, sign-up and login through profile, password,
 * phone, photo and voucher changes to city lists, update checks, sharing, activities, ticket
 * locking and push registration. Most methods serialize a request with a new Gson and start an
 * HttpDataThread in its five-argument form, with no address and no callback. UserInfo,
 * UserInfoCount and AutoUpdate use the seven-argument form, repeating the command number as an int
 * and passing false. UserLikeMoney1 and UserScore form-encode the JSON and post it to a web
 * address, and UserHeaderModify posts its JSON as a file upload; these three pass true.
 */
package com.dradavik.tmidy.model.dao;

import android.content.Context;
import android.util.Log;

import com.google.framework.model.BaseRequest;
import com.google.framework.util.MySystemTools;
import com.google.gson.Gson;
import com.dradavik.tmidy.http.HttpDataThread;
import com.dradavik.tmidy.model.AutoUpdateRequest;
import com.dradavik.tmidy.model.ShareDataRequest;
import com.dradavik.tmidy.model.SpecialTicketLockRequest;
import com.dradavik.tmidy.model.UserActivityListRequest;
import com.dradavik.tmidy.model.UserForgetPasswordRequest;
import com.dradavik.tmidy.model.UserHeaderModifyRequest;
import com.dradavik.tmidy.model.UserInfoModifyRequest;
import com.dradavik.tmidy.model.UserLoginRequest;
import com.dradavik.tmidy.model.UserMoneyTicket0SetRequest;
import com.dradavik.tmidy.model.UserMoneyTicket1SetRequest;
import com.dradavik.tmidy.model.UserMoneyTicketRequest;
import com.dradavik.tmidy.model.UserPhoneModifyRequest;
import com.dradavik.tmidy.model.UserRegRequest;
import com.dradavik.tmidy.model.UserScoreRequest;
import com.dradavik.tmidy.model.UserSmsRequest;
import com.dradavik.tmidy.model.UserUpdatePushInfoRequest;

import org.apache.http.client.utils.URLEncodedUtils;

public class UserDao {
	/**
	 * Log tag for the header-upload and ticket-lock log lines.
	 */
	private final static String TAG = "UserDao";

	/**
	 * type is passed through to the request; this method does not check which values are allowed.
	 */
	public static void UserRegMsg(String mobileno, int type, String waitInfo) {
		UserSmsRequest userSmsRequest = new UserSmsRequest(
				268505089, mobileno, type);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userSmsRequest), waitInfo, null).start();
	}

	/**
	 * BaseRequest takes the command as a hex string, while the seven-argument HttpDataThread takes
	 * the same number as an int, so both spots must change together if the command changes.
	 */
	public static void UserInfo(String waitInfo) {
		BaseRequest userInfoRequest = new BaseRequest(
				Integer.toHexString(268505093));
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				268505093,
				new Gson().toJson(userInfoRequest), waitInfo, false,
				null).start();
	}

	/**
	 * Same shape as UserInfo with its own command number; false appears only here, in UserInfo and
	 * in AutoUpdate.
	 */
	public static void UserInfoCount(String waitInfo) {
		BaseRequest userInfoCountRequest = new BaseRequest(
				Integer.toHexString(268505120));
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				268505120,
				new Gson().toJson(userInfoCountRequest), waitInfo, false,
				null).start();
	}

	/**
	 * Every field, recommenderno included, goes into the request as given; a null one is dropped
	 * from the JSON if the request keeps it as a field, since a default Gson skips null fields.
	 */
	public static void UserReg(String mobileno, String loginpwd,
			String smscode, int registchannel, int promotechanneltype,
			String recommenderno, String waitInfo) {
		UserRegRequest userRegRequest = new UserRegRequest(
				268505092, mobileno, loginpwd, smscode,
				registchannel, promotechanneltype, recommenderno);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userRegRequest), waitInfo, null).start();
	}

	public static void UserLogin(String mobileno, String loginpwd,
			String waitInfo) {
		UserLoginRequest userLoginRequest = new UserLoginRequest(
				268505090, mobileno, loginpwd);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userLoginRequest), waitInfo, null).start();
	}

	/**
	 * Sends a bare BaseRequest with no caller data, while UserLikeMoney1 below needs a session id
	 * and goes to a web address.
	 */
	public static void UserLikeMoney0(String waitInfo) {
		BaseRequest userLikeMoneyRequest = new BaseRequest(
				Integer.toHexString(268505105));
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userLikeMoneyRequest), waitInfo, null).start();
	}

	/**
	 * The JSON is not sent as JSON: it becomes a form body for a TYPE_HTTP_POST_WEB call to a
	 * fixed address, with the command number repeated and true passed.
	 */
	public static void UserLikeMoney1(String sessionId, String waitInfo) {
		UserMoneyTicketRequest userLikeMoneyRequest = new UserMoneyTicketRequest(
				268505107, sessionId);
		// The "_0_" to "." and "_;_" to "," swaps run on the whole JSON text, keys and values
		// alike, before getParamsList splits it. A key a_0_b therefore leaves as a.b, and
		// URLEncodedUtils then encodes each pair in UTF-8, so a value x y goes out as x+y.
		String json = new Gson().toJson(userLikeMoneyRequest);
		// turn the flat JSON object into a form-style key=value&... string
		json = URLEncodedUtils.format(MySystemTools.getParamsList(json.replace("_0_", ".").replace("_;_", ",")), "UTF-8");
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_WEB, "http://data.cinema.example/mobile/myAction_toCoupon.do",
				268505107, json, waitInfo, true,
				null).start();
	}

	public static void UserLikeMoney0Set(String cashno, String waitInfo) {
		UserMoneyTicket0SetRequest userLikeMoneyRequest = new UserMoneyTicket0SetRequest(
				268701718, cashno);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userLikeMoneyRequest), waitInfo, null).start();
	}

	public static void UserLikeMoney1Set(String couponno, String waitInfo) {
		UserMoneyTicket1SetRequest userLikeMoneyRequest = new UserMoneyTicket1SetRequest(
				268701703, couponno);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userLikeMoneyRequest), waitInfo, null).start();
	}

	public static void UserScore(String sessionId, String waitInfo) {
		UserScoreRequest userScoreRequest = new UserScoreRequest(
				268505110, sessionId);
		// Built the same way as UserLikeMoney1: marker swaps, then form encoding, then a web post
		// with true.
		String json = new Gson().toJson(userScoreRequest);
		// turn the flat JSON object into a form-style key=value&... string
		json = URLEncodedUtils.format(MySystemTools.getParamsList(json.replace("_0_", ".").replace("_;_", ",")), "UTF-8");
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_WEB, "http://data.cinema.example/mobile/myAction_toScore.do",
				268505110, json, waitInfo, true,
				null).start();
	}

	public static void UserInfoModify(String loginpwd, String nickname,
			String email, int idtype, String idno, int gender, String waitInfo) {
		// Sends "" in the new-password slot. UserPasswordModify uses the same command and request
		// type but empties the profile slots instead.
		UserInfoModifyRequest userInfoModifyRequest = new UserInfoModifyRequest(
				268505094, loginpwd, "", nickname, email, idtype,
				idno, gender);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userInfoModifyRequest), waitInfo, null).start();
	}

	public static void UserHeaderModify(String file, String waitInfo) {
		UserHeaderModifyRequest userHeaderModifyRequest = new UserHeaderModifyRequest(
				268505112, file);
		// The file string is logged in full along with the other getters, so a long file makes a
		// long log line.
		Log.i(TAG, "渠道号" + userHeaderModifyRequest.getChannelno() + "加密信息"
				+ userHeaderModifyRequest.getMac() + "流水号"
				+ userHeaderModifyRequest.getSeq() + "文件流"
				+ userHeaderModifyRequest.getFile() + "命令号"
				+ userHeaderModifyRequest.getCommand());
		// A file post to an upload address, with the command number repeated and true passed, as
		// in the two web posts.
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_FILE,
				"http://data.cinema.example/mobile/userAction_uploadPhoto.do",
				268505112,
				new Gson().toJson(userHeaderModifyRequest), waitInfo, true,
				null).start();
	}

	public static void UserPasswordModify(String loginpwd,
			String newloginpwd, String waitInfo) {
		// The profile strings get "" and idtype and gender get -1; only the two passwords carry
		// caller values.
		UserInfoModifyRequest userInfoModifyRequest = new UserInfoModifyRequest(
				268505094, loginpwd, newloginpwd, "", "", -1, "",
				-1);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userInfoModifyRequest), waitInfo, null).start();
	}

	public static void UserPhoneModify(String newmobileno, String smscode,
			String waitInfo) {
		UserPhoneModifyRequest userPhoneModifyRequest = new UserPhoneModifyRequest(
				268505104, newmobileno, smscode);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userPhoneModifyRequest), waitInfo, null).start();
	}

	public static void CityList(String waitInfo) {
		BaseRequest cityListRequest = new BaseRequest(
				Integer.toHexString(268963841));
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(cityListRequest), waitInfo,
				null).start();
	}

	public static void ChannelType(String waitInfo) {
		BaseRequest userChannelTypeRequest = new BaseRequest(
				Integer.toHexString(268505109));
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userChannelTypeRequest), waitInfo,
				null).start();
	}

	/**
	 * context is read for the current app version and channel. These are sent with a fixed 5, and
	 * the command is repeated for the seven-argument thread with false.
	 */
	public static void AutoUpdate(Context context, String waitInfo) {
		AutoUpdateRequest autoUpdateRequest = new AutoUpdateRequest(269488131, 5,
				MySystemTools.getNowAppVersion(context),MySystemTools.getChannel(context));
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				269488131,
				new Gson().toJson(autoUpdateRequest), waitInfo, false, null).start();
	}
	public static void ShareData(String waitInfo) {
		// The request's second argument is always an empty string; the caller supplies only
		// waitInfo.
		ShareDataRequest shareDataRequest = new ShareDataRequest(269488132,"");
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(shareDataRequest), waitInfo, null).start();
	}
	/*
	 * 忘记密码接口
	 */
	public static void UserForgetPassword(String mobileno,String smscode,String newloginpwd,String waitInfo){
		UserForgetPasswordRequest userForgetPasswordRequest=new UserForgetPasswordRequest(268505111,mobileno,smscode,newloginpwd);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userForgetPasswordRequest), waitInfo, null).start();
	}
	/*
	 * 获取平台活动接口
	 */
	public static void UserActivityList(int pageIndex,int pageSize,String waitInfo){
		UserActivityListRequest userActivityListRequest=new UserActivityListRequest(268505113,pageIndex,pageSize);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userActivityListRequest), waitInfo, null).start();
	}
	/**
	 * 锁定以及取消锁定当前的优惠券
	 * orderid 代表属于哪个订单
	 * couponid 代表属于哪个券号
	 * ordercreatetime 代表该订单制定的时间
	 */
	public static void SpecialTicketLock(String orderid, String couponid, String ordercreatetime, String waitInfo) {
		// Logs the request object before starting the thread, unlike CinemaSeekDao's
		// CinemaTimeListMore, which logs after start.
		SpecialTicketLockRequest specialTicketLockRequest = new SpecialTicketLockRequest(
				268767250, orderid, couponid, ordercreatetime);
		Log.i(TAG, "specialTicketLockRequest返回的参数"+specialTicketLockRequest);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(specialTicketLockRequest), waitInfo, null).start();
	}
	
	public static void UserUpdatePushInfo(String tag,String alias,String registrationid,String mobiletype,String waitInfo){
		// All four push fields are passed through as given, with no null or empty check here.
		UserUpdatePushInfoRequest userUpdatePushInfoRequest=new UserUpdatePushInfoRequest(269488149,tag,alias,registrationid,mobiletype);
		new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null,
				new Gson().toJson(userUpdatePushInfoRequest), waitInfo, null).start();
	}
}
