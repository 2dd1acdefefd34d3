/*
 * Common header for outgoing JSON requests: command, channel number, sequence flag and a digest
 * field. Field initializers fill channelno and seq on every construction. Only the one-argument
 * constructor computes mac, from command, channelno, seq and a fixed key joined in that order. The
 * setters change fields without recomputing mac, so the digest matches only the values present
 * when the object was built.
 */
package com.google.framework.model;

import com.google.framework.constants.CommandCode;
import com.google.framework.util.MySystemTools;

/**
 * 基本请求数据
 */
public class BaseRequest {
	//命令
	private String command = Integer.toHexString(0);
	//渠道
	private String channelno = CommandCode.JSON_CHANNELNO_VALUE;
	//流水号
	private String seq = MySystemTools.getSystemTimeFlag();
	//验证码
	private String mac = "";

	/**
	 * Leaves command as "0" and mac empty, because no digest is computed here.
	 */
	public BaseRequest() {
		super();
	}

	public BaseRequest(String command) {
		super();
		this.command = command;
		// channelno and seq already hold their initializer values here, because field initializers
		// run before the constructor body.
		this.mac = MySystemTools.stringToMD5(this.command + this.channelno + this.seq + CommandCode.JSON_MD5_KEY_VALUE);
	}

	/**
	 * Compares all four fields and treats two nulls as equal. The getClass check keeps subclasses
	 * from matching a plain BaseRequest.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BaseRequest other = (BaseRequest) obj;
		if (channelno == null) {
			if (other.channelno != null)
				return false;
		} else if (!channelno.equals(other.channelno))
			return false;
		if (command == null) {
			if (other.command != null)
				return false;
		} else if (!command.equals(other.command))
			return false;
		if (mac == null) {
			if (other.mac != null)
				return false;
		} else if (!mac.equals(other.mac))
			return false;
		if (seq == null) {
			if (other.seq != null)
				return false;
		} else if (!seq.equals(other.seq))
			return false;
		return true;
	}

	public String getChannelno() {
		return channelno;
	}

	public String getCommand() {
		return command;
	}

	public String getMac() {
		return mac;
	}

	public String getSeq() {
		return seq;
	}

	/**
	 * Mixes the same four fields that equals compares, so equal objects always hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((channelno == null) ? 0 : channelno.hashCode());
		result = prime * result + ((command == null) ? 0 : command.hashCode());
		result = prime * result + ((mac == null) ? 0 : mac.hashCode());
		result = prime * result + ((seq == null) ? 0 : seq.hashCode());
		return result;
	}

	public void setChannelno(String channelno) {
		this.channelno = channelno;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	@Override
	public String toString() {
		return "BaseRequest [command=" + command + ", channelno=" + channelno
				+ ", seq=" + seq + ", mac=" + mac + "]";
	}

}
