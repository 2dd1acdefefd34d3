/*
 * Return model for an update check: a code, a version number, a url and a force-upgrade flag added
 * to the base return. Int fields default to -1 and strings to empty until the full constructor or
 * the setters assign them. equals and hashCode combine the base part with all four fields, while
 * toString prints only the four fields.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 自动更新返回实体类
 * @ClassName: AutoUpdateReturn
 */
public class AutoUpdateReturn extends BaseReturn{
	private int code=-1;
	private String versionno="";
	private String url="";
	/**
	 * The -1 default cannot be told apart from a -1 set explicitly through the constructor or
	 * setForceupgrade.
	 */
	private int forceupgrade=-1;

	public AutoUpdateReturn() {
		super();
	}
	/**
	 * @param code
	 * @param versionno
	 * @param url
	 * @param forceupgrade
	 */
	public AutoUpdateReturn(int code, String versionno, String url,
			int forceupgrade) {
		// No checks are made, so a null url or versionno is stored and later handled by the null
		// branches of equals and hashCode.
		super();
		this.code = code;
		this.versionno = versionno;
		this.url = url;
		this.forceupgrade = forceupgrade;
	}
	/**
	 * @return code
	 */
	public int getCode() {
		return code;
	}
	/**
	 * @param code
	 */
	public void setCode(int code) {
		this.code = code;
	}
	/**
	 * @return versionno
	 */
	public String getVersionno() {
		return versionno;
	}
	/**
	 * @param versionno
	 */
	public void setVersionno(String versionno) {
		this.versionno = versionno;
	}
	/**
	 * @return url
	 */
	public String getUrl() {
		return url;
	}
	/**
	 * @param url
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * @return forceupgrade
	 */
	public int getForceupgrade() {
		return forceupgrade;
	}
	/**
	 * @param forceupgrade
	 */
	public void setForceupgrade(int forceupgrade) {
		this.forceupgrade = forceupgrade;
	}
	/** 
	 * Drived from BaseReturn.hashCode
	 * {@inheritDoc}
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// code and forceupgrade are mixed in before the two strings. With a base hash of 0, code
		// -1 and forceupgrade -1, the result is 31 * 0 - 1 = -1, then 31 * -1 - 1 = -32.
		result = prime * result + code;
		result = prime * result + forceupgrade;
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		result = prime * result
				+ ((versionno == null) ? 0 : versionno.hashCode());
		return result;
	}
	/** 
	 * Drived from BaseReturn.equals
	 * {@inheritDoc}
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Exact class matching means a subclass instance never equals an instance of this class,
		// even with the same four fields.
		if (getClass() != obj.getClass())
			return false;
		AutoUpdateReturn other = (AutoUpdateReturn) obj;
		if (code != other.code)
			return false;
		if (forceupgrade != other.forceupgrade)
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		if (versionno == null) {
			if (other.versionno != null)
				return false;
		} else if (!versionno.equals(other.versionno))
			return false;
		return true;
	}
	/** 
	 * Derived from BaseReturn.toString
	 * {@inheritDoc}
	 * @see com.google.framework.model.BaseReturn#toString()
	 */
	@Override
	public String toString() {
		return "AutoUpdateReturn [code=" + code + ", versionno=" + versionno
				+ ", url=" + url + ", forceupgrade=" + forceupgrade + "]";
	}
	
}
