/*
 * Carries one bound bank card: bank name, full and masked card numbers, and an unbinding flag, all
 * as strings. It is serializable so it can be passed between screens.
 */
package com.rd.app.bean;

import java.io.Serializable;

/**
 * 用户绑定的银行卡 (account/banklist.html、account/toCash.html 的 banklist)
 */
public class BankCardBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**银行名称*/
	private String bank_name;
	/**卡号*/
	private String bank_no;
	/**隐藏中间位的卡号, 如 6222********1234*/
	private String hide_bank_no;
	/**"0" 为不可解绑*/
	private String can_disable;

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getBank_no() {
		return bank_no;
	}

	public void setBank_no(String bank_no) {
		this.bank_no = bank_no;
	}

	public String getHide_bank_no() {
		return hide_bank_no;
	}

	public void setHide_bank_no(String hide_bank_no) {
		this.hide_bank_no = hide_bank_no;
	}

	/**
	 * Returns the raw string. Only "0" has a documented meaning (cannot be unbound); nothing here
	 * reads any other value.
	 */
	public String getCan_disable() {
		return can_disable;
	}

	public void setCan_disable(String can_disable) {
		this.can_disable = can_disable;
	}
}
