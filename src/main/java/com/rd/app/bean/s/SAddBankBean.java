package com.rd.app.bean.s;

/**
 * 添加银行卡网页 (account/addBank.html): 只带登录凭证, 卡信息在网页里填。
 */
public class SAddBankBean extends STokenBean {
	private static final long serialVersionUID = 1L;
}
