/*
 * Asks for one notice by its id within the column nid. Both values are strings, and no login token
 * is sent.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 公告详情请求 (extra/noticeDetail.html)
 */
public class SNoticeDetailBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**公告编号*/
	private String id;
	/**栏目: notice / question*/
	private String nid;

	public void setId(String id) {
		this.id = id;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}
}
