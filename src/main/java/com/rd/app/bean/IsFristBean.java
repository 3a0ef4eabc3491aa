package com.rd.app.bean;

import java.io.Serializable;

/**
 * 是否第一次使用
 */
public class IsFristBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**第一次使用: true until the guide pages have been seen*/
	private boolean first = true;

	public boolean isFirst() {
		return first;
	}

	public void setFirst(boolean first) {
		this.first = first;
	}
}
