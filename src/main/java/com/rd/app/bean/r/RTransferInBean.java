/*
 * Holds one bought debt for the bought list, storing server values with no logic.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 已购入的债权 (bond/boughtBondList.html 的 bought_bond_list)
 */
public class RTransferInBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;// 债权 id
	private String bond_name;// 债权名称
	/**
	 * The value of the debt, kept separate from the price actually paid, which is in transfer.
	 */
	private double tender_money;// 债权价值
	/**
	 * A percent, so 2 means 2%.
	 */
	private double bond_apr;// 折让率 %
	/**
	 * Stored as sent; nothing here derives it from tender_money and bond_apr.
	 */
	private double transfer;// 购买价格
	private double pay_interest;// 应收收益
	/**
	 * Seconds, so multiply by 1000 for java.util.Date.
	 */
	private long addtime;// 购买时间, 秒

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

	public double getTender_money() {
		return tender_money;
	}

	public void setTender_money(double tender_money) {
		this.tender_money = tender_money;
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

	public double getPay_interest() {
		return pay_interest;
	}

	public void setPay_interest(double pay_interest) {
		this.pay_interest = pay_interest;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}
}
