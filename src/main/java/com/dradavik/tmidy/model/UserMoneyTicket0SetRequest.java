/*
 * Holds a cash-voucher top-up request: just the voucher number, on top of the BaseRequest command.
 * equals and hashCode extend the base class comparison with that single field.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 服务请求：用户充值代金券
 */
public class UserMoneyTicket0SetRequest extends BaseRequest {
    private String cashno = "";// 代金券号

    public UserMoneyTicket0SetRequest() {
    }

    public UserMoneyTicket0SetRequest(final int command, final String cashno) {
        // The command goes to the base class as lowercase hex, e.g. 10 becomes "a".
        super(Integer.toHexString(command));
        this.cashno = cashno;
    }

    public String getCashno() {
        return cashno;
    }

    public void setCashno(final String cashno) {
        this.cashno = cashno;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // With base hash h, the result is 31h plus the voucher number's hash, or just 31h when the
        // number is null or empty.
        result = prime * result + (cashno == null ? 0 : cashno.hashCode());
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
        // The exact runtime class check rejects subclasses and other request types.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UserMoneyTicket0SetRequest other = (UserMoneyTicket0SetRequest) obj;
        if (cashno == null) {
            if (other.cashno != null) {
                return false;
            }
        } else if (!cashno.equals(other.cashno)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "UserMoneyTicket0SetRequest [cashno=" + cashno + "]";
    }

}
