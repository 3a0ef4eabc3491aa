/*
 * Holds one bank that can be picked when adding a card: numeric id, display name and nid. It is
 * serializable so it can travel in an Intent or Bundle.
 */
package com.rd.app.bean;

import java.io.Serializable;

/**
 * 支持的开户行 (account/toAddBank.html 的 supports_bank_list): 图标为 bank_ic_<id>。
 */
public class BankBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**银行 id*/
	private int id;
	/**银行名称*/
	private String name;
	/**银行标识*/
	private String nid;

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

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}
}
