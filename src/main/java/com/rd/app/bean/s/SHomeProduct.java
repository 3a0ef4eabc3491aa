package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 首页产品请求 (index/newestBorrow.html): 不设 type 取首页数据, 设了取该类的最新一个
 */
public class SHomeProduct implements Serializable {
	private static final long serialVersionUID = 1L;
	/**产品类型*/
	private String type;

	public void setType(String type) {
		this.type = type;
	}
}
