/*
 * Holds one row of recharge history, with every value stored as sent.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 充值记录 (account/rechargeLogList.html 的 recharge_log_list)
 */
public class RRechargeRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	/**充值金额*/
	private double money;
	/**状态文字*/
	private String status;
	/**时间 "yyyy-MM-dd HH:mm:ss"*/
	private String addtime;
	/**充值方式*/
	private String type;

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Already formatted text, unlike the second counts in the other beans here, so show it
	 * directly or parse it with exactly that pattern.
	 */
	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
