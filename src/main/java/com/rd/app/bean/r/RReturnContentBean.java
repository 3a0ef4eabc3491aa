/*
 * Holds the repayment details of one investment exactly as sent; nothing here computes them.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 回款明细 (account/repayPlan.html 的 invest_list)
 */
public class RReturnContentBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A double amount for this one repayment.
	 */
	private double rmoney;// 回款金额
	/**
	 * per, nper and back_per are all Strings, so parse them before doing arithmetic; for example,
	 * nper "6" and back_per "2" leave 4 periods.
	 */
	private String per;// 第几期
	private String time_back;// 回款时间
	private String time_next;// 预计下次回款
	private String nper;// 总期数
	private String back_per;// 已返期数

	public double getRmoney() {
		return rmoney;
	}

	public void setRmoney(double rmoney) {
		this.rmoney = rmoney;
	}

	public String getPer() {
		return per;
	}

	public void setPer(String per) {
		this.per = per;
	}

	public String getTime_back() {
		return time_back;
	}

	public void setTime_back(String time_back) {
		this.time_back = time_back;
	}

	public String getTime_next() {
		return time_next;
	}

	public void setTime_next(String time_next) {
		this.time_next = time_next;
	}

	public String getNper() {
		return nper;
	}

	public void setNper(String nper) {
		this.nper = nper;
	}

	public String getBack_per() {
		return back_per;
	}

	public void setBack_per(String back_per) {
		this.back_per = back_per;
	}
}
