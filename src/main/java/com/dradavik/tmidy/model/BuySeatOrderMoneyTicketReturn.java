/*
 * Holds one cash coupon entry: its number, its face value as a float and a selected flag. Either
 * constructor may be used, and the setters change each field afterwards. Equals and hashCode
 * compare all three fields along with the base class result.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 电影票购票信息中的CASH_COUPONS.
 * 
 */
public class BuySeatOrderMoneyTicketReturn extends BaseReturn {
	
	private String CASHCOUPONNO = "";//券号
	/**
	 * -1 marks a value that has not been set; toString prints it as -1.0.
	 */
	private float CASHCOUPONMONEY = -1;//券面额
	private boolean isSelected = false; //是否选中

	public BuySeatOrderMoneyTicketReturn() {
		super();
	}
	
	public BuySeatOrderMoneyTicketReturn(String cno,float cmoney,boolean select){
		this.CASHCOUPONNO = cno;
		this.CASHCOUPONMONEY = cmoney;
		this.isSelected = select;
	}

	public String getCASHCOUPONNO() {
		return CASHCOUPONNO;
	}

	public void setCASHCOUPONNO(String cASHCOUPONNO) {
		CASHCOUPONNO = cASHCOUPONNO;
	}

	public float getCASHCOUPONMONEY() {
		return CASHCOUPONMONEY;
	}

	public void setCASHCOUPONMONEY(float cASHCOUPONMONEY) {
		CASHCOUPONMONEY = cASHCOUPONMONEY;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// floatToIntBits compares bit patterns, so NaN matches NaN while 0.0 and -0.0 count as
		// different. Equals uses the same rule, which keeps the two methods consistent.
		result = prime * result + Float.floatToIntBits(CASHCOUPONMONEY);
		result = prime * result
				+ ((CASHCOUPONNO == null) ? 0 : CASHCOUPONNO.hashCode());
		// 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
		result = prime * result + (isSelected ? 1231 : 1237);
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
		BuySeatOrderMoneyTicketReturn other = (BuySeatOrderMoneyTicketReturn) obj;
		if (Float.floatToIntBits(CASHCOUPONMONEY) != Float
				.floatToIntBits(other.CASHCOUPONMONEY))
			return false;
		if (CASHCOUPONNO == null) {
			if (other.CASHCOUPONNO != null)
				return false;
		} else if (!CASHCOUPONNO.equals(other.CASHCOUPONNO))
			return false;
		if (isSelected != other.isSelected)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BuySeatOrderMoneyTicketReturn [CASHCOUPONNO=" + CASHCOUPONNO
				+ ", CASHCOUPONMONEY=" + CASHCOUPONMONEY
				+ ", isSelected=" + isSelected + "]";
	}
	
	
}
