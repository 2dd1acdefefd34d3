/*
 * Base of return payloads. It carries only a sequence flag, which defaults to
 * MySystemTools.getSystemTimeFlag() and is the sole field that equals, hashCode and toString use.
 */
package com.google.framework.model;

import com.google.framework.util.MySystemTools;

/**
 * 基本返回数据，所有返回数据继承此
 *
 */
public class BaseReturn {
	private String seqFlag = MySystemTools.getSystemTimeFlag();

	public BaseReturn() {
		super();
	}

	public BaseReturn(String seqFlag) {
		super();
		this.seqFlag = seqFlag;
	}

	/**
	 * Because of the getClass check, a subclass instance never equals a plain BaseReturn, even
	 * when the flags match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BaseReturn other = (BaseReturn) obj;
		if (seqFlag == null) {
			if (other.seqFlag != null)
				return false;
		} else if (!seqFlag.equals(other.seqFlag))
			return false;
		return true;
	}

	public String getSeqFlag() {
		return seqFlag;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((seqFlag == null) ? 0 : seqFlag.hashCode());
		return result;
	}

	public void setSeqFlag(String seqFlag) {
		this.seqFlag = seqFlag;
	}

	@Override
	public String toString() {
		return "BaseReturn [seqFlag=" + seqFlag + "]";
	}

}
