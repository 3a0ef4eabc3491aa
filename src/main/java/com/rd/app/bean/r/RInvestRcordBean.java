/*
 * Holds one investment record row with plain accessors and no validation. Amounts and coupon
 * values are doubles, while the time is a String. Unlike most beans here, it does not implement
 * Serializable, so it cannot be put into an Intent or Bundle as a Serializable extra.
 */
package com.rd.app.bean.r;

/**
 * 投资记录实体
 */
public class RInvestRcordBean {
	
	/**
	 * Two separate double amounts; nothing here relates account to money.
	 */
	private double account;
	private String addtime;
	private double money;
	/**
	 * 标类型1-手动，2-自动
	 */
	private int tender_type;
	/**
	 * 体验金投资金额
	 */
	private double use_exper_money;
	/**
	 * 使用红包
	 */
	private double use_red_money;
	/**
	 * 使用加息劵
	 */
	private double use_up_apr;
	/**
	 * 投资人
	 */
	private String username;
	
	public double getAccount() {
		return account;
	}
	public void setAccount(double account) {
		this.account = account;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public double getMoney() {
		return money;
	}
	public void setMoney(double money) {
		this.money = money;
	}

	/**
	 * Only 1 and 2 are documented, so the default 0 of an unfilled record matches neither.
	 */
	public int getTender_type() {
		return tender_type;
	}
	public void setTender_type(int tender_type) {
		this.tender_type = tender_type;
	}
	/**
	 * Doubles can carry binary rounding, e.g. 0.1 + 0.2 yields 0.30000000000000004, so format them
	 * before display.
	 */
	public double getUse_exper_money() {
		return use_exper_money;
	}
	public void setUse_exper_money(double use_exper_money) {
		this.use_exper_money = use_exper_money;
	}
	public double getUse_red_money() {
		return use_red_money;
	}
	public void setUse_red_money(double use_red_money) {
		this.use_red_money = use_red_money;
	}
	public double getUse_up_apr() {
		return use_up_apr;
	}
	public void setUse_up_apr(double use_up_apr) {
		this.use_up_apr = use_up_apr;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
}
