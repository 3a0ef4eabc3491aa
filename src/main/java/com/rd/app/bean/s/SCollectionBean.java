/*
 * Paged request for the repayment plan. Page, page size and status are boxed Integers, so each
 * stays null until its setter runs, and the token comes from STokenBean.
 */
package com.rd.app.bean.s;

/**
 * 回款计划请求 (account/investRepayPlan.html)
 */
public class SCollectionBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	private Integer page;
	private Integer status;// 0 待回款, 1 已回款
	private Integer pagesize;

	public void setPage(int page) {
		this.page = page;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
}
