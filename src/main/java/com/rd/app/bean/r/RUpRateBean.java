/*
 * Holds one rate-increase coupon together with a local selection flag, and only stores values.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 加息券 (invest/upRateList.html, invest/toInvest.html 的 up_rate_list)
 */
public class RUpRateBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A long here, while RExperienceBean.id is an int.
	 */
	private long id;
	private double up_apr;// 加息 %
	private String rule_name;// 名称
	/**
	 * A primitive long, so an absent value reads as 0 rather than null as with
	 * RExperienceBean.expired_time; it is in seconds.
	 */
	private long end_time;// 过期时间, 秒
	private int status;// -1 已过期, 0 未使用, 1 已使用, 2 已失效, 3 已冻结
	/**
	 * Not transient, so it is serialized with the rest of the fields.
	 */
	private int choose;// 本地: 1 选中

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public double getUp_apr() {
		return up_apr;
	}

	public void setUp_apr(double up_apr) {
		this.up_apr = up_apr;
	}

	public String getRule_name() {
		return rule_name;
	}

	public void setRule_name(String rule_name) {
		this.rule_name = rule_name;
	}

	public long getEnd_time() {
		return end_time;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getChoose() {
		return choose;
	}

	public void setChoose(int choose) {
		this.choose = choose;
	}
}
