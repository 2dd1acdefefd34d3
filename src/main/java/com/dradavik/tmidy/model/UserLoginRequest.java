/*
 * Carries a login request: the account mobile number and login password, plus the command held by
 * BaseRequest. Both strings default to empty, and equals and hashCode cover both fields after the
 * base class result.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 服务请求：用户登录
 */
public class UserLoginRequest extends BaseRequest {
    private String mobileno = "";// 主帐号
    private String loginpwd = "";// 登录密码

    public UserLoginRequest() {
    }

    public UserLoginRequest(final int command, final String mobileno, final String loginpwd) {
        // Converts the command to lowercase hex without leading zeros, so 4097 is sent to the base
        // class as "1001".
        super(Integer.toHexString(command));
        this.mobileno = mobileno;
        this.loginpwd = loginpwd;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(final String mobileno) {
        this.mobileno = mobileno;
    }

    public String getLoginpwd() {
        return loginpwd;
    }

    public void setLoginpwd(final String loginpwd) {
        this.loginpwd = loginpwd;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // The password is mixed first, then the mobile number, with each null counting as 0; e.g.
        // with base hash h, a null password and a null mobile number give 961h.
        result = prime * result + (loginpwd == null ? 0 : loginpwd.hashCode());
        result = prime * result + (mobileno == null ? 0 : mobileno.hashCode());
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
        final UserLoginRequest other = (UserLoginRequest) obj;
        // Each field is checked null-aware: two nulls are equal, and a null against a non-null is
        // not.
        if (loginpwd == null) {
            if (other.loginpwd != null) {
                return false;
            }
        } else if (!loginpwd.equals(other.loginpwd)) {
            return false;
        }
        if (mobileno == null) {
            if (other.mobileno != null) {
                return false;
            }
        } else if (!mobileno.equals(other.mobileno)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "UserLoginRequest [mobileno=" + mobileno + ", loginpwd=" + loginpwd + "]";
    }


}
