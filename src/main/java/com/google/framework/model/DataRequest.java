/*
 * Mutable descriptor of one HTTP call: type code, URL, command, payload, result text, wait text,
 * wait-dialog switch, callback and error flag. HttpDataThread reads these fields when it runs and
 * writes back only isError. Its constructor fills requestResult with an empty string.
 */
package com.google.framework.model;

import com.google.framework.http.OnHttpReturnFunction;

public class DataRequest {

	/**
	 * -1 marks both requestType and command as unset. The type codes defined in HttpDataThread run
	 * from 0 to 5.
	 */
	private int requestType = -1;
	private String requestUrl = "";
	private int command = -1;
	private String requestInfo = "";
	private String requestResult = "";
	private String waitInfo = "";
	/**
	 * Defaults to false, so an instance built with no arguments runs without a wait dialog unless
	 * the setter enables it.
	 */
	private boolean canShowWaiting = false;
	
	private OnHttpReturnFunction myOnHttpReturnFunction = null;
	
	/**
	 * HttpDataThread clears this before each send. It becomes true only when a failed reply
	 * carries the internet-error command.
	 */
	private boolean isError = false;
	
	/**
	 * Leaves type and command at -1, the URL empty and the callback null until setters fill them.
	 */
	public DataRequest() {
		super();
	}

	public DataRequest(int requestType, String requestUrl, int command,
			String requestInfo, String requestResult, String waitInfo,
			boolean canShowWaiting,
			OnHttpReturnFunction onHttpReturnFunction) {
		super();
		this.requestType = requestType;
		this.requestUrl = requestUrl;
		this.command = command;
		this.requestInfo = requestInfo;
		this.requestResult = requestResult;
		this.waitInfo = waitInfo;
		this.canShowWaiting = canShowWaiting;
		this.myOnHttpReturnFunction = onHttpReturnFunction;
	}

	public int getCommand() {
		return command;
	}

	public OnHttpReturnFunction getMyOnHttpReturnFunction() {
		return myOnHttpReturnFunction;
	}

	public String getRequestInfo() {
		return requestInfo;
	}

	public String getRequestResult() {
		return requestResult;
	}

	public int getRequestType() {
		return requestType;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public String getWaitInfo() {
		return waitInfo;
	}

	public boolean isCanShowWaiting() {
		return canShowWaiting;
	}

	public boolean isError() {
		return isError;
	}

	public void setCanShowWaiting(boolean canShowWaiting) {
		this.canShowWaiting = canShowWaiting;
	}

	public void setCommand(int command) {
		this.command = command;
	}

	public void setError(boolean isError) {
		this.isError = isError;
	}

	public void setMyOnHttpReturnFunction(
			OnHttpReturnFunction myOnHttpReturnFunction) {
		this.myOnHttpReturnFunction = myOnHttpReturnFunction;
	}

	public void setRequestInfo(String requestInfo) {
		this.requestInfo = requestInfo;
	}

	public void setRequestResult(String requestResult) {
		this.requestResult = requestResult;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	public void setWaitInfo(String waitInfo) {
		this.waitInfo = waitInfo;
	}

	/**
	 * Includes the callback through that object's own toString.
	 */
	@Override
	public String toString() {
		return "DataRequest [requestType=" + requestType + ", requestUrl="
				+ requestUrl + ", command=" + command + ", requestInfo="
				+ requestInfo + ", requestResult=" + requestResult
				+ ", waitInfo=" + waitInfo + ", canShowWaiting="
				+ canShowWaiting + ", myOnHttpReturnFunction="
				+ myOnHttpReturnFunction + ", isError=" + isError + "]";
	}

}
