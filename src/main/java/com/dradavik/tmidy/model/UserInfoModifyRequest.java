/*
 * Carries a profile-change request: old and new login passwords, nickname, email, identity
 * document type and number, and gender, plus the BaseRequest command. String fields default to
 * empty and the two int fields to -1. A request built empty and partly filled through setters
 * therefore still holds a defined value in every field. equals and hashCode cover all seven fields
 * after the base class result, listing them alphabetically rather than in declaration order.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 服务请求：用户个人信息修改
 */
public class UserInfoModifyRequest extends BaseRequest {
    private String loginpwd = "";// 旧登录密码
    private String newloginpwd = "";// 新登录密码
    private String nickname = "";// 用户昵称
    private String email = "";// 邮箱
    /**
     * Stays -1 unless given, as gender does; this class only stores and compares the value.
     */
    private int idtype = -1;// 证件类型
    private String idno = "";// 证件号码
    private int gender = -1;// 用户性别

    public UserInfoModifyRequest() {
    }

    /**
     * Arguments run: command, old password, new password, nickname, email, idtype, idno, gender.
     * The four adjacent Strings, loginpwd through email, can be swapped without a compile error.
     */
    public UserInfoModifyRequest(final int command, final String loginpwd, final String newloginpwd, final String nickname, final String email, final int idtype, final String idno,
                                 final int gender) {
        // The int command is handed to BaseRequest as a lowercase hex string, e.g. 16 becomes
        // "10".
        super(Integer.toHexString(command));
        this.loginpwd = loginpwd;
        this.newloginpwd = newloginpwd;
        this.nickname = nickname;
        this.email = email;
        this.idtype = idtype;
        this.idno = idno;
        this.gender = gender;
    }

    public String getLoginpwd() {
        return loginpwd;
    }

    public void setLoginpwd(final String loginpwd) {
        this.loginpwd = loginpwd;
    }

    public String getNewloginpwd() {
        return newloginpwd;
    }

    public void setNewloginpwd(final String newloginpwd) {
        this.newloginpwd = newloginpwd;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public int getIdtype() {
        return idtype;
    }

    public void setIdtype(final int idtype) {
        this.idtype = idtype;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(final String idno) {
        this.idno = idno;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(final int gender) {
        this.gender = gender;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Fields are mixed alphabetically with multiplier 31. A null string and the default empty
        // string both contribute 0, so they hash alike even though equals treats them as
        // different.
        result = prime * result + (email == null ? 0 : email.hashCode());
        result = prime * result + gender;
        result = prime * result + (idno == null ? 0 : idno.hashCode());
        result = prime * result + idtype;
        result = prime * result + (loginpwd == null ? 0 : loginpwd.hashCode());
        result = prime * result + (newloginpwd == null ? 0 : newloginpwd.hashCode());
        result = prime * result + (nickname == null ? 0 : nickname.hashCode());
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
        // Requires the exact same runtime class, so subclasses compare unequal to this type.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UserInfoModifyRequest other = (UserInfoModifyRequest) obj;
        if (email == null) {
            if (other.email != null) {
                return false;
            }
        } else if (!email.equals(other.email)) {
            return false;
        }
        // Primitive fields are compared directly. The String fields go through a null-aware check
        // in which two nulls count as equal.
        if (gender != other.gender) {
            return false;
        }
        if (idno == null) {
            if (other.idno != null) {
                return false;
            }
        } else if (!idno.equals(other.idno)) {
            return false;
        }
        if (idtype != other.idtype) {
            return false;
        }
        if (loginpwd == null) {
            if (other.loginpwd != null) {
                return false;
            }
        } else if (!loginpwd.equals(other.loginpwd)) {
            return false;
        }
        if (newloginpwd == null) {
            if (other.newloginpwd != null) {
                return false;
            }
        } else if (!newloginpwd.equals(other.newloginpwd)) {
            return false;
        }
        if (nickname == null) {
            if (other.nickname != null) {
                return false;
            }
        } else if (!nickname.equals(other.nickname)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "UserInfoModifyRequest [loginpwd=" + loginpwd + ", newloginpwd=" + newloginpwd + ", nickname=" + nickname + ", email=" + email + ", idtype=" + idtype + ", idno=" + idno + ", gender=" + gender + "]";
    }

}
