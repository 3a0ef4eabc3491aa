/*
 * Request body for auto-investment rules; for the on/off switch, only setEnable is called.
 */
package com.rd.app.bean.s;

/**
 * 自动投标设置 (invest/autoTender.html) 与开关 (invest/autoStatus.html, 只发 enable)。未设的字段不发送。
 */
public class SAutoInvestBean extends STokenBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed types keep "not set" (null) distinct from false or 0.
	 */
	private Boolean enable;// 开启
	private Double aprDown;// 年利率下限
	private Integer max;// 范围最大值
	private Integer min;// 范围最小值
	private Integer money;// 固定金额
	private Integer tenderStyle;// 金额方式
	/**
	 * The month bounds and day bounds are separate pairs. Each pair is a lower and an upper limit,
	 * such as Down 3 and Up 12 months.
	 */
	private Integer timelimitDown;// 期限下限 (月)
	private Integer timelimitUp;// 期限上限 (月)
	private Integer timelimitDayDown;// 期限下限 (天)
	private Integer timelimitDayUp;// 期限上限 (天)
	/**
	 * Comma-separated codes such as "1,2", built by the caller; nothing here validates them.
	 */
	private String style;// 还款方式代码, 逗号分隔

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setAprDown(double aprDown) {
		this.aprDown = aprDown;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setTenderStyle(int tenderStyle) {
		this.tenderStyle = tenderStyle;
	}

	public void setTimelimitDown(int timelimitDown) {
		this.timelimitDown = timelimitDown;
	}

	public void setTimelimitUp(int timelimitUp) {
		this.timelimitUp = timelimitUp;
	}

	public void setTimelimitDayDown(int timelimitDayDown) {
		this.timelimitDayDown = timelimitDayDown;
	}

	public void setTimelimitDayUp(int timelimitDayUp) {
		this.timelimitDayUp = timelimitDayUp;
	}

	public void setStyle(String style) {
		this.style = style;
	}
}
