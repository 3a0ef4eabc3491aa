/*
 * Holds one in-site message for the message list, using server values only.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 站内消息 (extra/messageList.html → message_list[])
 */
public class RMsgBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String title;
	/**正文 (HTML)*/
	private String content;
	/**发送时间, 毫秒 (列表直接格式化)*/
	private long addtime;
	/**0 未读, 1 已读*/
	private int status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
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
	 * Milliseconds, unlike the seconds in RNewsBean.addtime, so pass it straight to java.util.Date
	 * without multiplying by 1000.
	 */
	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
