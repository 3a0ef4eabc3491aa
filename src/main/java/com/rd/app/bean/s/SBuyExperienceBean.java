/*
 * Request to tender on an experience loan with the chosen experience amount range and money, both
 * kept as strings. The token comes from the stored user when the bean is built.
 */
package com.rd.app.bean.s;

/**
 * 体验标投标 (invest/experienceTender.html 网页)
 */
public class SBuyExperienceBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	private String session_id;
	private String uuid;
	private String experienceStr;// 体验金范围
	private String money;

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setExperienceStr(String experienceStr) {
		this.experienceStr = experienceStr;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
