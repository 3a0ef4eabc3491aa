package com.rd.app.bean.s;

/**
 * 债权转让列表分页 (bond/saleableBondList, sellingBondList, soldBondList, boughtBondList)
 */
public class SCanTransferBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	private Integer page;// 页码, 从 1 开始

	public void setPage(int page) {
		this.page = page;
	}
}
