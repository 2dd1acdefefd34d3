/*
 * Request for the seat states of one schedule entry, identified by cinemaplanappno. The command is
 * sent through the base request class, and equals and hashCode extend the base ones by that single
 * field.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * @description 订座状态请求
 * 
 */
public class BuySeatStateRequest extends BaseRequest {

	/**
	 * 排片编号
	 */
	private String cinemaplanappno = "";

	/**
	 * 订座状态请求
	 */
	public BuySeatStateRequest() {
		// Leaves cinemaplanappno as empty text.
		super();
	}

	/**
	 * 订座状态请求
	 * 
	 * @param command
	 *            请求命令
	 * @param cinemaplanappno
	 *            排片ID
	 */
	public BuySeatStateRequest(int command, String cinemaplanappno) {
		// The command code goes to the base class as lowercase hexadecimal without a prefix: 4097
		// becomes "1001" and 255 becomes "ff". A negative code gives its two's-complement form, so
		// -1 becomes "ffffffff".
		super(Integer.toHexString(command));
		this.cinemaplanappno = cinemaplanappno;
	}

	public String getCinemaplanappno() {
		return cinemaplanappno;
	}

	public void setCinemaplanappno(String cinemaplanappno) {
		this.cinemaplanappno = cinemaplanappno;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result
				+ ((cinemaplanappno == null) ? 0 : cinemaplanappno.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		BuySeatStateRequest other = (BuySeatStateRequest) obj;
		if (cinemaplanappno == null) {
			if (other.cinemaplanappno != null)
				return false;
		} else if (!cinemaplanappno.equals(other.cinemaplanappno))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BuySeatStateRequest [cinemaplanappno=" + cinemaplanappno + "]";
	}
}
