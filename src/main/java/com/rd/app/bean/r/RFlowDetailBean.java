/*
 * Describes one product sold in equal copies: the price per copy and the copy counts limit what a
 * buyer may purchase. The bean does no validation. Nothing here checks that remain_copies stays
 * within total_copies or that lowest_copies is at most most_copies.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 流转标详情 (invest/flowDetail.html)。borrow_time_type 1 按天, 否则按月; most_copies 0 = 不限。
 */
public class RFlowDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;// 项目 id
	private String uuid;// uuid
	private String name;// 名称
	/**
	 * A percent as given, so 9.5 means 9.5% a year, not 0.095.
	 */
	private double apr;// 年利率 %
	/**
	 * Read it together with borrow_time_type: 3 with type 1 is 3 days, and 3 with any other type
	 * is 3 months.
	 */
	private int time_limit;// 期限
	private int borrow_time_type;// 期限单位
	private int style;// 还款方式
	/**
	 * Going by the field comments, buying n copies costs n times this value; for example, 2 copies
	 * at 500 cost 1000.
	 */
	private double each_money;// 每份金额
	private int total_copies;// 总份数
	private int remain_copies;// 剩余份数
	private int lowest_copies;// 最低购买份数
	private int most_copies;// 最多购买份数

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getApr() {
		return apr;
	}

	public void setApr(double apr) {
		this.apr = apr;
	}

	public int getTime_limit() {
		return time_limit;
	}

	public void setTime_limit(int time_limit) {
		this.time_limit = time_limit;
	}

	public int getBorrow_time_type() {
		return borrow_time_type;
	}

	public void setBorrow_time_type(int borrow_time_type) {
		this.borrow_time_type = borrow_time_type;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public double getEach_money() {
		return each_money;
	}

	public void setEach_money(double each_money) {
		this.each_money = each_money;
	}

	public int getTotal_copies() {
		return total_copies;
	}

	public void setTotal_copies(int total_copies) {
		this.total_copies = total_copies;
	}

	public int getRemain_copies() {
		return remain_copies;
	}

	public void setRemain_copies(int remain_copies) {
		this.remain_copies = remain_copies;
	}

	public int getLowest_copies() {
		return lowest_copies;
	}

	public void setLowest_copies(int lowest_copies) {
		this.lowest_copies = lowest_copies;
	}

	public int getMost_copies() {
		return most_copies;
	}

	public void setMost_copies(int most_copies) {
		this.most_copies = most_copies;
	}
}
