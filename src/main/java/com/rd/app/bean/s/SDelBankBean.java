/*
 * Names the bank card number to unbind and carries the login token from STokenBean.
 */
package com.rd.app.bean.s;

/**
 * 解绑银行卡网页 (account/disableBank.html)
 */
public class SDelBankBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**要解绑的卡号*/
	private String bankNo;

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
}
