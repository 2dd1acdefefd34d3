/*
 * Parses the seat-state reply into the chart's row count mr, its column count mc, and the seat
 * list eps, which Gson decodes into BuySeatStateListReturn entries. Unlike BuySeatOrderReturn, the
 * JSON constructor swallows any JSONException. Bad or partial input therefore yields an object
 * that keeps whatever was read before the failure and defaults for the rest.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 订座状态
 * 
 */
public class BuySeatStateReturn extends BaseReturn {

	/**
	 * 座位图行数
	 */
	private int mr = -1;

	/**
	 * 座位图列数
	 */
	private int mc = -1;

	/**
	 * 座位明细
	 */
	private ArrayList<BuySeatStateListReturn> eps = null;

	/**
	 * 订座情况返回
	 */
	public BuySeatStateReturn() {
		super();
	}

	/**
	 * 订座情况返回
	 */
	public BuySeatStateReturn(String json) {
		super();
		try {
			JSONObject object = new JSONObject(json);
			// Reading stops at the first missing or malformed key. If "mc" fails, mr keeps its
			// parsed value, while mc stays -1 and eps stays null.
			this.mr = object.getInt("mr");
			this.mc = object.getInt("mc");
			// Gson decodes the text of the eps value into seat entries, matching JSON keys to
			// their field names.
			this.eps = new Gson()
					.fromJson(object.getString("eps"),
							new TypeToken<ArrayList<BuySeatStateListReturn>>() {
							}.getType());
		} catch (JSONException e) {
		}
	}

	public int getMr() {
		return mr;
	}

	public void setMr(int mr) {
		this.mr = mr;
	}

	public int getMc() {
		return mc;
	}

	public void setMc(int mc) {
		this.mc = mc;
	}

	public ArrayList<BuySeatStateListReturn> getEps() {
		return eps;
	}

	public void setEps(ArrayList<BuySeatStateListReturn> eps) {
		this.eps = eps;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Hashes the list first, then mc and mr, which are the same fields equals checks.
		result = 31 * result + ((eps == null) ? 0 : eps.hashCode());
		result = 31 * result + mc;
		result = 31 * result + mr;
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
		BuySeatStateReturn other = (BuySeatStateReturn) obj;
		if (eps == null) {
			if (other.eps != null)
				return false;
		} else if (!eps.equals(other.eps))
			return false;
		if (mc != other.mc)
			return false;
		if (mr != other.mr)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BuySeatStateReturn [mr=" + mr + ", mc=" + mc + ", eps=" + eps
				+ "]";
	}
}
