/*
 * Carries only the phone number, to request a registration code or check whether the number is
 * available.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 注册验证码 / 手机号是否可用
 */
public class SRegisterCodeBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**手机号*/
	private String phone;

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
