/*
 * Carries a request to change the account's main mobile number: the new number and the SMS
 * verification code, plus the BaseRequest command. It holds no current number or password, only
 * the target number and the code. equals and hashCode cover both strings after the base class
 * result.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 服务请求：用户修改主帐号手机号
 */
public class UserPhoneModifyRequest extends BaseRequest {

    private String newmobileno = "";// 新手机号
    private String smscode = "";// 验证码

    public UserPhoneModifyRequest() {
    }

    public UserPhoneModifyRequest(final int command, final String newmobileno, final String smscode) {
        // The command is stored by the base class in lowercase hex, e.g. 4096 becomes "1000".
        super(Integer.toHexString(command));
        this.newmobileno = newmobileno;
        this.smscode = smscode;
    }

    public String getNewmobileno() {
        return newmobileno;
    }

    public void setNewmobileno(final String newmobileno) {
        this.newmobileno = newmobileno;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(final String smscode) {
        this.smscode = smscode;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The new number, then the SMS code, are each mixed with multiplier 31, with null counting
        // as 0; e.g. base hash h and both fields empty give 961h.
        result = prime * result + (newmobileno == null ? 0 : newmobileno.hashCode());
        result = prime * result + (smscode == null ? 0 : smscode.hashCode());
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
        // Requires exact class equality, so a subclass with the same two fields is still unequal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UserPhoneModifyRequest other = (UserPhoneModifyRequest) obj;
        if (newmobileno == null) {
            if (other.newmobileno != null) {
                return false;
            }
        } else if (!newmobileno.equals(other.newmobileno)) {
            return false;
        }
        if (smscode == null) {
            if (other.smscode != null) {
                return false;
            }
        } else if (!smscode.equals(other.smscode)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "UserPhoneModifyRequest [newmobileno=" + newmobileno + ", smscode=" + smscode + "]";
    }
}
