/*
 * Buys a transfer loan by uuid, copies and amount. toFlowInvest must be called first for its
 * session_id, and the boxed fields stay null until their setters run.
 */
package com.rd.app.bean.s;

/**
 * 购买流转标 (invest/doFlowInvest.html, 网页)
 */
public class SDoFlowInvestBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	private String uuid;// 流转标 uuid
	private Integer copies;// 份数
	private Double money;// 金额
	private String session_id;// invest/toFlowInvest.html 给的 session_id

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setCopies(int copies) {
		this.copies = copies;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
}
