/*
 * Holds a coupon-claim request: only the coupon number, plus the BaseRequest command. It has the
 * same shape as the cash-voucher request and differs only in the field it carries. Its equals and
 * hashCode build on the base class result.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 服务请求：用户领取优惠券
 */
public class UserMoneyTicket1SetRequest extends BaseRequest {
    private String couponno = "";// 优惠券券号

    public UserMoneyTicket1SetRequest() {
    }

    public UserMoneyTicket1SetRequest(final int command, final String couponno) {
        // The command is passed on as lowercase hex, e.g. 255 becomes "ff".
        super(Integer.toHexString(command));
        this.couponno = couponno;
    }

    public String getCouponno() {
        return couponno;
    }

    public void setCouponno(final String couponno) {
        this.couponno = couponno;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (couponno == null ? 0 : couponno.hashCode());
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
        final UserMoneyTicket1SetRequest other = (UserMoneyTicket1SetRequest) obj;
        // Null-aware: two null coupon numbers count as equal, and a null never equals the default
        // empty string.
        if (couponno == null) {
            if (other.couponno != null) {
                return false;
            }
        } else if (!couponno.equals(other.couponno)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "UserMoneyTicket1SetRequest [couponno=" + couponno + "]";
    }

}
