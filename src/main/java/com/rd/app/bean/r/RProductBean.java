/*
 * Holds the newest product of a requested type, as shown on the home page. It is a passive holder
 * with no logic.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 某类产品的最新一个 (index/newestBorrow.html 带 type)
 */
public class RProductBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String uuid;
	private String name;
	/**年化利率, 直接显示*/
	private String apr;
	/**起投金额*/
	private String lowest_account;
	private int time_limit;
	/**1 = 期限按天, 其他按月*/
	private int is_day;
	/**已投比例 0-100*/
	private double scales;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * A String here, unlike the double apr in RInvestBean, so it can be shown as it is but must be
	 * parsed for any arithmetic.
	 */
	public String getApr() {
		return apr;
	}

	public void setApr(String apr) {
		this.apr = apr;
	}

	public String getLowest_account() {
		return lowest_account;
	}

	public void setLowest_account(String lowest_account) {
		this.lowest_account = lowest_account;
	}

	public int getTime_limit() {
		return time_limit;
	}

	public void setTime_limit(int time_limit) {
		this.time_limit = time_limit;
	}

	/**
	 * Same meaning as borrow_time_type in the other beans: is_day 1 with time_limit 30 is 30 days.
	 */
	public int getIs_day() {
		return is_day;
	}

	public void setIs_day(int is_day) {
		this.is_day = is_day;
	}

	/**
	 * A value from 0 to 100, so 80 means 80% is already taken.
	 */
	public double getScales() {
		return scales;
	}

	public void setScales(double scales) {
		this.scales = scales;
	}
}
