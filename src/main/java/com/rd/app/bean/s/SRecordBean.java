package com.rd.app.bean.s;

/**
 * 记录列表的分页请求: page 从 1 开始; pagesize、status 不设时不发送。
 */
public class SRecordBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**页码*/
	private Integer page;
	/**每页条数*/
	private Integer pagesize;
	/**状态*/
	private Integer status;

	public void setPage(int page) {
		this.page = page;
	}

	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
