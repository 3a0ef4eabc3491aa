/*
 * Holds one account's asset summary as plain serializable fields, each read and written by its own
 * getter and setter with no checks or conversion. Amounts are kept as Strings, so callers must
 * parse them before any arithmetic. Counts and 0/1 flags are ints, and the auto-authorization flag
 * is a boolean.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 账号资产信息
 * 
 */
public class RAccountBean implements Serializable {
	/**
	 * Fixed serialization version: changing it makes instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**头像*/
	private String avatar;
	/**银行卡数量**/
	private int bank_num;
	/**待收本金**/
	private String capital;
	/**代收金额**/
	private String collection;
	/**已获取收益**/
	private String earn_amount;
	/**是否设置交易密码 0-否、1-是*/
	private int has_set_paypwd;
	
	/**隐藏手机号码*/
	private String hideMobilePhone;
	/**代收利息**/
	private String interest;
	/***
	 * 是否密码已经被锁定,0:未锁定,1:已锁定 
	 */
	private int is_paypwd_lock;
	/**用户已启动自动授权投标:true，否：false*/
	private boolean isauthorize;
	/***
	 * 未使用信封金额
	 */
	private String no_use_money;
	/**是否已经验证身份 0-否、1-是**/
	private int realname_status;
	/**代收总额**/
	private String tender_totals;
	/**今日收益 **/
	private String today_earn_amount;
		
	/**资产总额**/
	private String total;
	/**未读消息数*/
	private int unread_count;
	/***
	 * 账户可用余额
	 */
	private String use_money;
		
	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	/**
	 * A plain int, so a value that was never set reads as 0 cards rather than as unknown.
	 */
	public int getBank_num() {
		return bank_num;
	}

	public void setBank_num(int bank_num) {
		this.bank_num = bank_num;
	}

	/**
	 * Returned exactly as stored; it is null if never set and must be parsed before being compared
	 * or summed.
	 */
	public String getCapital() {
		return capital;
	}

	public void setCapital(String capital) {
		this.capital = capital;
	}

	public String getCollection() {
		return collection;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	public String getEarn_amount() {
		return earn_amount;
	}

	public void setEarn_amount(String earn_amount) {
		this.earn_amount = earn_amount;
	}

	

	/**
	 * An unset field stays 0, which under the 0/1 convention reads as "no password set".
	 */
	public int getHas_set_paypwd() {
		return has_set_paypwd;
	}

	public void setHas_set_paypwd(int has_set_paypwd) {
		this.has_set_paypwd = has_set_paypwd;
	}

	public String getHideMobilePhone() {
		return hideMobilePhone;
	}

	public void setHideMobilePhone(String hideMobilePhone) {
		this.hideMobilePhone = hideMobilePhone;
	}

	public String getInterest() {
		return interest;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	/**
	 * Defaults to 0, so an instance that was never filled reports the password as not locked.
	 */
	public int getIs_paypwd_lock() {
		return is_paypwd_lock;
	}

	public void setIs_paypwd_lock(int is_paypwd_lock) {
		this.is_paypwd_lock = is_paypwd_lock;
	}

	/**
	 * Bean-style boolean getter on a field whose name already starts with "is", hence the doubled
	 * prefix; renaming either side changes the bean property name.
	 */
	public boolean isIsauthorize() {
		return isauthorize;
	}

	public void setIsauthorize(boolean isauthorize) {
		this.isauthorize = isauthorize;
	}

	public String getNo_use_money() {
		return no_use_money;
	}

	public void setNo_use_money(String no_use_money) {
		this.no_use_money = no_use_money;
	}

	/**
	 * 0/1 flag; like the other int flags it cannot be null and defaults to 0.
	 */
	public int getRealname_status() {
		return realname_status;
	}

	public void setRealname_status(int realname_status) {
		this.realname_status = realname_status;
	}

	public String getTender_totals() {
		return tender_totals;
	}

	public void setTender_totals(String tender_totals) {
		this.tender_totals = tender_totals;
	}

	public String getToday_earn_amount() {
		return today_earn_amount;
	}

	public void setToday_earn_amount(String today_earn_amount) {
		this.today_earn_amount = today_earn_amount;
	}

	/**
	 * The total is a String independent of the other amount fields; nothing here keeps it
	 * consistent with use_money or collection.
	 */
	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public int getUnread_count() {
		return unread_count;
	}

	public void setUnread_count(int unread_count) {
		this.unread_count = unread_count;
	}

	/**
	 * The available balance as sent, a String that callers must parse (for example with
	 * Double.valueOf) before doing arithmetic.
	 */
	public String getUse_money() {
		return use_money;
	}

	public void setUse_money(String use_money) {
		this.use_money = use_money;
	}
	
	
}
