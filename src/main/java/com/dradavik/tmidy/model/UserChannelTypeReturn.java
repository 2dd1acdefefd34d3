/*
 * Carries one channel-type entry in a service reply: a numeric code and its display name, on top
 * of whatever BaseReturn holds. equals and hashCode both use these two fields plus the base class
 * result, so instances can serve as set or map keys.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 服务应答：用户获取渠道类型列表
 */
public class UserChannelTypeReturn extends BaseReturn {
    /**
     * Stays -1 until the two-argument constructor or setCodeid supplies a value.
     */
    private int codeid = -1;// 渠道码标识
    private String codevalue = "";// 渠道名称

    public UserChannelTypeReturn() {
    }

    public UserChannelTypeReturn(final int codeid, final String codevalue) {
        this.codeid = codeid;
        this.codevalue = codevalue;
    }

    public int getCodeid() {
        return codeid;
    }

    public void setCodeid(final int codeid) {
        this.codeid = codeid;
    }

    public String getCodevalue() {
        return codevalue;
    }

    public void setCodevalue(final String codevalue) {
        this.codevalue = codevalue;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Fields are folded in with multiplier 31, wrapping silently on int overflow; e.g. base
        // hash h, codeid 2 and a null codevalue give 961h + 62.
        result = prime * result + codeid;
        result = prime * result + (codevalue == null ? 0 : codevalue.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UserChannelTypeReturn other = (UserChannelTypeReturn) obj;
        if (codeid != other.codeid) {
            return false;
        }
        if (codevalue == null) {
            if (other.codevalue != null) {
                return false;
            }
        } else if (!codevalue.equals(other.codevalue)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "UserChannelTypeReturn [codeid=" + codeid + ", codevalue=" + codevalue + "]";
    }

}
