/*
 * Carries a cinema id and an image quality level as a request built on BaseRequest, both ints
 * defaulting to -1 under the no-argument constructor. The three-argument constructor hands the
 * command to the base class as lowercase hex text. Equality and hashing check BaseRequest first,
 * then compare the two ints exactly.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影院打包情况请求
 */
public class CinemaPackageListRequest extends BaseRequest {
	// 影院ID
	private int cinemaid = -1;
	// 图片质量
	private int imgquality = -1;

	public CinemaPackageListRequest() {
		super();
	}

	public CinemaPackageListRequest(int command, int cinemaid, int imgquality) {
		// For example, command 256 becomes "100", with no padding to a fixed width.
		super(Integer.toHexString(command));
		this.cinemaid = cinemaid;
		this.imgquality = imgquality;
	}

	/**
	 * @return the cinemaid
	 */
	public int getCinemaid() {
		return cinemaid;
	}

	/**
	 * @param cinemaid
	 *            the cinemaid to set
	 */
	public void setCinemaid(int cinemaid) {
		this.cinemaid = cinemaid;
	}

	/**
	 * @return the imgquality
	 */
	public int getImgquality() {
		return imgquality;
	}

	/**
	 * @param imgquality
	 *            the imgquality to set
	 */
	public void setImgquality(int imgquality) {
		this.imgquality = imgquality;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// With both fields at -1 and base hash h, result becomes 31*h - 1 and then 31*(31*h - 1) -
		// 1.
		result = prime * result + cinemaid;
		result = prime * result + imgquality;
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
		CinemaPackageListRequest other = (CinemaPackageListRequest) obj;
		if (cinemaid != other.cinemaid)
			return false;
		if (imgquality != other.imgquality)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CinemaPackageListRequest [cinemaid=" + cinemaid
				+ ", imgquality=" + imgquality + "]";
	}
}
