/*
 * Holds the balance, authorization flag and session fetched before buying copies of a flow
 * product.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 购买流转标前的用户数据 (invest/toFlowInvest.html)
 */
public class RToFlowInvestBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private double use_money;// 可用余额
	private String session_id;// 购买时带回
	private boolean isauthorize;// 已授权

	public double getUse_money() {
		return use_money;
	}

	public void setUse_money(double use_money) {
		this.use_money = use_money;
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	/**
	 * Named isIsauthorize because the bean convention adds "is" in front of the boolean property
	 * name isauthorize.
	 */
	public boolean isIsauthorize() {
		return isauthorize;
	}

	public void setIsauthorize(boolean isauthorize) {
		this.isauthorize = isauthorize;
	}
}
