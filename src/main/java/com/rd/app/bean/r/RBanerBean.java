package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 首页轮播图 (index/banner.html → banner_list[])
 */
public class RBanerBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**编号*/
	private int id;
	/**标题*/
	private String name;
	/**图片地址: 完整 URL, 或相对 AppConfig.URL 的路径*/
	private String picPath;
	/**点击后打开的页面: 完整 URL 或相对路径, 可为空*/
	private String url;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
