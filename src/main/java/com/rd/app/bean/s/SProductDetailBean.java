/*
 * Loan detail request by id or uuid. The token is added only when a user is stored at
 * construction.
 */
package com.rd.app.bean.s;

/**
 * 标详情请求 (index/detail.html, index/experience.html), 登录时带 token
 */
public class SProductDetailBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private String uuid;

	public void setId(int id) {
		this.id = id;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
