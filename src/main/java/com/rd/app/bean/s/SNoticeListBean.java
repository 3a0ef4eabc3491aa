package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 公告列表请求 (extra/noticeList.html)
 */
public class SNoticeListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**栏目: notice 平台公告, question 常见问题*/
	private String nid;
	/**页码, 从 1 开始*/
	private Integer page;

	public void setNid(String nid) {
		this.nid = nid;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
