/*
 * Experience loan detail request by id or uuid. It implements Serializable directly, so unlike the
 * STokenBean subclasses it carries no login token.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 体验标详情请求 (index/experience.html), 未登录
 */
public class SExperienceDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer id;
	private String uuid;

	public void setId(int id) {
		this.id = id;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
