/*
 * Carries the SMS code for the pay-password recovery check, plus the token STokenBean fills in.
 */
package com.rd.app.bean.s;

/**
 * 找回交易密码: 校验验证码
 */
public class SCheckCodeBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**短信验证码*/
	private String code;

	public void setCode(String code) {
		this.code = code;
	}
}
