/*
 * Holds the fields of a seat-purchase submission as a request object on BaseRequest: two integer
 * prices, a plan number, a mobile number, seat numbers and a session id. The full constructor
 * passes the command code to the base class and sets every field. The no-argument constructor,
 * followed by setters, is the other way to fill it. hashCode and equals combine the base class's
 * result with all six fields, while toString prints only the six fields.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

public class BuySeatSubmitRequest extends BaseRequest {

	/**
	 * Both prices start at -1 and keep that value when the no-argument constructor is used and no
	 * setter is called.
	 */
	private int ecCinemaplan_0_memberprice = -1;
	
	private int ecCinemaplan_0_settleprice = -1;
	
	/**
	 * String fields start empty rather than null, but the constructor and setters can still store
	 * null, and hashCode and equals accept it.
	 */
	private String ecCinemaplan_0_cinemaplanappno = "";
	
	private String ecOrder_0_mobileno = "";
	
	private String ecOrder_0_seatnos = "";
	
	private String sessionid = "";
	
	

	public BuySeatSubmitRequest() {
		
	}

	public BuySeatSubmitRequest(int cmd, int ecCinemaplan_0_memberprice,
			int ecCinemaplan_0_settleprice, String ecCinemaplan_0_cinemaplanappno,
			String ecOrder_0_mobileno, String ecOrder_0_seatnos, String sessionid) {
		// The command goes to BaseRequest as lowercase hex text with no prefix: cmd 4097 becomes
		// "1001", and a negative cmd such as -1 becomes "ffffffff".
		super(Integer.toHexString(cmd));
		this.ecCinemaplan_0_memberprice = ecCinemaplan_0_memberprice;
		this.ecCinemaplan_0_settleprice = ecCinemaplan_0_settleprice;
		this.ecCinemaplan_0_cinemaplanappno = ecCinemaplan_0_cinemaplanappno;
		this.ecOrder_0_mobileno = ecOrder_0_mobileno;
		this.ecOrder_0_seatnos = ecOrder_0_seatnos;
		this.sessionid = sessionid;
	}

	public int getEcCinemaplan_0_memberprice() {
		return ecCinemaplan_0_memberprice;
	}

	public void setEcCinemaplan_0_memberprice(int ecCinemaplan_0_memberprice) {
		this.ecCinemaplan_0_memberprice = ecCinemaplan_0_memberprice;
	}

	public int getEcCinemaplan_0_settleprice() {
		return ecCinemaplan_0_settleprice;
	}

	public void setEcCinemaplan_0_settleprice(int ecCinemaplan_0_settleprice) {
		this.ecCinemaplan_0_settleprice = ecCinemaplan_0_settleprice;
	}

	public String getEcCinemaplan_0_cinemaplanappno() {
		return ecCinemaplan_0_cinemaplanappno;
	}

	public void setEcCinemaplan_0_cinemaplanappno(
			String ecCinemaplan_0_cinemaplanappno) {
		this.ecCinemaplan_0_cinemaplanappno = ecCinemaplan_0_cinemaplanappno;
	}

	public String getEcOrder_0_mobileno() {
		return ecOrder_0_mobileno;
	}

	public void setEcOrder_0_mobileno(String ecOrder_0_mobileno) {
		this.ecOrder_0_mobileno = ecOrder_0_mobileno;
	}

	public String getEcOrder_0_seatnos() {
		return ecOrder_0_seatnos;
	}

	public void setEcOrder_0_seatnos(String ecOrder_0_seatnos) {
		this.ecOrder_0_seatnos = ecOrder_0_seatnos;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the base class hash, then folds in each field as 31 * result + fieldHash. A
		// null string counts as 0, and the int prices are added directly.
		int result = super.hashCode();
		result = prime
				* result
				+ ((ecCinemaplan_0_cinemaplanappno == null) ? 0
						: ecCinemaplan_0_cinemaplanappno.hashCode());
		result = prime * result + ecCinemaplan_0_memberprice;
		result = prime * result + ecCinemaplan_0_settleprice;
		result = prime
				* result
				+ ((ecOrder_0_mobileno == null) ? 0 : ecOrder_0_mobileno
						.hashCode());
		result = prime * result
				+ ((ecOrder_0_seatnos == null) ? 0 : ecOrder_0_seatnos.hashCode());
		result = prime * result
				+ ((sessionid == null) ? 0 : sessionid.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// The base comparison runs first, so inherited state must match before any field declared
		// here is examined.
		if (!super.equals(obj))
			return false;
		// Exact class match rather than instanceof, so an instance of a subclass never compares
		// equal to a plain BuySeatSubmitRequest.
		if (getClass() != obj.getClass())
			return false;
		BuySeatSubmitRequest other = (BuySeatSubmitRequest) obj;
		// Each string is compared null-safely: two nulls match, but a null against a value does
		// not.
		if (ecCinemaplan_0_cinemaplanappno == null) {
			if (other.ecCinemaplan_0_cinemaplanappno != null)
				return false;
		} else if (!ecCinemaplan_0_cinemaplanappno
				.equals(other.ecCinemaplan_0_cinemaplanappno))
			return false;
		if (ecCinemaplan_0_memberprice != other.ecCinemaplan_0_memberprice)
			return false;
		if (ecCinemaplan_0_settleprice != other.ecCinemaplan_0_settleprice)
			return false;
		if (ecOrder_0_mobileno == null) {
			if (other.ecOrder_0_mobileno != null)
				return false;
		} else if (!ecOrder_0_mobileno.equals(other.ecOrder_0_mobileno))
			return false;
		if (ecOrder_0_seatnos == null) {
			if (other.ecOrder_0_seatnos != null)
				return false;
		} else if (!ecOrder_0_seatnos.equals(other.ecOrder_0_seatnos))
			return false;
		if (sessionid == null) {
			if (other.sessionid != null)
				return false;
		} else if (!sessionid.equals(other.sessionid))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Base class state is left out, so two requests that differ only there print the same
		// text.
		return "BuySeatSubmitRequest [ecCinemaplan_0_memberprice="
				+ ecCinemaplan_0_memberprice + ", ecCinemaplan_0_settleprice="
				+ ecCinemaplan_0_settleprice + ", ecCinemaplan_0_cinemaplanappno="
				+ ecCinemaplan_0_cinemaplanappno + ", ecOrder_0_mobileno="
				+ ecOrder_0_mobileno + ", ecOrder_0_seatnos=" + ecOrder_0_seatnos
				+ ", sessionid=" + sessionid + "]";
	}
}
