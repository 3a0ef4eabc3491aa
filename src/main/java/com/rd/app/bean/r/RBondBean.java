/*
 * One row of a bond-transfer list: id, name, original annual rate, discount rate, days left,
 * percent already transferred (0-100) and a borrow type code. The bean only stores values; it
 * checks none of these ranges or codes.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 债权转让产品 (index/newestBorrow.html 带 type; 债权列表的一行)
 */
public class RBondBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	/**原标年化利率 %*/
	private double apr;
	/**转让折让率 %*/
	private double bond_apr;
	/**剩余天数*/
	private int remain_days;
	/**已转让比例 0-100*/
	private double progress;
	/**标种: 101 秒标, 102 新手标, 103 抵押标, 108 质押标, 其他担保标*/
	private int borrow_type;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getApr() {
		return apr;
	}

	public void setApr(double apr) {
		this.apr = apr;
	}

	public double getBond_apr() {
		return bond_apr;
	}

	public void setBond_apr(double bond_apr) {
		this.bond_apr = bond_apr;
	}

	public int getRemain_days() {
		return remain_days;
	}

	public void setRemain_days(int remain_days) {
		this.remain_days = remain_days;
	}

	public double getProgress() {
		return progress;
	}

	public void setProgress(double progress) {
		this.progress = progress;
	}

	/**
	 * Raw code. Per the field note, 101, 102, 103 and 108 are named types and any other value is
	 * the guaranteed type.
	 */
	public int getBorrow_type() {
		return borrow_type;
	}

	public void setBorrow_type(int borrow_type) {
		this.borrow_type = borrow_type;
	}
}
