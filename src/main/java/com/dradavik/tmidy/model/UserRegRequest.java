/*
 * Carries a registration request: mobile number, login password, SMS code, registration channel,
 * promotion channel type and recommender number, plus the BaseRequest command. The no-argument
 * constructor leaves the strings empty, registchannel at 0 and promotechanneltype at 1.
 * Setter-built requests therefore start from those defaults rather than the -1 used by the other
 * models. equals and hashCode use all six fields after the base class result, mixed in
 * alphabetical order.
 */
package com.dradavik.tmidy.model;

import com.google.framework.model.BaseRequest;

/**
 * 服务请求：用户注册
 */
public class UserRegRequest extends BaseRequest {
    private String mobileno = "";// 主账号
    private String loginpwd = "";// 登录密码
    private String smscode = "";// 验证码
    /**
     * Defaults to 0 here, not -1, so an unset channel cannot be told apart from an explicit 0.
     */
    private int registchannel = 0;// 注册渠道
    /**
     * Defaults to 1; the full constructor overwrites it with whatever the caller passes, including
     * 0.
     */
    private int promotechanneltype = 1;// 渠推渠道类型
    private String recommenderno = "";// 推荐人号码

    public UserRegRequest() {
    }

    /**
     * Argument order matters: the three adjacent Strings mobileno, loginpwd and smscode can be
     * swapped without a compile error, as can the two int channel values.
     */
    public UserRegRequest(final int command, final String mobileno, final String loginpwd, final String smscode, final int registchannel, final int promotechanneltype,
                          final String recommenderno) {
        // The int command reaches BaseRequest as lowercase hex, e.g. 258 becomes "102".
        super(Integer.toHexString(command));
        this.mobileno = mobileno;
        this.loginpwd = loginpwd;
        this.smscode = smscode;
        this.registchannel = registchannel;
        this.promotechanneltype = promotechanneltype;
        this.recommenderno = recommenderno;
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

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(final String smscode) {
        this.smscode = smscode;
    }

    public int getRegistchannel() {
        return registchannel;
    }

    public void setRegistchannel(final int registchannel) {
        this.registchannel = registchannel;
    }

    public int getPromotechanneltype() {
        return promotechanneltype;
    }

    public void setPromotechanneltype(final int promotechanneltype) {
        this.promotechanneltype = promotechanneltype;
    }

    public String getRecommenderno() {
        return recommenderno;
    }

    public void setRecommenderno(final String recommenderno) {
        this.recommenderno = recommenderno;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (loginpwd == null ? 0 : loginpwd.hashCode());
        result = prime * result + (mobileno == null ? 0 : mobileno.hashCode());
        // Ints enter the hash directly, so the defaults promotechanneltype 1 and registchannel 0
        // add 1 × 31^3 = 29791 and 0 to the final value.
        result = prime * result + promotechanneltype;
        result = prime * result + (recommenderno == null ? 0 : recommenderno.hashCode());
        result = prime * result + registchannel;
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        final UserRegRequest other = (UserRegRequest) obj;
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
        // Int fields are compared by value between the null-aware String checks, and the first
        // mismatch returns false.
        if (promotechanneltype != other.promotechanneltype) {
            return false;
        }
        if (recommenderno == null) {
            if (other.recommenderno != null) {
                return false;
            }
        } else if (!recommenderno.equals(other.recommenderno)) {
            return false;
        }
        if (registchannel != other.registchannel) {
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
        return "UserRegRequest [mobileno=" + mobileno + ", loginpwd=" + loginpwd + ", smscode=" + smscode + ", registchannel=" + registchannel + ", promotechanneltype=" + promotechanneltype
                + ", recommenderno=" + recommenderno + "]";
    }
}
