/*
 * Carries the reply to an order confirmation: the business id, phone and order id, the check code,
 * an extra TMPARAM value, and an error code and message, on top of whatever BaseReturn holds. Its
 * hashCode and equals start from the superclass versions and then add these seven fields. Two
 * replies are therefore equal only when BaseReturn considers them equal and every field here
 * matches.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

public class OrderConfirmReturn extends BaseReturn {


	/**
	 * As in the request, fields default to empty strings, while the constructor and the setters
	 * accept null.
	 */
	private String TMBUSSID = "";        //业务ID
	private String TMPHONE = "";        //座机时传固话，
	//移动联通时传手机号码。
	private String TMORDERID = "";        //商城流水号
	private String TMMACSTR = "";        //校验码
	private String TMPARAM = "";
	private String code = "";        //错误码
	private String msgError = "";        //错误信息
	
	public OrderConfirmReturn(){}
	
	
	/**
	 * Parameters follow field order; all are Strings, so a swapped pair still compiles.
	 */
	public OrderConfirmReturn(String tMBUSSID, String tMPHONE,
			String tMORDERID, String tMMACSTR, String tMPARAM, String code,
			String msgError) {
		super();
		TMBUSSID = tMBUSSID;
		TMPHONE = tMPHONE;
		TMORDERID = tMORDERID;
		TMMACSTR = tMMACSTR;
		TMPARAM = tMPARAM;
		this.code = code;
		this.msgError = msgError;
	}


	public String getTMBUSSID() {
		return TMBUSSID;
	}



	public void setTMBUSSID(String tMBUSSID) {
		TMBUSSID = tMBUSSID;
	}



	public String getTMPHONE() {
		return TMPHONE;
	}



	public void setTMPHONE(String tMPHONE) {
		TMPHONE = tMPHONE;
	}



	public String getTMORDERID() {
		return TMORDERID;
	}



	public void setTMORDERID(String tMORDERID) {
		TMORDERID = tMORDERID;
	}



	public String getTMMACSTR() {
		return TMMACSTR;
	}



	public void setTMMACSTR(String tMMACSTR) {
		TMMACSTR = tMMACSTR;
	}



	public String getTMPARAM() {
		return TMPARAM;
	}



	public void setTMPARAM(String tMPARAM) {
		TMPARAM = tMPARAM;
	}



	public String getCode() {
		return code;
	}




	public void setCode(String code) {
		this.code = code;
	}




	public String getMsgError() {
		return msgError;
	}




	public void setMsgError(String msgError) {
		this.msgError = msgError;
	}




	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeds the hash with BaseReturn's hashCode so the superclass state takes part, then folds
		// in the seven fields declared here with 31, adding 0 for each null.
		int result = super.hashCode();
		result = prime * result + ((TMBUSSID == null) ? 0 : TMBUSSID.hashCode());
		result = prime * result + ((TMMACSTR == null) ? 0 : TMMACSTR.hashCode());
		result = prime * result
				+ ((TMORDERID == null) ? 0 : TMORDERID.hashCode());
		result = prime * result + ((TMPARAM == null) ? 0 : TMPARAM.hashCode());
		result = prime * result + ((TMPHONE == null) ? 0 : TMPHONE.hashCode());
		result = prime * result + ((code == null) ? 0 : code.hashCode());
		result = prime * result + ((msgError != null) ? msgError.hashCode() : 0);
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Runs before the class check, so any reply that BaseReturn rejects is unequal whatever
		// the fields here hold; only after that is obj cast and compared field by field.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		OrderConfirmReturn other = (OrderConfirmReturn) obj;
		if (TMBUSSID == null) {
			if (other.TMBUSSID != null)
				return false;
		} else if (!TMBUSSID.equals(other.TMBUSSID))
			return false;
		if (TMMACSTR == null) {
			if (other.TMMACSTR != null)
				return false;
		} else if (!TMMACSTR.equals(other.TMMACSTR))
			return false;
		if (TMORDERID == null) {
			if (other.TMORDERID != null)
				return false;
		} else if (!TMORDERID.equals(other.TMORDERID))
			return false;
		if (TMPARAM == null) {
			if (other.TMPARAM != null)
				return false;
		} else if (!TMPARAM.equals(other.TMPARAM))
			return false;
		if (TMPHONE == null) {
			if (other.TMPHONE != null)
				return false;
		} else if (!TMPHONE.equals(other.TMPHONE))
			return false;
		if (code == null) {
			if (other.code != null)
				return false;
		} else if (!code.equals(other.code))
			return false;
		if (msgError == null) {
			if (other.msgError != null)
				return false;
		} else if (!msgError.equals(other.msgError))
			return false;
		return true;
	}


	@Override
	public String toString() {
		// Shows only the seven fields declared here; nothing from BaseReturn appears in the
		// output.
		return "OrderConfirmReturn [TMBUSSID=" + TMBUSSID + ", TMPHONE="
				+ TMPHONE + ", TMORDERID=" + TMORDERID + ", TMMACSTR="
				+ TMMACSTR + ", TMPARAM=" + TMPARAM + ", code=" + code
				+ ", msgError=" + msgError + "]";
	}
	
	
	

}
