/*
 * Holds the inputs of a password-recovery request: the account mobile number, the SMS verification
 * code and the new login password, plus the command carried by BaseRequest. Within this class the
 * command is set only by the full constructor. The no-argument constructor leaves all three
 * strings empty for filling through setters. equals and hashCode compare the same three fields
 * after the base class result, so they stay consistent with each other.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 服务请求：用户找回密码
 */
public class UserForgetPasswordRequest extends BaseRequest {
    private String mobileno = "";// 主帐号
    private String smscode = "";// 验证码
    private String newloginpwd = "";// 新登录密码

    public UserForgetPasswordRequest() {
    }

    public UserForgetPasswordRequest(final int command, final String mobileno, final String smscode, final String newloginpwd) {
        // The command is passed to the base class as lowercase hex without leading zeros, e.g.
        // 4097 becomes "1001" and 255 becomes "ff"; a negative value yields its eight-digit
        // two's-complement form.
        super(Integer.toHexString(command));
        this.mobileno = mobileno;
        this.smscode = smscode;
        this.newloginpwd = newloginpwd;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(final String mobileno) {
        this.mobileno = mobileno;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(final String smscode) {
        this.smscode = smscode;
    }

    public String getNewloginpwd() {
        return newloginpwd;
    }

    public void setNewloginpwd(final String newloginpwd) {
        this.newloginpwd = newloginpwd;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Null contributes 0, the same as the default empty string, so a null field and an empty
        // one hash alike while equals still tells them apart.
        result = prime * result + (mobileno == null ? 0 : mobileno.hashCode());
        result = prime * result + (newloginpwd == null ? 0 : newloginpwd.hashCode());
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
        // Requires an exact class match, so a subclass instance never equals an instance of this
        // class even when every field is identical.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UserForgetPasswordRequest other = (UserForgetPasswordRequest) obj;
        if (mobileno == null) {
            if (other.mobileno != null) {
                return false;
            }
        } else if (!mobileno.equals(other.mobileno)) {
            return false;
        }
        if (newloginpwd == null) {
            if (other.newloginpwd != null) {
                return false;
            }
        } else if (!newloginpwd.equals(other.newloginpwd)) {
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
        return "UserForgetPasswordRequest [mobileno=" + mobileno + ", smscode=" + smscode + ", newloginpwd=" + newloginpwd + "]";
    }

}
