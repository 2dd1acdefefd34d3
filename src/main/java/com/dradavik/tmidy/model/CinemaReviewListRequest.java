/*
 * Carries the parameters for asking for one page of a cinema's reviews: cinema id, page index and
 * page size. The full constructor passes the command number to BaseRequest as a lowercase hex
 * string. equals and hashCode use the base state plus the three ints.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影院评论列表请求参数对象
 */
public class CinemaReviewListRequest extends BaseRequest {

	/**	 * 影院编号	 */
	private int cinemaid;
	/**	 * 页码	 */
	private int pageIndex;
	/**	 * 每页数量	 */
	private int pageSize;

	/**
	 * Sets all three fields to -1. Unlike the full constructor it passes no command upward, so
	 * BaseRequest's no-argument constructor decides that part.
	 */
	public CinemaReviewListRequest() {
		this.cinemaid = -1;
		this.pageIndex = -1;
		this.pageSize = -1;
	}

	/**
	 * Integer.toHexString treats the command as unsigned, so 4097 becomes "1001" and -1 becomes
	 * "ffffffff". Page values are stored without range checks.
	 */
	public CinemaReviewListRequest(int command, int cinemaid, int pageIndex,
			int pageSize) {
		super(Integer.toHexString(command));
		this.cinemaid = cinemaid;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public int getCinemaid() {
		return cinemaid;
	}

	public void setCinemaid(int cinemaid) {
		this.cinemaid = cinemaid;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Starts from the base hash and mixes in cinemaid, pageIndex and pageSize in that order, the
	 * same fields equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + cinemaid;
		result = prime * result + pageIndex;
		result = prime * result + pageSize;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj){
			return true;
		}
		if (!super.equals(obj)){
			return false;
		}
		if (getClass() != obj.getClass()){
			return false;
		}
		CinemaReviewListRequest other = (CinemaReviewListRequest) obj;
		if (cinemaid != other.cinemaid){
			return false;
		}
		if (pageIndex != other.pageIndex){
			return false;
		}
		if (pageSize != other.pageSize){
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "CinemaReviewListRequest [cinemaid=" + cinemaid + ", pageIndex="
				+ pageIndex + ", pageSize=" + pageSize + "]";
	}



}
