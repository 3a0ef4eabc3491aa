package com.rd.app.bean.s;

/**
 * 设置/修改交易密码 (account/modifyPaypwd.html): type "setPayPwd" 首次设置, 其它为修改; 密码均为 Base64
 */
public class SUpdatePayPwdBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**setPayPwd | payPwd*/
	private String type;
	/**原交易密码 (设置时为空)*/
	private String old_paypwd;
	/**新交易密码*/
	private String new_paypwd;

	public void setType(String type) {
		this.type = type;
	}

	public void setOld_paypwd(String old_paypwd) {
		this.old_paypwd = old_paypwd;
	}

	public void setNew_paypwd(String new_paypwd) {
		this.new_paypwd = new_paypwd;
	}
}
