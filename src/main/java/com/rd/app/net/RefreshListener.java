package com.rd.app.net;

/**
 * 重新请求: sends the same request again.
 */
public interface RefreshListener {
	void refreshListener();
}
