/*
 * Carries the response for starting a bond purchase, with every getter grouped before every
 * setter. Money is split across doubles and ints, the authorization state is a "Y"/"N" String, and
 * a boolean tracks auto-tender. Accessors neither validate nor convert, so unset numbers read 0
 * and unset Strings read null.
 */
package com.rd.app.bean.r;

/***
 * 去购买债权返回实体类
 * 
 */
public class RToBondBuyBean {
	/**
	 * 待收张数
	 */
	private int account_wait;
	/**
	 * 总计利息
	 */
	private double allinterest;
	/**
	 * 需要支付利息
	 */
	private double allneedPayInterest;
	/**
	 * 用户已开通第三方支付 Y:代表开通 N:代表未开通
	 */
	private String authorizetype;
	/**
	 * 冻结金额
	 */
	private int freeze;
	/**
	 * 用户已开通自动投标：true，否：false
	 */
	private boolean isauthorize;
	/**
	 * 最小债权购买份数
	 */
	private int min_bond_money;
	/**
	 * session_id
	 */
	private String session_id;

	/**
	 * 可用余额
	 */
	private double use_money;

	public int getAccount_wait() {
		return account_wait;
	}

	public double getAllinterest() {
		return allinterest;
	}

	public double getAllneedPayInterest() {
		return allneedPayInterest;
	}

	/**
	 * Compare with "Y".equals(...) so that a null value reads as not opened instead of throwing.
	 */
	public String getAuthorizetype() {
		return authorizetype;
	}

	/**
	 * An int, unlike use_money, which is a double.
	 */
	public int getFreeze() {
		return freeze;
	}

	/**
	 * An int minimum, with no check that a purchase meets it.
	 */
	public int getMin_bond_money() {
		return min_bond_money;
	}

	public String getSession_id() {
		return session_id;
	}

	/**
	 * A double balance; round before display to hide binary fractions.
	 */
	public double getUse_money() {
		return use_money;
	}

	/**
	 * Boolean getter in is-prefix form on a field already named with "is".
	 */
	public boolean isIsauthorize() {
		return isauthorize;
	}

	public void setAccount_wait(int account_wait) {
		this.account_wait = account_wait;
	}

	public void setAllinterest(double allinterest) {
		this.allinterest = allinterest;
	}

	public void setAllneedPayInterest(double allneedPayInterest) {
		this.allneedPayInterest = allneedPayInterest;
	}

	public void setAuthorizetype(String authorizetype) {
		this.authorizetype = authorizetype;
	}

	public void setFreeze(int freeze) {
		this.freeze = freeze;
	}

	public void setIsauthorize(boolean isauthorize) {
		this.isauthorize = isauthorize;
	}

	public void setMin_bond_money(int min_bond_money) {
		this.min_bond_money = min_bond_money;
	}

	/**
	 * Stored as given; this class never reads it.
	 */
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public void setUse_money(double use_money) {
		this.use_money = use_money;
	}

}
