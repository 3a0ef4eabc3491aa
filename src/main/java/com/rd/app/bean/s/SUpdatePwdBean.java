/*
 * Login password change request with the old and new passwords, sent with the token STokenBean
 * read at construction.
 */
package com.rd.app.bean.s;

/**
 * 修改登录密码 (account/modifyPwd.html): 新旧密码均为 Base64
 */
public class SUpdatePwdBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**原登录密码*/
	private String old_pwd;
	/**新登录密码*/
	private String new_pwd;

	public void setOld_pwd(String old_pwd) {
		this.old_pwd = old_pwd;
	}

	public void setNew_pwd(String new_pwd) {
		this.new_pwd = new_pwd;
	}
}
