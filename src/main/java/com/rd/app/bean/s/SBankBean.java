/*
 * Request body for binding a bank card; the caller sets each field, and the bean has no getters.
 */
package com.rd.app.bean.s;

/**
 * 添加银行卡 (account/addBank.html)
 */
public class SBankBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**预留手机号*/
	private String reserved_phone;
	/**所在市编码*/
	private String city;
	/**所在省编码*/
	private String province;
	/**银行卡号*/
	private String bank_no;
	/**开户行名称*/
	private String bank;
	/**开户行标识 (nid)*/
	private String bank_nos;
	/**toAddBank 发的一次性会话*/
	private String session_id;
	/**开户行 id*/
	private Integer id;

	/**
	 * Each String field stays null until its setter is called.
	 */
	public void setReserved_phone(String reserved_phone) {
		this.reserved_phone = reserved_phone;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setBank_no(String bank_no) {
		this.bank_no = bank_no;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setBank_nos(String bank_nos) {
		this.bank_nos = bank_nos;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	/**
	 * Stored boxed, so it stays null until this setter is called.
	 */
	public void setId(int id) {
		this.id = id;
	}
}
