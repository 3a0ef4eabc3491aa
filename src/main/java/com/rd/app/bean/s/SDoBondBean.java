package com.rd.app.bean.s;

/**
 * 购买债权 (bond/doBond.html, 网页)
 */
public class SDoBondBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	private Integer id;// 债权 id
	private Double money;// 购买本金
	private String session_id;// bond/toBond.html 给的 session_id

	public void setId(int id) {
		this.id = id;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
}
