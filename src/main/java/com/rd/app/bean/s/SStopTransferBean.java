/*
 * Withdraws a bond transfer by its id, with the token from STokenBean.
 */
package com.rd.app.bean.s;

/**
 * 撤销转让 (bond/stopBond.html)
 */
public class SStopTransferBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	private Integer id;// 债权 id

	public void setId(int id) {
		this.id = id;
	}
}
