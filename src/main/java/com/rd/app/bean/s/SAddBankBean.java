package com.rd.app.bean.s;

/**
 * 添加银行卡网页 (account/addBank.html): 带登录凭证和 toAddBank 的会话, 卡信息在网页里填。
 */
public class SAddBankBean extends STokenBean {
	private static final long serialVersionUID = 1L;
	/**toAddBank 发的一次性会话*/
	private String session_id;

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
}
