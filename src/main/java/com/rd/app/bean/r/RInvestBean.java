/*
 * Holds one product row for the invest and flow lists, plus a countdown field that the list fills
 * in locally. The server's opening time and current time together give the seconds that leftTime
 * counts down before a product opens.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 产品列表的一行 (invest/investList.html → invest_list[]; invest/flowList.html → flow_list[])
 */
public class RInvestBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String uuid;
	private String name;
	/**1 = 新手标*/
	private int category;
	/**已投比例 0-100*/
	private double scales;
	/**年化利率 %*/
	private double apr;
	/**
	 * Read it with borrow_time_type: 12 means 12 days when that is 1, otherwise 12 months.
	 */
	private int time_limit;
	/**1 = 期限按天, 其他按月*/
	private int borrow_time_type;
	/**起投金额*/
	private String lowest_account;
	/**满标后: 1 已抢光, 3/6/7 还款中, 8 已还款*/
	private int status;
	/**开标时间, 秒*/
	private String put_start_time;
	/**服务器当前时间, 秒*/
	private long server_now_time;

	/**
	 * 距开标的秒数, 列表倒计时用; -100 = 还没算. 不来自服务器 (transient), Gson 走无参构造, 所以初值保留.
	 */
	public transient long leftTime = -100;

	public RInvestBean() {
	}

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

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	/**
	 * A value from 0 to 100, so divide by 100 for a fraction; for example, 37.5 becomes 0.375.
	 */
	public double getScales() {
		return scales;
	}

	public void setScales(double scales) {
		this.scales = scales;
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

	public String getLowest_account() {
		return lowest_account;
	}

	public void setLowest_account(String lowest_account) {
		this.lowest_account = lowest_account;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * A String, so parse it before subtracting. For example, a start of 5000 and a server_now_time
	 * of 4940 leave 60 seconds, which matches the seconds unit of leftTime.
	 */
	public String getPut_start_time() {
		return put_start_time;
	}

	public void setPut_start_time(String put_start_time) {
		this.put_start_time = put_start_time;
	}

	/**
	 * Comparing against this value, rather than the device clock, keeps the countdown in the
	 * server's time base.
	 */
	public long getServer_now_time() {
		return server_now_time;
	}

	public void setServer_now_time(long server_now_time) {
		this.server_now_time = server_now_time;
	}
}
