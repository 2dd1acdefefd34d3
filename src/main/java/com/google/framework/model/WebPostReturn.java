/*
 * Return payload that holds a URL and a parameter string for a web post, on top of the sequence
 * flag inherited from BaseReturn.
 */
package com.google.framework.model;

/**
 * WEB返回参数
 *
 */
public class WebPostReturn extends BaseReturn{
	
	private String postUrl = "";
	private String postParams = "";

	public WebPostReturn() {
		super();
	}

	public WebPostReturn(String postUrl, String postParams) {
		super();
		this.postUrl = postUrl;
		this.postParams = postParams;
	}

	/**
	 * super.equals handles the null and class checks and compares seqFlag. This method then
	 * compares both strings and treats two nulls as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		WebPostReturn other = (WebPostReturn) obj;
		if (postParams == null) {
			if (other.postParams != null)
				return false;
		} else if (!postParams.equals(other.postParams))
			return false;
		if (postUrl == null) {
			if (other.postUrl != null)
				return false;
		} else if (!postUrl.equals(other.postUrl))
			return false;
		return true;
	}

	public String getPostParams() {
		return postParams;
	}

	public String getPostUrl() {
		return postUrl;
	}

	/**
	 * Starts from super's hash so seqFlag counts too, matching the fields that equals compares.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result
				+ ((postParams == null) ? 0 : postParams.hashCode());
		result = prime * result + ((postUrl == null) ? 0 : postUrl.hashCode());
		return result;
	}

	public void setPostParams(String postParams) {
		this.postParams = postParams;
	}

	public void setPostUrl(String postUrl) {
		this.postUrl = postUrl;
	}

	/**
	 * Omits seqFlag, so two instances can print the same yet still differ under equals.
	 */
	@Override
	public String toString() {
		return "WebPostReturn [postUrl=" + postUrl + ", postParams="
				+ postParams + "]";
	}

}
