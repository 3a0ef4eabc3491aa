/*
 * Registration request with the phone number, the Base64 password and the SMS code the phone
 * received. inviter stays null unless set, and no login token is carried.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 注册
 */
public class SRegisterBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**手机号*/
	private String phone;
	/**密码, Base64*/
	private String pwd;
	/**短信验证码*/
	private String code;
	/**邀请人, null when none*/
	private String inviter;

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setInviter(String inviter) {
		this.inviter = inviter;
	}
}
