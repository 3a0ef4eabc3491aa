/*
 * Describes one entry in the user's own investment list, with plain accessors and no logic. Dates
 * and rates are Strings for display, while money, interest and the investment time are numeric.
 * Field declarations sit both before and after the first accessors, which Java allows since
 * declaration order does not affect access.
 */
package com.rd.app.bean.r;

public class RMyInvestRecordBean {
	/**
	 * start_date and end_date are display Strings, while add_time below is a numeric millisecond
	 * value; they are stored independently.
	 */
	private String start_date;//出借日期
	/**
	 * Rates are kept as Strings, so any arithmetic needs parsing first.
	 */
	private String apr;//年化率
	private String up_apr;//加息
	private String up_award;//奖励券
	private String status_str;//回款状态描述
	private String uuid;
	private String end_date;//回款时间
	
	public String getStart_date() {
		return start_date;
	}
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	public String getApr() {
		return apr;
	}
	public void setApr(String apr) {
		this.apr = apr;
	}
	public String getUp_apr() {
		return up_apr;
	}
	public void setUp_apr(String up_apr) {
		this.up_apr = up_apr;
	}
	public String getUp_award() {
		return up_award;
	}
	public void setUp_award(String up_award) {
		this.up_award = up_award;
	}
	public String getStatus_str() {
		return status_str;
	}
	public void setStatus_str(String status_str) {
		this.status_str = status_str;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	/**
	 * An int that defaults to 0 when never set, which is none of the documented states 1, 2 or 3.
	 */
	private int status;// 状态,1:回款中 2:已回款 3:已转让
	private double money;//投资总额
	private String borrow_name;//项目名称
	/**
	 * The three interest figures are independent doubles; nothing here enforces that wait plus
	 * received equals interest.
	 */
	private double interest;//应计利息
	private double wait_interest;//待收利息
	private double repayment_yes_interest;//已收利息
	private long add_time;//投资日期(毫秒为单位)
	/**
	 * 状态,1:回款中 2:已回款 3:已转让
	 */
	public int getStatus() {
		return status;
	}
	/**
	 * Stores any int without checking it against the documented states.
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	public double getMoney() {
		return money;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	public String getBorrow_name() {
		return borrow_name;
	}
	public void setBorrow_name(String borrow_name) {
		this.borrow_name = borrow_name;
	}
	public double getInterest() {
		return interest;
	}
	public void setInterest(double interest) {
		this.interest = interest;
	}
	public double getWait_interest() {
		return wait_interest;
	}
	public void setWait_interest(double wait_interest) {
		this.wait_interest = wait_interest;
	}
	public double getRepayment_yes_interest() {
		return repayment_yes_interest;
	}
	public void setRepayment_yes_interest(double repayment_yes_interest) {
		this.repayment_yes_interest = repayment_yes_interest;
	}
	/**
	 * Returned as a long, so it needs no parsing before time arithmetic.
	 */
	public long getAdd_time() {
		return add_time;
	}
	public void setAdd_time(long add_time) {
		this.add_time = add_time;
	}
	public String getEnd_date() {
		return end_date;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	
	
}
