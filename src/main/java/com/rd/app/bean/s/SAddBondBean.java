/*
 * Request body for offering a debt for transfer or previewing its agreement; the caller fills its
 * fields through the setters only.
 */
package com.rd.app.bean.s;

/**
 * 发起债权转让 (bond/addBond.html) 与转让协议预览 (bond/bondSellProtocolPreview.html)
 */
public class SAddBondBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	/**
	 * The fields are boxed while the setters take primitives, so any field never set stays null.
	 * With Gson's default settings, null fields are left out of the output.
	 */
	private Integer borrow_tender_id;// 投资记录 id
	private Integer borrow_id;// 项目 id
	private Integer kfid;
	private Integer type;
	private String bond_name;// 债权名称
	private Double bond_money;// 转让本金
	/**
	 * A percent, so 3 means 3%.
	 */
	private Double bond_apr;// 折让率 %

	public void setBorrow_tender_id(int borrow_tender_id) {
		this.borrow_tender_id = borrow_tender_id;
	}

	public void setBorrow_id(int borrow_id) {
		this.borrow_id = borrow_id;
	}

	public void setKfid(int kfid) {
		this.kfid = kfid;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setBond_name(String bond_name) {
		this.bond_name = bond_name;
	}

	public void setBond_money(double bond_money) {
		this.bond_money = bond_money;
	}

	public void setBond_apr(double bond_apr) {
		this.bond_apr = bond_apr;
	}
}
