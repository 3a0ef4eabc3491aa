/*
 * Holds one experience-credit voucher as the server sends it, plus a local selection flag. It only
 * stores values and checks none of them.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 体验金 (invest/experienceList.html 的 experience_list, invest/toInvest.html 的 experiences)
 */
public class RExperienceBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String name;// 名称
	private int amount;// 金额
	/**
	 * This is a boxed Long, so it stays null when the server omits it; unbox only after a null
	 * check. The value is in seconds, so multiply by 1000 before building a java.util.Date.
	 */
	private Long expired_time;// 过期时间, 秒
	private int status;// -1 已过期, 0 未使用, 1 已使用, 2 已失效, 3 已冻结
	/**
	 * A plain field, not transient, so it is serialized along with the server fields.
	 */
	private int choose;// 本地: 1 选中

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

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public Long getExpired_time() {
		return expired_time;
	}

	public void setExpired_time(Long expired_time) {
		this.expired_time = expired_time;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getChoose() {
		return choose;
	}

	public void setChoose(int choose) {
		this.choose = choose;
	}
}
