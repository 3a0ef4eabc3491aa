/*
 * One withdrawal record, each field a string as received: amount, status text, time, fee, bank and
 * masked card number. Because money and fee stay strings, no rounding happens here; any arithmetic
 * needs parsing first.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 提现记录 (account/cashLogList.html 的 cash_log_list)
 */
public class RCashRecordBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**提现金额*/
	private String money;
	/**状态文字*/
	private String status;
	/**时间 "yyyy-MM-dd HH:mm:ss"*/
	private String addtime;
	/**手续费*/
	private String fee;
	/**到账银行*/
	private String bank_name;
	/**隐藏中间位的卡号*/
	private String hide_bank_no;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Already formatted text rather than a timestamp, so it can be shown as is; parse it with the
	 * same pattern if it must be compared.
	 */
	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getHide_bank_no() {
		return hide_bank_no;
	}

	public void setHide_bank_no(String hide_bank_no) {
		this.hide_bank_no = hide_bank_no;
	}
}
