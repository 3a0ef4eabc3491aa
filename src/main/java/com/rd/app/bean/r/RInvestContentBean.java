/*
 * Summarizes one investment for the repayment-plan screen. All values are stored as the server
 * sends them, and nothing is computed here.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 投资详情 (account/repayPlan.html)
 */
public class RInvestContentBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Display text rather than a code, so compare or show it as a string.
	 */
	private String status;// 状态
	private double interest;// 收益
	private double capital;// 投资金额
	private String addtime;// 投资时间
	/**
	 * Also a text label, unlike the int repayment-style code in RFlowDetailBean.style.
	 */
	private String style;// 还款方式
	private String project_no;// 订单参考

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public double getCapital() {
		return capital;
	}

	public void setCapital(double capital) {
		this.capital = capital;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getProject_no() {
		return project_no;
	}

	public void setProject_no(String project_no) {
		this.project_no = project_no;
	}
}
