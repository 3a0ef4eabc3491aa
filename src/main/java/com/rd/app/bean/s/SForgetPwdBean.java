/*
 * Second step of login password recovery. It carries the account and its SMS code, and no token is
 * sent because the class does not extend STokenBean.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 找回登录密码: 校验验证码
 */
public class SForgetPwdBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**手机号*/
	private String phone_or_email;
	/**短信验证码*/
	private String code;

	public void setPhone_or_email(String phone_or_email) {
		this.phone_or_email = phone_or_email;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
