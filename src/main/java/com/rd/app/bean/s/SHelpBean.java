/*
 * Names the help article to show by its nid, and carries no login token.
 */
package com.rd.app.bean.s;

import java.io.Serializable;

/**
 * 帮助中心页面 (extra/help.html)
 */
public class SHelpBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**帮助文章标识*/
	private String nid;

	public void setNid(String nid) {
		this.nid = nid;
	}
}
