/*
 * One auto-bid log row: project name, bid amount, time in seconds, a status where 1 means success,
 * and a failure reason.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 自动投标记录 (invest/autoTenderList.html, invest/myAutoLog.html 的 list)
 */
public class RAutoRecordBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String borrowName;// 项目名称
	private double tenderMoney;// 投标金额
	/**
	 * Seconds, so multiply by 1000 before using millisecond date APIs; for example, 1 becomes
	 * 1000.
	 */
	private long addtime;// 时间, 秒
	/**
	 * Any value other than 1 counts as a failure, and remark then carries the reason.
	 */
	private int status;// 1 成功, 其他失败
	private String remark;// 失败原因

	public String getBorrowName() {
		return borrowName;
	}

	public void setBorrowName(String borrowName) {
		this.borrowName = borrowName;
	}

	public double getTenderMoney() {
		return tenderMoney;
	}

	public void setTenderMoney(double tenderMoney) {
		this.tenderMoney = tenderMoney;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
