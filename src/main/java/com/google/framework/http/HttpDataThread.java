/*
 * Runs one HTTP request on its own thread and reports the outcome to ActivityBase.myHandler as
 * messages. The first two constructors build a DataRequest and also publish it to the GlobeObject
 * singleton; the third uses the caller's DataRequest as is. run() may post a show-wait message,
 * then stores the start time in GlobeObject and sends through HttpRequester. For type 5 it hands
 * the raw body to the callback; otherwise it parses the body as HttpJsonReturn and posts a message
 * chosen by the returned command. Both branches end by posting a close-wait message.
 */
package com.google.framework.http;

import android.os.Message;

import com.google.framework.activity.ActivityBase;
import com.google.framework.constants.CommandCode;
import com.google.framework.constants.GlobeObject;
import com.google.framework.model.DataRequest;
import com.google.framework.model.HttpJsonReturn;
import com.google.framework.res.ResourceMap;
import com.google.framework.util.MySystemTools;
import com.mining.app.zxing.net.HttpRequester;

public class HttpDataThread extends Thread {

	public static final int TYPE_HTTP_GET = 0;				//GET
	public static final int TYPE_HTTP_POST_STRING = TYPE_HTTP_GET + 1;			//POST含字符串数据
	public static final int TYPE_HTTP_POST_LIST = TYPE_HTTP_POST_STRING + 1;	//POST含List数据
	/**
	 * Evaluates to 3, so with the literals below the six type codes run 0 through 5 without gaps.
	 */
	public static final int TYPE_HTTP_POST_WEB = TYPE_HTTP_POST_LIST + 1;
	public static final int TYPE_HTTP_POST_FILE = 4;		//POST多媒体文件
	public static final int TYPE_HTTP_POST_LIST_SPECIAL = 5;
	
	/**
	 * Raw body returned by the last send, kept for the type 5 callback and the JSON parse.
	 */
	private String response = "";
	
	private DataRequest dataRequest = null;
	
	/**
	 * requestResult is passed as an empty string. Registering in GlobeObject replaces whatever
	 * request was stored there before.
	 */
	public HttpDataThread(int requestType, String requestUrl, int command,
			String requestInfo, String waitInfo, boolean canShowWaiting,
			OnHttpReturnFunction onHttpReturnFunction) {
		this.dataRequest = new DataRequest(requestType, requestUrl, command, requestInfo, "", waitInfo, canShowWaiting, onHttpReturnFunction);
		GlobeObject.getInstance().setDataRequest(this.dataRequest);
	}

	/**
	 * Shorthand that uses command 0 and always asks for the wait dialog.
	 */
	public HttpDataThread(int requestType, String requestUrl,
			String requestInfo, String waitInfo,
			OnHttpReturnFunction onHttpReturnFunction) {
		this(requestType, requestUrl, 0, requestInfo, waitInfo, true, onHttpReturnFunction);
	}

	/**
	 * Unlike the other constructors, this one does not publish the request to GlobeObject.
	 */
	public HttpDataThread(DataRequest dataRequest) {
		this.dataRequest = dataRequest;
	}

	@Override
	public void run() {
		if (this.dataRequest.isCanShowWaiting()) {
			// 显示等待框
			MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler,
					CommandCode.COMMAND_SYSTEM_SHOW_WAIT, this.dataRequest
							.getWaitInfo()));
		}
		
		//记录发送数据的准备时间
		GlobeObject.getInstance().setRequestTimeMillis(System.currentTimeMillis());
		
		// Cleared before each send so a reused DataRequest does not keep the error state from an
		// earlier run.
		this.dataRequest.setError(false);
		this.response = HttpRequester.sendRequest(this.dataRequest.getRequestType(), this.dataRequest.getRequestUrl(), this.dataRequest.getCommand(),
				this.dataRequest.getRequestInfo());

		// Type 5 skips JSON handling entirely: the callback gets the raw body, and no result
		// message or DEBUG timing is posted.
		if(this.dataRequest.getRequestType() == HttpDataThread.TYPE_HTTP_POST_LIST_SPECIAL){
			if(this.dataRequest.getMyOnHttpReturnFunction() != null){
				this.dataRequest.getMyOnHttpReturnFunction().onHttpDataReturn(response);
			}
			// 关闭等待框
			MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler,
					CommandCode.COMMAND_SYSTEM_CLOSE_WAIT));
		}else{
			// The elapsed time is measured from the timestamp stored just before sending and is
			// formatted into the resource string.
			if (GlobeObject.DEBUG) {
				String strRequestTime = MySystemTools.getString(ResourceMap.info_request_time_millis());
				strRequestTime = String
						.format(strRequestTime,
								System.currentTimeMillis() - GlobeObject.getInstance().getRequestTimeMillis());
				MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler,
						CommandCode.COMMAND_SYSTEM_INFO, strRequestTime));
			}

			// A body that is not valid JSON or lacks a key still yields an object: isSuccess
			// false, command COMMAND_SYSTEM_ERROR, and the message in msgSuccess.
			HttpJsonReturn httpJsonReturn = new HttpJsonReturn(this.response);
			// 处理传递过来的消息
			Integer returnCommand = Integer.valueOf(httpJsonReturn.getCommand() + "", 16);
			// 请求成功根据消息类型分别处理
			String strReturnDetail = "";
			// returnCommand comes from reading the decimal digits of the command as hex. For
			// example, command 16 gives "16", which is read as 0x16 = 22. This variable is what
			// the switch dispatches on.
			int variableCommand = returnCommand;
			// A success with isError set is turned into a plain error message carrying msgError. A
			// success without it goes out under the returned command.
			if (httpJsonReturn.isSuccess()) {
				if (httpJsonReturn.isError()) {
					// 普通错误
					variableCommand = CommandCode.COMMAND_SYSTEM_ERROR;
					strReturnDetail = httpJsonReturn.getMsgError();
				}
			} else {
				// On failure, every code except the internet-error code collapses to
				// COMMAND_SYSTEM_ERROR. Only the internet-error case marks the request as errored.
				// The detail comes from msgSuccess, which is where the parser puts its failure
				// text.
				if(returnCommand != CommandCode.COMMAND_SYSTEM_INTERNET_ERROR){
					returnCommand = CommandCode.COMMAND_SYSTEM_ERROR;
				}
				this.dataRequest.setError(returnCommand == CommandCode.COMMAND_SYSTEM_INTERNET_ERROR);
				variableCommand = returnCommand;
				strReturnDetail = httpJsonReturn.getMsgSuccess();
			}
			// INFO posts both messages joined together, and ERROR posts the detail string. Any
			// other command posts the whole HttpJsonReturn as the message object for the handler
			// to unpack.
			switch (variableCommand) {
			case CommandCode.COMMAND_SYSTEM_INFO:
				MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler,
						CommandCode.COMMAND_SYSTEM_INFO, httpJsonReturn.getMsgSuccess()
								+ httpJsonReturn.getMsgError()));
				break;
			// 普通错误
			case CommandCode.COMMAND_SYSTEM_ERROR:
				MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler,
						CommandCode.COMMAND_SYSTEM_ERROR, strReturnDetail));
				break;
			default:
				MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler,
						variableCommand, httpJsonReturn));
				break;
			}
			// 关闭等待框
			MySystemTools.handlerSwitch(Message.obtain(ActivityBase.myHandler,
					CommandCode.COMMAND_SYSTEM_CLOSE_WAIT));
		}
	}

}
