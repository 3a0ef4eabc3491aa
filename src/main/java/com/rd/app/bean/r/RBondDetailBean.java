/*
 * Holds the detail of one transfer: bond and original project names, progress, rates, remaining
 * buyable principal, transfer value and price, status, and two times in seconds. Status 1 is
 * selling, 2 is done and 3 is withdrawn; the bean does not check these codes. It is serializable
 * so it can be passed between screens.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 债权详情 (bond/detail.html)。status 1 转让中, 2 转让完成, 3 已撤销。
 */
public class RBondDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;// 债权 id
	private String bond_name;// 债权名称
	private String borrow_name;// 原项目名称
	private double progress;// 转让进度 %
	private double apr;// 年化利率 %
	/**
	 * Seconds since the epoch; multiply by 1000 for millisecond APIs.
	 */
	private long next_repayment_time;// 下期回款日, 秒
	private double remain_money;// 剩余可购本金
	/**
	 * Expected to be 1, 2 or 3 as in the class note; it stays 0 if never set, since int defaults
	 * to 0.
	 */
	private int status;// 状态
	private double bond_money;// 债权价值 (转让本金)
	private double bond_apr;// 折让率 %
	private double transfer;// 转让价格
	/**
	 * Also in seconds, like next_repayment_time.
	 */
	private long addtime;// 申请转让时间, 秒

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBond_name() {
		return bond_name;
	}

	public void setBond_name(String bond_name) {
		this.bond_name = bond_name;
	}

	public String getBorrow_name() {
		return borrow_name;
	}

	public void setBorrow_name(String borrow_name) {
		this.borrow_name = borrow_name;
	}

	public double getProgress() {
		return progress;
	}

	public void setProgress(double progress) {
		this.progress = progress;
	}

	public double getApr() {
		return apr;
	}

	public void setApr(double apr) {
		this.apr = apr;
	}

	public long getNext_repayment_time() {
		return next_repayment_time;
	}

	public void setNext_repayment_time(long next_repayment_time) {
		this.next_repayment_time = next_repayment_time;
	}

	public double getRemain_money() {
		return remain_money;
	}

	public void setRemain_money(double remain_money) {
		this.remain_money = remain_money;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getBond_money() {
		return bond_money;
	}

	public void setBond_money(double bond_money) {
		this.bond_money = bond_money;
	}

	public double getBond_apr() {
		return bond_apr;
	}

	public void setBond_apr(double bond_apr) {
		this.bond_apr = bond_apr;
	}

	public double getTransfer() {
		return transfer;
	}

	public void setTransfer(double transfer) {
		this.transfer = transfer;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}
}
