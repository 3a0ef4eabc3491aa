/*
 * Banner request naming a position; unlike the other request beans here, it does not extend
 * STokenBean.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 轮播图请求 (index/banner.html)
 */
public class SBannerBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**位置标识, 如 app_banner*/
	private String nid;

	public void setNid(String nid) {
		this.nid = nid;
	}
}
