/*
 * Withdrawal request with the amount, target card number and bank name as strings, plus the
 * one-time session_id from a prior toCash call. The token is taken from the stored user when the
 * bean is built.
 */
package com.rd.app.bean.s;

/**
 * 提现网页 (account/doCash.html)
 */
public class SWithdrawBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**提现金额*/
	private String money;
	/**到账卡号*/
	private String bank_no;
	/**到账银行*/
	private String bank_name;
	/**toCash 发的一次性会话*/
	private String session_id;

	public void setMoney(String money) {
		this.money = money;
	}

	public void setBank_no(String bank_no) {
		this.bank_no = bank_no;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
}
