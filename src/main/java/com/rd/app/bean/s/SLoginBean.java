/*
 * Login or password check request. It holds the account name and the Base64 password, and carries
 * no login token.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 登录 / 校验登录密码
 */
public class SLoginBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**用户名或手机号*/
	private String id;
	/**密码, Base64*/
	private String pwd;

	public void setId(String id) {
		this.id = id;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
