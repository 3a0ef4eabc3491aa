/*
 * Last step of login password recovery. It sends the account, the session_id returned by the
 * SForgetPwdBean code check, and the new Base64 password, with no login token.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 找回登录密码: 重置
 */
public class SResetPwdBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**手机号*/
	private String phone_or_email;
	/**校验验证码得到的凭证*/
	private String session_id;
	/**新密码, Base64*/
	private String pwd;

	public void setPhone_or_email(String phone_or_email) {
		this.phone_or_email = phone_or_email;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
