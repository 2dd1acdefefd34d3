/*
 * Builds activity requests and sends each one on a new HttpDataThread. Every method puts a numeric
 * request code and its arguments into a request object, serializes it with Gson, and starts the
 * thread with waitInfo and no callback. Most methods post the JSON as it is, with
 * TYPE_HTTP_POST_LIST and no URL. ActivityMore instead turns the JSON into form parameters and
 * posts them to a fixed address. Each method returns right after start() and gives back nothing.
 */
package com.dradavik.tmidy.model.dao;

import com.google.framework.model.BaseRequest;
import com.google.framework.util.MySystemTools;
import com.google.gson.Gson;
import com.dradavik.tmidy.http.HttpDataThread;
import com.dradavik.tmidy.model.ActivityCinemaListRequest;
import com.dradavik.tmidy.model.ActivityCinemaMovieListRequest;
import com.dradavik.tmidy.model.ActivityCinemaTimeListRequest;
import com.dradavik.tmidy.model.ActivityMoneyTicketListRequest;
import com.dradavik.tmidy.model.ActivityMoreRequest;
import com.dradavik.tmidy.model.ActivityTakePartInRequest;

import org.apache.http.client.utils.URLEncodedUtils;

/**
 * 活动信息访问类
 */
public class ActivityDao {


    public static void ActivityList(String waitInfo) {


        // Unlike the other requests, BaseRequest receives the code as the hexadecimal text of the
        // number rather than as an int.
        BaseRequest activityListRequest = new BaseRequest(Integer.toHexString(268701697));


        String jsonString = new Gson().toJson(activityListRequest);


        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, null).start();

    }

    public static void ActivityMore(String id, String waitInfo) {
        ActivityMoreRequest activityMoreRequest = new ActivityMoreRequest(268701702, id);
        // Before form encoding, every "_0_" in the Gson text becomes "." and every "_;_" becomes
        // ",", in keys and values alike; for example {"a_0_b":"1_;_2"} becomes {"a.b":"1,2"}.
        String jsonString = new Gson().toJson(activityMoreRequest);
        // JSON转为表单参数格式
        jsonString = URLEncodedUtils.format(MySystemTools.getParamsList(jsonString.replace("_0_", ".").replace("_;_", ",")), "UTF-8");
        // This is the only web-form post here: it goes to an explicit address, and the code
        // 268701702 is passed a second time as HttpDataThread's own argument.
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_WEB, "http://api.cinemaapp.example/mobile/activeAction_getActiveView.do", 268701702, jsonString, waitInfo, true, null).start();
    }


    /**
     * The request takes cityno, then activeid, after the code, matching the parameter order.
     */
    public static void ActivityCinemaList(String cityno, String activeid, String waitInfo) {
        ActivityCinemaListRequest activityCinemaListRequest = new ActivityCinemaListRequest(268701704, cityno, activeid);
        String jsonString = new Gson().toJson(activityCinemaListRequest);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, null).start();
    }

    public static void ActivityMoneyTicketList(String activeid, String waitInfo) {
        ActivityMoneyTicketListRequest activityMoneyTicketListRequest = new ActivityMoneyTicketListRequest(268701715
                , activeid);
        String jsonString = new Gson().toJson(activityMoneyTicketListRequest);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, null).start();
    }

    public static void ActivityTakePartIn(String activeid, String waitInfo) {
        ActivityTakePartInRequest activityTakePartInRequest = new ActivityTakePartInRequest(268701714
                , activeid);
        String jsonString = new Gson().toJson(activityTakePartInRequest);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, null).start();
    }

    /**
     * Reuses ActivityTakePartInRequest, so the JSON has the same shape as ActivityTakePartIn's and
     * differs only in the code, 268701717 instead of 268701714.
     */
    public static void ActivityTakeMoneyTicket(String activeid, String waitInfo) {
        ActivityTakePartInRequest activityTakePartInRequest = new ActivityTakePartInRequest(268701717
                , activeid);
        String jsonString = new Gson().toJson(activityTakePartInRequest);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, null).start();
    }

    /**
     * cinemaid is an int, so Gson writes it as a JSON number, while ActivityCinemaTimeList takes
     * cinemano as a String.
     */
    public static void ActivityCinemaMovieList(int cinemaid, String activeid, String waitInfo) {
        ActivityCinemaMovieListRequest activityCinemaMovieListRequest = new ActivityCinemaMovieListRequest(268701705, cinemaid, activeid);
        String jsonString = new Gson().toJson(activityCinemaMovieListRequest);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, null).start();
    }

    /**
     * The constructor takes filmno, cinemano and activeid after the code, in parameter order.
     */
    public static void ActivityCinemaTimeList(String filmno, String cinemano, String activeid, String waitInfo) {
        ActivityCinemaTimeListRequest activityCinemaTimeListRequest = new ActivityCinemaTimeListRequest(268701712, filmno, cinemano, activeid);
        String jsonString = new Gson().toJson(activityCinemaTimeListRequest);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, null).start();
    }
}
