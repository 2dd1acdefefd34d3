/*
 * Carries three string identifiers (order id, goods id and order branch) as a request object on
 * BaseRequest, with the command code set by the full constructor. Equality and hashing build on
 * the base class's own results, so base state and all three fields must match. toString shows only
 * the three fields.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

public class BuySeatWebOrderRepeatRequest extends BaseRequest {

	/**
	 * All three fields start empty, not null, but the constructor and setters can still store
	 * null, and hashCode and equals handle it.
	 */
	private String ecOrder_0_id = "";
	
	private String ecGoods_0_id = "";
	
	private String ecOrder_0_branch = "";
	
	
	public BuySeatWebOrderRepeatRequest() {

	}
	
	public BuySeatWebOrderRepeatRequest(int cmd, String ecOrder_0_id,
			String ecGoods_0_id, String ecOrder_0_branch) {
		// As in BuySeatSubmitRequest, the int command reaches BaseRequest as hex text, so cmd 16
		// becomes "10".
		super(Integer.toHexString(cmd));
		this.ecOrder_0_id = ecOrder_0_id;
		this.ecGoods_0_id = ecGoods_0_id;
		this.ecOrder_0_branch = ecOrder_0_branch;
	}

	public String getEcOrder_0_id() {
		return ecOrder_0_id;
	}

	public void setEcOrder_0_id(String ecOrder_0_id) {
		this.ecOrder_0_id = ecOrder_0_id;
	}

	public String getEcGoods_0_id() {
		return ecGoods_0_id;
	}

	public void setEcGoods_0_id(String ecGoods_0_id) {
		this.ecGoods_0_id = ecGoods_0_id;
	}

	public String getEcOrder_0_branch() {
		return ecOrder_0_branch;
	}

	public void setEcOrder_0_branch(String ecOrder_0_branch) {
		this.ecOrder_0_branch = ecOrder_0_branch;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// hashCode and equals cover the same three fields; adding a field to one without the other
		// would let equal requests hash differently.
		result = prime * result
				+ ((ecGoods_0_id == null) ? 0 : ecGoods_0_id.hashCode());
		result = prime * result
				+ ((ecOrder_0_branch == null) ? 0 : ecOrder_0_branch.hashCode());
		result = prime * result
				+ ((ecOrder_0_id == null) ? 0 : ecOrder_0_id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// getClass is used rather than instanceof, so a subclass instance never equals an instance
		// of this class.
		if (getClass() != obj.getClass())
			return false;
		BuySeatWebOrderRepeatRequest other = (BuySeatWebOrderRepeatRequest) obj;
		if (ecGoods_0_id == null) {
			if (other.ecGoods_0_id != null)
				return false;
		} else if (!ecGoods_0_id.equals(other.ecGoods_0_id))
			return false;
		if (ecOrder_0_branch == null) {
			if (other.ecOrder_0_branch != null)
				return false;
		} else if (!ecOrder_0_branch.equals(other.ecOrder_0_branch))
			return false;
		if (ecOrder_0_id == null) {
			if (other.ecOrder_0_id != null)
				return false;
		} else if (!ecOrder_0_id.equals(other.ecOrder_0_id))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BuySeatWebOrderRepeatRequest [ecOrder_0_id=" + ecOrder_0_id
				+ ", ecGoods_0_id=" + ecGoods_0_id + ", ecOrder_0_branch="
				+ ecOrder_0_branch + "]";
	}
}
