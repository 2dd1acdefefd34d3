/*
 * Describes one seat of a seating chart. It holds the seat number and area, the seat's cell in the
 * chart grid (graphrow, graphcol), its row and column numbers, and a state code. Fields start as
 * empty text or -1 until the full constructor or the setters fill them. The class does no JSON
 * parsing itself; BuySeatStateReturn fills lists of it through Gson, which sets fields by their
 * names.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * @description 订座状态
 * 
 */
public class BuySeatStateListReturn extends BaseReturn {

	/**
	 * 座位号
	 */
	private String seatno = "";

	/**
	 * 座区号
	 */
	private String seatareano = "";

	/**
	 * 座位图行编号
	 */
	private int graphrow = -1;

	/**
	 * 座位图列编号
	 */
	private int graphcol = -1;

	/**
	 * 座位行编号
	 */
	private int seatrow = -1;

	/**
	 * 座位列编号
	 */
	private int seatcol = -1;

	/**
	 * 座位状态
	 */
	private int seatstate = -1;

	/**
	 * 订座情况返回数据
	 */
	public BuySeatStateListReturn() {
		super();
	}

	/**
	 * 订座情况返回数据
	 * 
	 * @param seatno
	 *            座位号
	 * @param seatareano
	 *            座区号
	 * @param graphrow
	 *            座位图行号
	 * @param graphcol
	 *            座位图列号
	 * @param seatrow
	 *            座位行号
	 * @param seatcol
	 *            座位列号
	 * @param seatstate
	 *            座位状态
	 */
	public BuySeatStateListReturn(String seatno, String seatareano,
			int graphrow, int graphcol, int seatrow, int seatcol, int seatstate) {
		// Stores each argument exactly as given, with no range or null checks.
		super();
		this.seatno = seatno;
		this.seatareano = seatareano;
		this.graphrow = graphrow;
		this.graphcol = graphcol;
		this.seatrow = seatrow;
		this.seatcol = seatcol;
		this.seatstate = seatstate;
	}

	public String getSeatno() {
		return seatno;
	}

	public void setSeatno(String seatno) {
		this.seatno = seatno;
	}

	public String getSeatareano() {
		return seatareano;
	}

	public void setSeatareano(String seatareano) {
		this.seatareano = seatareano;
	}

	public int getGraphrow() {
		return graphrow;
	}

	public void setGraphrow(int graphrow) {
		this.graphrow = graphrow;
	}

	public int getGraphcol() {
		return graphcol;
	}

	public void setGraphcol(int graphcol) {
		this.graphcol = graphcol;
	}

	public int getSeatrow() {
		return seatrow;
	}

	public void setSeatrow(int seatrow) {
		this.seatrow = seatrow;
	}

	public int getSeatcol() {
		return seatcol;
	}

	public void setSeatcol(int seatcol) {
		this.seatcol = seatcol;
	}

	public int getSeatstate() {
		return seatstate;
	}

	public void setSeatstate(int seatstate) {
		this.seatstate = seatstate;
	}

	@Override
	public int hashCode() {
		// Hashes the same seven fields that equals compares, on top of the base class hash, so
		// equal seats hash alike.
		int result = super.hashCode();
		result = 31 * result + graphcol;
		result = 31 * result + graphrow;
		result = 31
				* result
				+ ((seatareano == null) ? 0 : seatareano.hashCode());
		result = 31 * result + seatcol;
		result = 31 * result + ((seatno != null) ? seatno.hashCode() : 0);
		result = 31 * result + seatrow;
		result = 31 * result + seatstate;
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
		BuySeatStateListReturn other = (BuySeatStateListReturn) obj;
		// Compares coordinates and state as plain ints. Each of the two strings counts as equal to
		// null only when the other side is also null.
		if (graphcol != other.graphcol)
			return false;
		if (graphrow != other.graphrow)
			return false;
		if (seatareano == null) {
			if (other.seatareano != null)
				return false;
		} else if (!seatareano.equals(other.seatareano))
			return false;
		if (seatcol != other.seatcol)
			return false;
		if (seatno == null) {
			if (other.seatno != null)
				return false;
		} else if (!seatno.equals(other.seatno))
			return false;
		if (seatrow != other.seatrow)
			return false;
		if (seatstate != other.seatstate)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "BuySeatStateListReturn [seatno=" + seatno + ", seatareano="
				+ seatareano + ", graphrow=" + graphrow + ", graphcol="
				+ graphcol + ", seatrow=" + seatrow + ", seatcol=" + seatcol
				+ ", seatstate=" + seatstate + "]";
	}
}
