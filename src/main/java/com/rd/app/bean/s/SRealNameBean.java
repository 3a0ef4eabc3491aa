/*
 * Real-name check request with the user's name and ID card number, sent with the token from
 * STokenBean.
 */
package com.rd.app.bean.s;

/**
 * 实名认证 (account/realnameIdentify.html)
 */
public class SRealNameBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**真实姓名*/
	private String realname;
	/**身份证号*/
	private String card_id;

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}
}
