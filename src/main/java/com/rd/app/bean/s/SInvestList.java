/*
 * Paged list request shared by the invest list, flow list and repay plan endpoints. All four
 * filters are boxed Integers that stay null until set, and the token comes from STokenBean at
 * construction.
 */
package com.rd.app.bean.s;

/**
 * 分页列表请求 (invest/investList.html, invest/flowList.html, account/repayPlan.html)
 */
public class SInvestList extends STokenBean {

	private static final long serialVersionUID = 1L;
	private Integer page;
	private Integer pagesize;
	private Integer mortGageType;
	private Integer category;

	public void setPage(int page) {
		this.page = page;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public void setMortGageType(int mortGageType) {
		this.mortGageType = mortGageType;
	}

	public void setCategory(int category) {
		this.category = category;
	}
}
