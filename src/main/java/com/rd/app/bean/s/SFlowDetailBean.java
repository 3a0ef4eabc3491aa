package com.rd.app.bean.s;

/**
 * 按流转标 uuid 请求 (invest/flowDetail.html, invest/toFlowInvest.html)
 */
public class SFlowDetailBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	private String uuid;// 流转标 uuid

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
