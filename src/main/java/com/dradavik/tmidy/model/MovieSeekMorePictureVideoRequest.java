/*
 * Names a film and a display type for a request for more pictures or videos of that film, and
 * passes the command to the superclass as hex text. Equality and hashing add both ints to the
 * superclass result.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 获取影片更多图片或视频接口请求对象
 */
public class MovieSeekMorePictureVideoRequest extends BaseRequest {

	/**
	 * 展示类型
	 */
	private int showtype = -1;
	/**
	 * 影片ID
	 */
	private int filmid = -1;

	public MovieSeekMorePictureVideoRequest() {
		super();
	}

	public MovieSeekMorePictureVideoRequest(int cmd, int showtype, int filmid) {
		// A negative cmd becomes its two's-complement hex, so -16 gives "fffffff0".
		super(Integer.toHexString(cmd));
		this.showtype = showtype;
		this.filmid = filmid;
	}

	public int getShowtype() {
		return showtype;
	}

	public void setShowtype(int showtype) {
		this.showtype = showtype;
	}

	public int getFilmid() {
		return filmid;
	}

	public void setFilmid(int filmid) {
		this.filmid = filmid;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// filmid is mixed in before showtype and so carries an extra factor of 31. With superclass
		// hash h, filmid 7 and showtype 2 give 961h + 219, while the swapped pair gives 961h + 69.
		result = prime * result + filmid;
		result = prime * result + showtype;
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
		MovieSeekMorePictureVideoRequest other = (MovieSeekMorePictureVideoRequest) obj;
		if (filmid != other.filmid)
			return false;
		if (showtype != other.showtype)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "MovieSeekMorePictureVideoRequest [showtype=" + showtype
				+ ", filmid=" + filmid + "]";
	}

}
