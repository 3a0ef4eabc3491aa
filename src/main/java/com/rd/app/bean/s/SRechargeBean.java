/*
 * Recharge request. The amount travels as a String, and session_id must come from an earlier
 * toRecharge call.
 */
package com.rd.app.bean.s;

/**
 * 充值网页 (account/doRecharge.html)
 */
public class SRechargeBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**充值金额*/
	private String money;
	/**toRecharge 发的一次性会话*/
	private String session_id;

	public void setMoney(String money) {
		this.money = money;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
}
