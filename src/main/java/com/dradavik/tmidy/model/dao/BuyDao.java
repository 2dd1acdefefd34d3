/*
 * Sends ticket purchase, order and payment requests, each on a new HttpDataThread started from a
 * static method. Every method packs its arguments into a request object, serializes it with Gson
 * and uses one of three send paths. Plain JSON goes with TYPE_HTTP_POST_LIST and no URL. JSON goes
 * with TYPE_HTTP_POST_LIST_SPECIAL to a fixed address. Form-encoded parameters go with
 * TYPE_HTTP_POST_WEB to a fixed address, together with the request code. Only BuyLockSeat,
 * BuySeatOrder and the three payment methods pass the caller's OnHttpReturnFunction; the others
 * pass null, and every method returns right after start().
 */
package com.dradavik.tmidy.model.dao;

import android.util.Log;

import com.google.framework.http.OnHttpReturnFunction;
import com.google.framework.util.MySystemTools;
import com.google.gson.Gson;
import com.dradavik.tmidy.http.HttpDataThread;
import com.dradavik.tmidy.model.BuyPaperOrderRequest;
import com.dradavik.tmidy.model.BuyPaperWebOrderRepeatRequest;
import com.dradavik.tmidy.model.BuyPaperWebOrderRequest;
import com.dradavik.tmidy.model.BuySeatOrderRequest;
import com.dradavik.tmidy.model.BuySeatStateRequest;
import com.dradavik.tmidy.model.BuySeatSubmitRequest;
import com.dradavik.tmidy.model.BuySeatWebOrderRepeatRequest;
import com.dradavik.tmidy.model.BuySeatWebOrderRequest;
import com.dradavik.tmidy.model.OrderConfirmRequest;
import com.dradavik.tmidy.model.OrderPayRepeatRequest;

import org.apache.http.client.utils.URLEncodedUtils;

/**
 * 购票接口访问类
 */
public class BuyDao {

    /**
     * Log tag used by every Log.i call in this class.
     */
    private static final String TAG = "BuyDao";

    /**
     * The prices come in as ints here, while the web-order methods take their prices as Strings.
     */
    public static void BuyLockSeat(int memberprice, int settleprice, String cinemaplanappno, String mobileno, String seatnos, String sessionid, String waitInfo, OnHttpReturnFunction myOnHttpReturnFunction) {
        BuySeatSubmitRequest buySeatSubmitRequest = new BuySeatSubmitRequest(269029378, memberprice, settleprice, cinemaplanappno, mobileno, seatnos, sessionid);
        String jsonString = new Gson().toJson(buySeatSubmitRequest);
        // Rewrites every "_0_" to "." and every "_;_" to "," across the whole JSON text, for
        // example {"a_0_b":"1_;_2"} becomes {"a.b":"1,2"}; the body stays JSON and is not turned
        // into form parameters.
        jsonString = jsonString.replace("_0_", ".").replace("_;_", ",");
        // Goes out as TYPE_HTTP_POST_LIST_SPECIAL to a fixed seat-state address, and the caller's
        // callback is passed through.
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST_SPECIAL, "http://api.cinemaapp.example/mobile/orderAction_checkSeatState.do", jsonString, waitInfo, myOnHttpReturnFunction).start();
    }


    public static void BuySeatOrder(String orderseq,
                                    String accessorderno,
                                    String cinemaplanappno,
                                    String seatno,
                                    String seatinfo,
                                    String salepkg,
                                    String activeid,
                                    String waitInfo,
                                    OnHttpReturnFunction myOnHttpReturnFunction) {

        // After the code, the constructor takes orderseq, accessorderno, cinemaplanappno, seatno,
        // seatinfo, salepkg and activeid, matching the parameters one to one.
        BuySeatOrderRequest buySeatOrderRequest = new BuySeatOrderRequest(268767239, orderseq, accessorderno, cinemaplanappno, seatno, seatinfo, salepkg, activeid);
        // Logs the request's string form before serialization.
        Log.i(TAG, "buySeatOrderRequest支付请求的参数" + buySeatOrderRequest);

        String jsonString = new Gson().toJson(buySeatOrderRequest);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, myOnHttpReturnFunction).start();

    }

    public static void BuyPaperOrder(String exchangepaperid, int cinemaid, int num, String activeid, String waitInfo) {

        // cinemaid and num are ints and are written by Gson as JSON numbers; the other values stay
        // strings.
        BuyPaperOrderRequest buyPaperOrderRequest = new BuyPaperOrderRequest(268767241, exchangepaperid, cinemaid, num, activeid);
        String jsonString = new Gson().toJson(buyPaperOrderRequest);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, null).start();

    }

    public static void OrderPayRepeat(String orderid, String createdatetime, String waitInfo) {

        // OrderPayRepeat and OrderPayQuit build the same OrderPayRepeatRequest from orderid and
        // createdatetime; only the request code differs, 268767248 here and 268767249 in
        // OrderPayQuit.
        OrderPayRepeatRequest orderPayRepeatRequest = new OrderPayRepeatRequest(268767248, orderid, createdatetime);
        Log.i(TAG, "OrderPayRepeatRequest请求的支付订单" + orderPayRepeatRequest);
        String jsonString = new Gson().toJson(orderPayRepeatRequest);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, null).start();

    }

    public static void OrderPayQuit(String orderid, String createdatetime, String waitInfo) {

        OrderPayRepeatRequest orderPayRepeatRequest = new OrderPayRepeatRequest(268767249, orderid, createdatetime);
        String jsonString = new Gson().toJson(orderPayRepeatRequest);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, jsonString, waitInfo, null).start();

    }

    /**
     * 提交支付处理请求
     */
    public static void OrderConfirm(String sessionid, String channelno, String tMBUSSID,
                                    String tMPHONE, String tMORDERID, String tMPAYMENT,
                                    String tMBANKTYPE, String tMPAYTYPE, String tMTMDOU,
                                    String tMTMDMONEY, String tMUNICOM, String tMUNICOMTMD,
                                    String tMCASHCOUPONNO, String tMCASHCOUPONMONEY, String tMPAYMONEY,
                                    String tMMACSTR, String tMREMACK1, String tMREMACK2,
                                    String waitInfo, OnHttpReturnFunction myOnHttpReturnFunction) {

        // OrderConfirmRequest takes no request code, unlike every other request in this class; its
        // constructor receives all eighteen values in parameter order, from sessionid to
        // tMREMACK2.
        OrderConfirmRequest orderConfirmRequest = new OrderConfirmRequest(sessionid, channelno,
                tMBUSSID, tMPHONE, tMORDERID, tMPAYMENT, tMBANKTYPE, tMPAYTYPE, tMTMDOU, tMTMDMONEY,
                tMUNICOM, tMUNICOMTMD, tMCASHCOUPONNO, tMCASHCOUPONMONEY, tMPAYMONEY, tMMACSTR,
                tMREMACK1, tMREMACK2
        );
        Log.i(TAG, "*********111111********************************");
        // The Gson text is sent as it is, without the "_0_"/"_;_" rewrite used in BuyLockSeat, to
        // a payment address whose host and port differ from those of the cinema API calls.
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST_SPECIAL, "http://203.0.113.10:8090/pmc_user/port/paymentAction_dealPay.do",
                new Gson().toJson(orderConfirmRequest),
                waitInfo, myOnHttpReturnFunction).start();
        // These lines run after start(), so the request is already started when it is logged.
        Log.i(TAG, "orderConfirmRequest+++++++++++++++++++++" + orderConfirmRequest);
        Log.i(TAG, "请求的路径+++++++++++++++++++++++++++++" +
                "http://203.0.113.10:8090/pmc_user/port/paymentAction_dealPay.do");
        Log.i(TAG, "*********22222********************************");
    }

    /**
     * 提交支付处理请求
     */
    public static void OrderBrighten(String sessionid, String channelno, String tMBUSSID,
                                     String tMPHONE, String tMORDERID, String tMPAYMENT,
                                     String tMBANKTYPE, String tMPAYTYPE, String tMTMDOU,
                                     String tMTMDMONEY, String tMUNICOM, String tMUNICOMTMD,
                                     String tMCASHCOUPONNO, String tMCASHCOUPONMONEY, String tMPAYMONEY,
                                     String tMMACSTR, String tMREMACK1, String tMREMACK2,
                                     String waitInfo, OnHttpReturnFunction myOnHttpReturnFunction) {

        // Builds the same OrderConfirmRequest and posts it to the same address with the same send
        // type as OrderConfirm; only the log text differs, so any change to the payment payload
        // has to be made in OrderConfirm, OrderBrighten and OrderCITIC alike.
        OrderConfirmRequest orderConfirmRequest = new OrderConfirmRequest(sessionid, channelno,
                tMBUSSID, tMPHONE, tMORDERID, tMPAYMENT, tMBANKTYPE, tMPAYTYPE, tMTMDOU, tMTMDMONEY,
                tMUNICOM, tMUNICOMTMD, tMCASHCOUPONNO, tMCASHCOUPONMONEY, tMPAYMONEY, tMMACSTR,
                tMREMACK1, tMREMACK2
        );
        Log.i(TAG, "*********wwwwww********************************");
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST_SPECIAL, "http://203.0.113.10:8090/pmc_user/port/paymentAction_dealPay.do",
                new Gson().toJson(orderConfirmRequest),
                waitInfo, myOnHttpReturnFunction).start();
        Log.i(TAG, "orderConfirmRequest+++++++++++++++++++++" + orderConfirmRequest);
        Log.i(TAG, "请求的路径+++++++++++++++++++++++++++++" +
                "http://203.0.113.10:8090/pmc_user/port/paymentAction_dealPay.do");
        Log.i(TAG, "*********aaaaaaabbbb********************************");
    }

    /**
     * 中信银行支付
     */
    public static void OrderCITIC(String sessionid, String channelno, String tMBUSSID,
                                  String tMPHONE, String tMORDERID, String tMPAYMENT,
                                  String tMBANKTYPE, String tMPAYTYPE, String tMTMDOU,
                                  String tMTMDMONEY, String tMUNICOM, String tMUNICOMTMD,
                                  String tMCASHCOUPONNO, String tMCASHCOUPONMONEY, String tMPAYMONEY,
                                  String tMMACSTR, String tMREMACK1, String tMREMACK2,
                                  String waitInfo, OnHttpReturnFunction myOnHttpReturnFunction) {

        // Same payload, send type and address as OrderConfirm and OrderBrighten.
        OrderConfirmRequest orderConfirmRequest = new OrderConfirmRequest(sessionid, channelno,
                tMBUSSID, tMPHONE, tMORDERID, tMPAYMENT, tMBANKTYPE, tMPAYTYPE, tMTMDOU, tMTMDMONEY,
                tMUNICOM, tMUNICOMTMD, tMCASHCOUPONNO, tMCASHCOUPONMONEY, tMPAYMONEY, tMMACSTR,
                tMREMACK1, tMREMACK2
        );
        Log.i(TAG, "*********wwwbwww********************************");
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST_SPECIAL, "http://203.0.113.10:8090/pmc_user/port/paymentAction_dealPay.do",
                new Gson().toJson(orderConfirmRequest),
                waitInfo, myOnHttpReturnFunction).start();
        Log.i(TAG, "orderConfirmRequest+++++++++++++++++++++" + orderConfirmRequest);
        Log.i(TAG, "请求的路径+++++++++++++++++++++++++++++" +
                "http://203.0.113.10:8090/pmc_user/port/paymentAction_dealPay.do");
        Log.i(TAG, "*********aaaaaaabbbb********************************");
    }


    /**
     * 上传订单
     */
    public static void BuySeatWebOrder(String seq, String cinemaplanappno, String accessorderno,
                                       String ordertype, String orderfee, String payfee,
                                       String settleprice, String goodsno, String discountfee,
                                       String status, String paystatus, String deliverstate,
                                       String userid, String mobileno, String commercialid,
                                       String seatnos, String seatinfo, String memberprice,
                                       String filmid, String filmno, String filmname,
                                       String cinemaid, String cinemaplanid, String cinemaname,
                                       String hallno, String hallname, String activeid,
                                       String sessionid, String waitInfo) {

        // The constructor order differs from this method's: cinemaplanappno, settleprice and
        // goodsno come first, then seq and accessorderno, and the remaining values keep parameter
        // order. Match the arguments by name when editing.
        BuySeatWebOrderRequest buyWebOrderRequest = new BuySeatWebOrderRequest(269029379,
                cinemaplanappno, settleprice, goodsno, seq, accessorderno, ordertype, orderfee, payfee, discountfee,
                status, paystatus, deliverstate, userid, mobileno, commercialid, seatnos, seatinfo, memberprice,
                filmid, filmno, filmname, cinemaid, cinemaplanid, cinemaname, hallno, hallname, activeid, sessionid);

        // All fields are Strings, so Gson writes them as JSON strings. After the rewrite,
        // getParamsList yields the name-value list that URLEncodedUtils joins as UTF-8 name=value
        // pairs separated by "&".
        String jsonString = new Gson().toJson(buyWebOrderRequest);
        // JSON转为表单参数格式
        jsonString = URLEncodedUtils.format(MySystemTools.getParamsList(jsonString.replace("_0_", ".").replace("_;_", ",")), "UTF-8");
        // The code 269029379 is carried both inside the request and as HttpDataThread's own
        // argument; here the two are the same number.
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_WEB, "http://api.cinemaapp.example/mobile/orderAction_addOrder.do", 269029379, jsonString, waitInfo, true, null).start();

    }

    public static void BuyActivitySeatWebOrder(String seq, String cinemaplanappno, String accessorderno,
                                               String ordertype, String orderfee, String payfee,
                                               String settleprice, String goodsno, String discountfee,
                                               String status, String paystatus, String deliverstate,
                                               String userid, String mobileno, String commercialid,
                                               String seatnos, String seatinfo, String memberprice,
                                               String filmid, String filmno, String filmname,
                                               String cinemaid, String cinemaplanid, String cinemaname,
                                               String hallno, String hallname, String activeid,
                                               String sessionid, String waitInfo) {

        // Same fields and constructor order as BuySeatWebOrder; only the request code, 268701713,
        // and the activity-order address differ.
        BuySeatWebOrderRequest buyWebOrderRequest = new BuySeatWebOrderRequest(268701713,
                cinemaplanappno, settleprice, goodsno, seq, accessorderno, ordertype, orderfee, payfee, discountfee,
                status, paystatus, deliverstate, userid, mobileno, commercialid, seatnos, seatinfo, memberprice,
                filmid, filmno, filmname, cinemaid, cinemaplanid, cinemaname, hallno, hallname, activeid, sessionid);

        String jsonString = new Gson().toJson(buyWebOrderRequest);
        // JSON转为表单参数格式
        jsonString = URLEncodedUtils.format(MySystemTools.getParamsList(jsonString.replace("_0_", ".").replace("_;_", ",")), "UTF-8");
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_WEB, "http://api.cinemaapp.example/mobile/orderAction_addActiveOrder.do", 268701713, jsonString, waitInfo, true, null).start();

    }

    public static void BuySeatWebOrderRepeat(String orderId, String goodsId, String branch, String waitInfo) {

        // orderId, goodsId and branch are the only fields besides the code 269029380.
        BuySeatWebOrderRepeatRequest buySeatWebOrderRepeatRequest = new BuySeatWebOrderRepeatRequest(269029380, orderId, goodsId, branch);
        String jsonString = new Gson().toJson(buySeatWebOrderRepeatRequest);
        // JSON转为表单参数格式
        jsonString = URLEncodedUtils.format(MySystemTools.getParamsList(jsonString.replace("_0_", ".").replace("_;_", ",")), "UTF-8");
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_WEB, "http://api.cinemaapp.example/mobile/orderAction_toPay.do", 269029380, jsonString, waitInfo, true, null).start();

    }

    public static void BuyPaperWebOrder(int paperId, int cinemaId, int num, int fee, String mobileno, String userid,
                                        int ordertype, int status, int orderfee, int payfee, String activeid, String waitInfo) {

        // Numeric arguments are ints, so they are JSON numbers before form encoding; the arguments
        // reach the constructor in parameter order after the code.
        BuyPaperWebOrderRequest buyWebOrderRequest = new BuyPaperWebOrderRequest(269029381,
                paperId, cinemaId, num, fee, mobileno, userid, ordertype, status, orderfee, payfee, activeid);
        String jsonString = new Gson().toJson(buyWebOrderRequest);
        // JSON转为表单参数格式
        jsonString = URLEncodedUtils.format(MySystemTools.getParamsList(jsonString.replace("_0_", ".").replace("_;_", ",")), "UTF-8");
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_WEB, "http://api.cinemaapp.example/mobile/orderAction_addOrderChangepaper.do", 269029381, jsonString, waitInfo, true, null).start();

    }

    public static void BuyActivityPaperWebOrder(int paperId, int cinemaId, int num, int fee, String mobileno, String userid, int ordertype, int status, int orderfee, int payfee, String activeid, String waitInfo) {

        // Same constructor order as BuyPaperWebOrder, with the activity code 268701716 and a
        // separate activity address.
        BuyPaperWebOrderRequest buyWebOrderRequest = new BuyPaperWebOrderRequest(268701716, paperId, cinemaId, num, fee, mobileno, userid, ordertype, status, orderfee, payfee, activeid);
        String jsonString = new Gson().toJson(buyWebOrderRequest);
        // JSON转为表单参数格式
        jsonString = URLEncodedUtils.format(MySystemTools.getParamsList(jsonString.replace("_0_", ".").replace("_;_", ",")), "UTF-8");
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_WEB, "http://api.cinemaapp.example/mobile/orderAction_addActiveOrderChangepaper.do", 268701716, jsonString, waitInfo, true, null).start();


    }

    public static void BuyPaperWebOrderRepeat(String orderId, String goodsId, String branch, String waitInfo) {

        // Mirrors BuySeatWebOrderRepeat for paper orders, with its own request class, the code
        // 269029382 and its own address.
        BuyPaperWebOrderRepeatRequest buyPaperWebOrderRepeatRequest = new BuyPaperWebOrderRepeatRequest(269029382, orderId, goodsId, branch);
        String jsonString = new Gson().toJson(buyPaperWebOrderRepeatRequest);
        // JSON转为表单参数格式
        jsonString = URLEncodedUtils.format(MySystemTools.getParamsList(jsonString.replace("_0_", ".").replace("_;_", ",")), "UTF-8");
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_WEB, "http://api.cinemaapp.example/mobile/orderAction_toPayChangepaper.do", 269029382, jsonString, waitInfo, true, null).start();

    }

    public static void BuySeatState(String cinemaplanappno, String waitInfo) {

        // Only cinemaplanappno goes with the code, and it is sent as plain JSON with no URL and no
        // callback.
        BuySeatStateRequest buySeatStateRequest = new BuySeatStateRequest(268767237, cinemaplanappno);
        new HttpDataThread(HttpDataThread.TYPE_HTTP_POST_LIST, null, new Gson().toJson(buySeatStateRequest), waitInfo, null).start();

    }


}
