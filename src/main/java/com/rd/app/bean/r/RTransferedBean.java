/*
 * Holds one sold debt for the sold list. Each amount is stored separately as sent, and the bean
 * computes no relation between price, fee and redemption.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 已转出的债权 (bond/soldBondList.html 的 sold_bond_list)
 */
public class RTransferedBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;// 债权 id
	private String bond_name;// 债权名称
	/**
	 * The value of the debt before the discount in bond_apr; transfer holds the price.
	 */
	private double bond_money;// 债权价值
	private double bond_apr;// 折让率 %
	private double transfer;// 转让价格
	private double pay_interest;// 应收收益
	private double manage_fee;// 手续费
	/**
	 * Stored as sent, not derived here from transfer and manage_fee.
	 */
	private double redemption;// 回款金额
	/**
	 * Seconds, so multiply by 1000 for java.util.Date.
	 */
	private long addtime;// 转让成功时间, 秒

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

	public double getPay_interest() {
		return pay_interest;
	}

	public void setPay_interest(double pay_interest) {
		this.pay_interest = pay_interest;
	}

	public double getManage_fee() {
		return manage_fee;
	}

	public void setManage_fee(double manage_fee) {
		this.manage_fee = manage_fee;
	}

	public double getRedemption() {
		return redemption;
	}

	public void setRedemption(double redemption) {
		this.redemption = redemption;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}
}
