/*
 * Parsed form of a server JSON reply: command, success and error flags, two messages and a raw
 * result string. It is Parcelable, so it can travel inside Android messages or bundles. The string
 * constructor reads six keys named in CommandCode. Any JSONException, from bad text or a missing
 * or unconvertible key, yields a failure object instead of escaping. The Parcel constructor and
 * writeToParcel must keep the same field order, and toString re-emits the fields as JSON.
 */
package com.google.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.framework.constants.CommandCode;
import com.google.framework.constants.GlobeObject;
import com.google.framework.res.ResourceMap;
import com.google.framework.util.MySystemTools;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpJsonReturn implements Parcelable {

	private int command = 0;
	private boolean isSuccess = false;
	private boolean isError = false;
	private String msgSuccess = "";
	private String msgError = "";
	private String result = "";

	public HttpJsonReturn(int command, boolean isSuccess, boolean isError,
			String msgSuccess, String msgError, String result) {
		super();
		this.command = command;
		this.isSuccess = isSuccess;
		this.isError = isError;
		this.msgSuccess = msgSuccess;
		this.msgError = msgError;
		this.result = result;
	}
	
	/**
	 * Reads in the order writeToParcel writes: one int, two booleans stored as 0/1 ints, then
	 * three strings. Changing either side alone would shift every later field.
	 */
	private HttpJsonReturn(Parcel in){
		command = in.readInt();
		isSuccess = in.readInt() == 1;
		isError = in.readInt() == 1;
		msgSuccess = in.readString();
		msgError = in.readString();
		result = in.readString();
	}

	/**
	 * The keys are read one by one. If a later key throws, the earlier assignments are overwritten
	 * by the catch block, so no partly filled object survives.
	 */
	public HttpJsonReturn(String jsonString) {
		super();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			this.command = jsonObject.getInt(CommandCode.JSON_COMMAND);
			this.isSuccess = jsonObject.getBoolean(CommandCode.JSON_IS_SUCCESS);
			this.isError = jsonObject.getBoolean(CommandCode.JSON_IS_ERROR);
			this.msgSuccess = jsonObject.getString(CommandCode.JSON_MSG_SUCCESS);
			this.msgError = jsonObject.getString(CommandCode.JSON_MSG_ERROR);
			this.result = jsonObject.getString(CommandCode.JSON_RESULT);
		} catch (JSONException e) {
			// On failure the text goes into msgSuccess, not msgError, because HttpDataThread takes
			// msgSuccess as the detail when isSuccess is false. In DEBUG builds the raw input is
			// appended after a blank line.
			String info = MySystemTools.getString(ResourceMap.system_json_exception());
			if(GlobeObject.DEBUG){
				info +=  ":\n\n" + jsonString;
			}
			this.command = CommandCode.COMMAND_SYSTEM_ERROR;
			this.isSuccess = false;
			this.isError = false;
			this.msgSuccess = info;
			this.msgError = "";
			this.result = "";
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getCommand() {
		return command;
	}

	public String getMsgError() {
		return msgError;
	}

	public String getMsgSuccess() {
		return msgSuccess;
	}

	public String getResult() {
		return result;
	}

	public boolean isError() {
		return isError;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setCommand(int command) {
		this.command = command;
	}

	public void setError(boolean isError) {
		this.isError = isError;
	}

	public void setMsgError(String msgError) {
		this.msgError = msgError;
	}

	public void setMsgSuccess(String msgSuccess) {
		this.msgSuccess = msgSuccess;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	@Override
	public String toString() {

		// result is inserted unquoted, so a JSON object or array result stays nested; for example,
		// "[1]" becomes "result":[1]. A null or empty result becomes {}, which keeps the output
		// parseable.
		return String
				.format("{\"%s\":%d,\"%s\":%b,\"%s\":%b,\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":%s}",
						"command", command, "isSuccess", isSuccess, "isError",
						isError, "msgSuccess", msgSuccess, "msgError",
						msgError, "result",
						(result == null || result.equals("")) ? "{}" : result);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(command);
		dest.writeInt(isSuccess?1:0);
		dest.writeInt(isError?1:0);
		dest.writeString(msgSuccess);
		dest.writeString(msgError);
		dest.writeString(result);
	}
	
	/**
	 * Parcelable requires a static field named CREATOR to rebuild instances. It delegates to the
	 * private Parcel constructor.
	 */
	public static final Creator CREATOR = new Creator() {
        public HttpJsonReturn createFromParcel(Parcel in) {
            return new HttpJsonReturn(in);
        }

        public HttpJsonReturn[] newArray(int size) {
            return new HttpJsonReturn[size];
        }
    };
}
