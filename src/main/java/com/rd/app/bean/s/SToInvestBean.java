/*
 * Pre-invest data request by loan id or uuid. Its response supplies the session_id that
 * SDoInvestBean needs.
 */
package com.rd.app.bean.s;

/**
 * 投资前的数据请求 (invest/toInvest.html), 需登录
 */
public class SToInvestBean extends STokenBean {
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
