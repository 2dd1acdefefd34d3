/*
 * Holds the city code, display type and image quality for a film-list request, and passes the
 * command to the superclass as hex text. Equality and hashing extend the superclass result with
 * all three fields. A null city code is treated as equal only to another null.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 获取影片列表接口请求对象
 */
public class MovieSeekListRequest extends BaseRequest {

	/**
	 * 城市编号
	 */
	private String cityno = "";

	/**
	 * 展示类型
	 */
	private int showtype = -1;

	/**
	 * 图片质量
	 */
	private int imgquality = -1;

	public MovieSeekListRequest() {
		super();
	}

	public MovieSeekListRequest(int cmd, String cityno, int showtype,
			int imgquality) {
		// The cmd int reaches the superclass only as unsigned lowercase hex, so 255 becomes "ff".
		super(Integer.toHexString(cmd));
		this.cityno = cityno;
		this.showtype = showtype;
		this.imgquality = imgquality;
	}

	public String getCityno() {
		return cityno;
	}

	public void setCityno(String cityno) {
		this.cityno = cityno;
	}

	public int getShowtype() {
		return showtype;
	}

	public void setShowtype(int showtype) {
		this.showtype = showtype;
	}

	public int getImgquality() {
		return imgquality;
	}

	public void setImgquality(int imgquality) {
		this.imgquality = imgquality;
	}

	@Override
	public String toString() {
		return "MovieSeekListRequest [cityno=" + cityno + ", showtype="
				+ showtype + ", imgquality=" + imgquality + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// A null city code adds 0 instead of throwing, which matches the null branch in equals.
		result = prime * result + ((cityno == null) ? 0 : cityno.hashCode());
		result = prime * result + imgquality;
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
		MovieSeekListRequest other = (MovieSeekListRequest) obj;
		if (cityno == null) {
			if (other.cityno != null)
				return false;
		} else if (!cityno.equals(other.cityno))
			return false;
		if (imgquality != other.imgquality)
			return false;
		if (showtype != other.showtype)
			return false;
		return true;
	}

}
