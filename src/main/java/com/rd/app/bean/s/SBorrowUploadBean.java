/*
 * Requests loan document images by uuid or by borrow_id; whichever is not set stays null.
 */
package com.rd.app.bean.s;

/**
 * 借款资料图片请求: uuid (invest/borrowUploadList.html) 或 borrow_id (bond/borrowUploadList.html)
 */
public class SBorrowUploadBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	private String uuid;
	private Integer borrow_id;

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setBorrow_id(int borrow_id) {
		this.borrow_id = borrow_id;
	}
}
