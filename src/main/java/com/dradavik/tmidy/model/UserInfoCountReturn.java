/*
 * Reports a user's benefit totals in a service reply: seat accounts, exchange vouchers, coupons,
 * cash vouchers, points and an active count. All six counters start at -1, so an instance built
 * with the no-argument constructor and never set can be told apart from one reporting zero. The
 * six-argument constructor fills the counters in declaration order. Every parameter is an int, so
 * a swapped argument compiles without error.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseReturn;

/**
 * 服务应答：用户权益统计
 */
public class UserInfoCountReturn extends BaseReturn {
    private int seatcount = -1;// 坐席帐号总数
    private int exchangepapercount = -1;// 兑换券数量
    private int couponcount = -1;// 优惠券数量
    private int cashcount = -1;// 代金券数量
    private int jfcount = -1;// 积分
    /**
     * Defaults to -1 like the other counters and is the last constructor argument.
     */
    private int activecount = -1;

    public UserInfoCountReturn() {
    }

    public UserInfoCountReturn(final int seatcount, final int exchangepapercount, final int couponcount, final int cashcount, final int jfcount, final int activecount) {
        this.seatcount = seatcount;
        this.exchangepapercount = exchangepapercount;
        this.couponcount = couponcount;
        this.cashcount = cashcount;
        this.jfcount = jfcount;
        this.activecount = activecount;
    }

    public int getSeatcount() {
        return seatcount;
    }

    public void setSeatcount(final int seatcount) {
        this.seatcount = seatcount;
    }

    public int getExchangepapercount() {
        return exchangepapercount;
    }

    public void setExchangepapercount(final int exchangepapercount) {
        this.exchangepapercount = exchangepapercount;
    }

    public int getCouponcount() {
        return couponcount;
    }

    public void setCouponcount(final int couponcount) {
        this.couponcount = couponcount;
    }

    public int getCashcount() {
        return cashcount;
    }

    public void setCashcount(final int cashcount) {
        this.cashcount = cashcount;
    }

    public int getJfcount() {
        return jfcount;
    }

    public void setJfcount(final int jfcount) {
        this.jfcount = jfcount;
    }

    public int getActivecount() {
        return activecount;
    }

    public void setActivecount(final int activecount) {
        this.activecount = activecount;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Counters are folded alphabetically, not in declaration order, and each step multiplies
        // by 31, so swapping two values changes the hash. For example, cashcount is multiplied
        // four more times and couponcount three times, so cash 1 with coupon 2 and cash 2 with
        // coupon 1 differ by 31^3 × 30 = 893730.
        result = prime * result + activecount;
        result = prime * result + cashcount;
        result = prime * result + couponcount;
        result = prime * result + exchangepapercount;
        result = prime * result + jfcount;
        result = prime * result + seatcount;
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
        final UserInfoCountReturn other = (UserInfoCountReturn) obj;
        // Compares the same six counters that hashCode uses, so equal objects always get equal
        // hashes; the first mismatch returns false.
        if (activecount != other.activecount) {
            return false;
        }
        if (cashcount != other.cashcount) {
            return false;
        }
        if (couponcount != other.couponcount) {
            return false;
        }
        if (exchangepapercount != other.exchangepapercount) {
            return false;
        }
        if (jfcount != other.jfcount) {
            return false;
        }
        if (seatcount != other.seatcount) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // All six counters are printed, so any counter never set appears as -1.
        return "UserInfoCountReturn [seatcount=" + seatcount + ", exchangepapercount=" + exchangepapercount + ", couponcount=" + couponcount + ", cashcount=" + cashcount + ", jfcount=" + jfcount + ", activecount=" + activecount + "]";
    }

}
