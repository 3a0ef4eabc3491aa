/*
 * Holds one debt currently offered for transfer, for the selling list, using server values only.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 转让中的债权 (bond/sellingBondList.html 的 selling_bond_list)。调用方从 bean.s 引入, 故放在此包。
 */
public class RTransferingBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized form compatible across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private int id;// 债权 id, 撤销时发送
	private String bond_name;// 债权名称
	private double bond_money;// 债权价值
	/**
	 * The asking price, stored separately from bond_money.
	 */
	private double transfer;// 转让价格
	private double apr;// 年利率 %
	private long addtime;// 申请转让时间, 秒
	/**
	 * A value from 0 to 100, so 25 means a quarter of the offer is taken.
	 */
	private int progress;// 转让进度 0..100
	/**
	 * Seconds, so multiply by 1000 for java.util.Date.
	 */
	private long next_repayment_time;// 下期回款日, 秒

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

	public double getTransfer() {
		return transfer;
	}

	public void setTransfer(double transfer) {
		this.transfer = transfer;
	}

	public double getApr() {
		return apr;
	}

	public void setApr(double apr) {
		this.apr = apr;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public long getNext_repayment_time() {
		return next_repayment_time;
	}

	public void setNext_repayment_time(long next_repayment_time) {
		this.next_repayment_time = next_repayment_time;
	}
}
