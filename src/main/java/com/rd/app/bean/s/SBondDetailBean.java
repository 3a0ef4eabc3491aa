package com.rd.app.bean.s;

/**
 * 按债权 id 请求 (bond/detail.html, bond/toBond.html)
 */
public class SBondDetailBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	private Integer id;// 债权 id

	public void setId(int id) {
		this.id = id;
	}
}
