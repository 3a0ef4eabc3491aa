/*
 * Tender record request for one loan, picked by id or uuid, with a page and page size. It does not
 * extend STokenBean, so no token is sent.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 投标记录请求 (index/tenderList.html, bond/tenderList.html): 标的 id/uuid 与分页
 */
public class SInvestRecordBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer id;
	private String uuid;
	/**页码, 从 1 开始*/
	private Integer page;
	/**每页条数*/
	private Integer page_size;

	public void setId(int id) {
		this.id = id;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
}
