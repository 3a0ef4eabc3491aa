/*
 * Paged request for the coupon list. Page and pagesize stay null until set, and the token comes
 * from STokenBean.
 */
package com.rd.app.bean.s;

/**
 * 优惠券列表请求 (红包, 体验金, 加息券)
 */
public class SDiscount extends STokenBean {

	private static final long serialVersionUID = 1L;
	private Integer page;
	private Integer pagesize;

	public void setPage(int page) {
		this.page = page;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
}
