/*
 * Holds the username and credential of the logged-in user, as a plain holder.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class RUserInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**用户名*/
	private String username;
	/**登录凭证*/
	private String token;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Returns the stored credential, which is null until it has been set.
	 */
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
