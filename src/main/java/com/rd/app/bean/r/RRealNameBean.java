/*
 * Holds the security status of the logged-in account for the security screen: masked contact data
 * plus a flag for each step. The flags are stored as the server sends them, and nothing here
 * derives or checks them.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 账户安全信息 (account/securityInfo.html): 头像、手机、实名、交易密码、邮箱
 */
public class RRealNameBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**头像链接*/
	private String avatar;
	/**用户名*/
	private String username;
	/**隐藏手机号*/
	private String hide_phone;
	/**是否已实名 0-否、1-是*/
	private int realname_status;
	/**隐藏的真实姓名*/
	private String hide_realname;
	/**是否设置交易密码 "0"-否、"1"-是*/
	private String has_set_paypwd;
	/**是否绑定邮箱 0-否、1-是*/
	private int email_status;
	/**隐藏邮箱*/
	private String hide_email;

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getHide_phone() {
		return hide_phone;
	}

	public void setHide_phone(String hide_phone) {
		this.hide_phone = hide_phone;
	}

	/**
	 * 1 means verified; any other value, including the default 0 when the field is absent, means
	 * not verified.
	 */
	public int getRealname_status() {
		return realname_status;
	}

	public void setRealname_status(int realname_status) {
		this.realname_status = realname_status;
	}

	public String getHide_realname() {
		return hide_realname;
	}

	public void setHide_realname(String hide_realname) {
		this.hide_realname = hide_realname;
	}

	/**
	 * A String flag, unlike the int realname_status and email_status, so test it with
	 * "1".equals(...) rather than == or a numeric comparison; a null value then counts as not set.
	 */
	public String getHas_set_paypwd() {
		return has_set_paypwd;
	}

	public void setHas_set_paypwd(String has_set_paypwd) {
		this.has_set_paypwd = has_set_paypwd;
	}

	public int getEmail_status() {
		return email_status;
	}

	public void setEmail_status(int email_status) {
		this.email_status = email_status;
	}

	public String getHide_email() {
		return hide_email;
	}

	public void setHide_email(String hide_email) {
		this.hide_email = hide_email;
	}
}
