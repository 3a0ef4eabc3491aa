/*
 * Holds one row of an investment's repayment plan: which period it is, its principal and interest,
 * and when it is paid. It is a passive holder.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 回款计划 (account/investRepayPlan.html 的 invest_repay_plan)
 */
public class RMyCollectionRecordBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String borrow_name;// 项目名称
	/**
	 * Read with period2: 2 and 6 mean the second of six periods.
	 */
	private int period1;// 第几期
	private int period2;// 共几期
	/**
	 * Together with interest, this gives the amount for that period; for example, capital 1000 and
	 * interest 8.5 make 1008.5.
	 */
	private double capital;// 本金
	private double interest;// 利息
	/**
	 * Kept as a String exactly as sent, with no unit fixed here.
	 */
	private String repayment_time;// 回款时间

	public String getBorrow_name() {
		return borrow_name;
	}

	public void setBorrow_name(String borrow_name) {
		this.borrow_name = borrow_name;
	}

	public int getPeriod1() {
		return period1;
	}

	public void setPeriod1(int period1) {
		this.period1 = period1;
	}

	public int getPeriod2() {
		return period2;
	}

	public void setPeriod2(int period2) {
		this.period2 = period2;
	}

	public double getCapital() {
		return capital;
	}

	public void setCapital(double capital) {
		this.capital = capital;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public String getRepayment_time() {
		return repayment_time;
	}

	public void setRepayment_time(String repayment_time) {
		this.repayment_time = repayment_time;
	}
}
