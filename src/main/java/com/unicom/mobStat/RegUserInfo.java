/*
 * Holds the registration details of one user as seven String fields with getters and setters;
 * StatService.uploadRegUser copies each field into the device JSON under a key equal to the field
 * name before upload.
 */
package com.unicom.mobStat;

public class RegUserInfo {
	/**
	 * 手机号
	 */
	private String reg_tel;
	/**
	 * 用户名
	 */
	private String reg_user;
	/**
	 * 性别
	 */
	private String reg_sex;
	/**
	 * 年龄
	 */
	private String reg_age;
	/**
	 * 兴趣爱好
	 */
	private String reg_hobby;
	/**
	 * 类型
	 */
	private String reg_type;
	/**
	 * 分组
	 */
	private String reg_group;
	
	/**
	 * No getter or setter checks its value, and a field left null is dropped from the uploaded
	 * JSON, since org.json's put removes a key whose value is null.
	 */
	public String getReg_age() {
		return reg_age;
	}
	public String getReg_group() {
		return reg_group;
	}
	public String getReg_hobby() {
		return reg_hobby;
	}
	public String getReg_sex() {
		return reg_sex;
	}
	public String getReg_tel() {
		return reg_tel;
	}
	public String getReg_type() {
		return reg_type;
	}
	public String getReg_user() {
		return reg_user;
	}
	public void setReg_age(String reg_age) {
		this.reg_age = reg_age;
	}
	public void setReg_group(String reg_group) {
		this.reg_group = reg_group;
	}
	public void setReg_hobby(String reg_hobby) {
		this.reg_hobby = reg_hobby;
	}
	public void setReg_sex(String reg_sex) {
		this.reg_sex = reg_sex;
	}
	public void setReg_tel(String reg_tel) {
		this.reg_tel = reg_tel;
	}
	public void setReg_type(String reg_type) {
		this.reg_type = reg_type;
	}
	public void setReg_user(String reg_user) {
		this.reg_user = reg_user;
	}
	
}
