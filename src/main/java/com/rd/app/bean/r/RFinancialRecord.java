/*
 * Holds one row of the account's money flow exactly as the server sends it, with no logic.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 资金流水 (account/logList.html 的 log_list 一行)
 */
public class RFinancialRecord implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;// 类型
	private double money;// 金额
	/**
	 * A String even though it carries seconds, so parse it to a number and multiply by 1000 before
	 * formatting it as a date.
	 */
	private String addtime;// 时间, 秒数
	private String to_username;// 对方用户

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getTo_username() {
		return to_username;
	}

	public void setTo_username(String to_username) {
		this.to_username = to_username;
	}
}
