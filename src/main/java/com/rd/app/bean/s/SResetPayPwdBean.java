/*
 * Last step of pay-password recovery. It sends the new Base64 pay password with the session_id
 * earned by the SCheckCodeBean code check.
 */
package com.rd.app.bean.s;

/**
 * 找回交易密码: 重置
 */
public class SResetPayPwdBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**新交易密码, Base64*/
	private String new_paypwd;
	/**校验验证码得到的凭证*/
	private String session_id;

	public void setNew_paypwd(String new_paypwd) {
		this.new_paypwd = new_paypwd;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
}
