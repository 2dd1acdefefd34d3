/*
 * Carries one parameter, a cinema code string, for asking for screening times by cinema. The full
 * constructor hands the command to BaseRequest as a hex string, and the no-argument one leaves the
 * code empty. equals and hashCode use the base state plus the code, with null and null treated as
 * equal.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 影院播放时间列表请求参数对象
 */
public class CinemaTimeListByCinemaRequest extends BaseRequest {

	/**	 * 影院编码	 */
	private String cinemano;

	public CinemaTimeListByCinemaRequest() {
		this.cinemano = "";
	}

	public CinemaTimeListByCinemaRequest(int command, String cinemano) {
		super(Integer.toHexString(command));
		this.cinemano = cinemano;
	}

	public String getCinemano() {
		return cinemano;
	}

	public void setCinemano(String cinemano) {
		this.cinemano = cinemano;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// A null code adds 0 to the hash, as an empty code does, even though equals keeps the two
		// apart.
		result = prime * result + ((cinemano == null) ? 0 : cinemano.hashCode());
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
		CinemaTimeListByCinemaRequest other = (CinemaTimeListByCinemaRequest) obj;
		if (cinemano == null) {
			if (other.cinemano != null){
				return false;
			}
		} else if (!cinemano.equals(other.cinemano)){
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "CinemaTimeListByCinemaRequest [cinemano=" + cinemano + "]";
	}

}
