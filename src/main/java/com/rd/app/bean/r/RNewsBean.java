/*
 * Holds one notice for the list and detail screens; the list response fills every field except
 * content.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 公告 (extra/noticeList.html → notice_list[]; extra/noticeDetail.html → data)
 */
public class RNewsBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**编号, 作为字符串在 Intent 里传给公告详情*/
	private String id;
	private String title;
	/**正文 (HTML), 仅详情有*/
	private String content;
	/**发布时间, 秒*/
	private long addtime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Seconds, so multiply by 1000 for java.util.Date, whereas RMsgBean.addtime is already in
	 * milliseconds.
	 */
	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}
}
