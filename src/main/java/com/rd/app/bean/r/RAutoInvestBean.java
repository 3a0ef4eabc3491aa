/*
 * Holds one auto-bid setting: whether it is authorised and on, and how the bid amount is chosen.
 * The amount is either fixed money or a min-max range, picked by tenderStyle. It also holds a
 * minimum rate, term bounds in months and in days, and accepted repayment style codes. A new bean
 * starts with tenderStyle 1 and an empty style, and getStyle returns "" even after setStyle(null).
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 自动投标设置 (invest/autoTenderDetail.html); 随 intent "obj" 传给编辑页。tenderStyle 1 不限 / 2 固定金额 / 3 金额范围; 期限 0 = 不限; style 为还款方式代码, 如 "2,1,3,8"。
 */
public class RAutoInvestBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean isauthorize;// 已授权
	private boolean enable;// 已开启
	/**
	 * Defaults to 1 (unlimited), so a bean that was never set reads as having no amount limit.
	 */
	private int tenderStyle = 1;// 投标金额方式
	private int money;// 固定金额
	private int min;// 范围最小值
	private int max;// 范围最大值
	private double aprDown;// 年利率下限, 0 = 不限
	private int timelimitDown;// 期限下限 (月)
	private int timelimitUp;// 期限上限 (月)
	private int timelimitDayDown;// 期限下限 (天)
	private int timelimitDayUp;// 期限上限 (天)
	/**
	 * Comma-separated codes; for example, "2,1,3,8" lists four accepted repayment methods.
	 */
	private String style = "";// 还款方式, 不为 null

	public boolean isIsauthorize() {
		return isauthorize;
	}

	public void setIsauthorize(boolean isauthorize) {
		this.isauthorize = isauthorize;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public int getTenderStyle() {
		return tenderStyle;
	}

	public void setTenderStyle(int tenderStyle) {
		this.tenderStyle = tenderStyle;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public double getAprDown() {
		return aprDown;
	}

	public void setAprDown(double aprDown) {
		this.aprDown = aprDown;
	}

	public int getTimelimitDown() {
		return timelimitDown;
	}

	public void setTimelimitDown(int timelimitDown) {
		this.timelimitDown = timelimitDown;
	}

	public int getTimelimitUp() {
		return timelimitUp;
	}

	public void setTimelimitUp(int timelimitUp) {
		this.timelimitUp = timelimitUp;
	}

	public int getTimelimitDayDown() {
		return timelimitDayDown;
	}

	public void setTimelimitDayDown(int timelimitDayDown) {
		this.timelimitDayDown = timelimitDayDown;
	}

	public int getTimelimitDayUp() {
		return timelimitDayUp;
	}

	public void setTimelimitDayUp(int timelimitDayUp) {
		this.timelimitDayUp = timelimitDayUp;
	}

	/**
	 * setStyle accepts null, but this getter still returns "", so callers can split or compare
	 * without a null check.
	 */
	public String getStyle() {
		return style == null ? "" : style;
	}

	public void setStyle(String style) {
		this.style = style;
	}
}
