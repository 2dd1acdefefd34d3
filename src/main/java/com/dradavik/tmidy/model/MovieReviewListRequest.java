/*
 * Carries a film key and paging values for a request that lists a film's reviews, and passes the
 * command to the superclass as hex text. Equality and hashing extend the superclass result with
 * all three ints, so two requests match only when the superclass agrees and every field is equal.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 获取影片评论接口请求对象
 */
public class MovieReviewListRequest extends BaseRequest {

	/**
	 * 影片主键
	 */
	private int filmid = -1;

	/**
	 * 页数
	 */
	private int pageIndex = -1;

	/**
	 * 每页数量
	 */
	private int pageSize = -1;

	public MovieReviewListRequest() {
		super();
	}

	/**
	 * Integer.toHexString renders cmd as unsigned lowercase hex, so 4097 becomes "1001" and -1
	 * becomes "ffffffff".
	 */
	public MovieReviewListRequest(int cmd, int filmid, int pageIndex, int pageSize) {
		super(Integer.toHexString(cmd));
		this.filmid = filmid;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	public int getFilmid() {
		return filmid;
	}

	public void setFilmid(int filmid) {
		this.filmid = filmid;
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
	 * Hash example with superclass hash h, filmid 5, pageIndex 1 and pageSize 10: ((31h + 5) * 31
	 * + 1) * 31 + 10 = 29791h + 4846, wrapping silently on int overflow.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + filmid;
		result = prime * result + pageIndex;
		result = prime * result + pageSize;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// An exact runtime class match is required, so a subclass instance never equals this one,
		// even with the same fields.
		if (getClass() != obj.getClass())
			return false;
		MovieReviewListRequest other = (MovieReviewListRequest) obj;
		if (filmid != other.filmid)
			return false;
		if (pageIndex != other.pageIndex)
			return false;
		if (pageSize != other.pageSize)
			return false;
		return true;
	}


	@Override
	public String toString() {
		return "MovieReviewListRequest [filmid=" + filmid + ", pageIndex="
				+ pageIndex + ", pageSize=" + pageSize + "]";
	}

}
