/*
 * Carries the details of one trial-fund (体验金) item as serializable fields with plain accessors.
 * Rate, amount, range and session are kept as Strings, and only the id, status and two time fields
 * are ints. No accessor validates or converts, so null Strings and 0 ints pass through unchanged.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 体验金详情
 *
 */
public class RExperienceDetailBean  implements Serializable{

	/**
	 * Fixed version id; changing it stops older serialized copies from deserializing.
	 */
	private static final long serialVersionUID = 1L;
	private String apr;//年利率
	/**
	 * Kept as a String, so a day count must be parsed before any calculation.
	 */
	private String availAmount;//有效天数
	private int borrow_time_type;//无用字段
	private String content;//内容
	private String experienceStr;//体验金范围
	/**
	 * An int id that defaults to 0 when never set.
	 */
	private int id;//体验金id
	private String name;//体验金名称
	private String session_id;// 权限id
	private int status;//无用字段
	private int time_limit;//无用字段
	private String uuid;//无用字段
	
	/**
	 * Returns the rate text as stored; any "%" formatting or numeric parsing is left to the
	 * caller.
	 */
	public String getApr() {
		return apr;
	}
	public void setApr(String apr) {
		this.apr = apr;
	}
	public String getAvailAmount() {
		return availAmount;
	}
	public void setAvailAmount(String availAmount) {
		this.availAmount = availAmount;
	}
	public int getBorrow_time_type() {
		return borrow_time_type;
	}
	public void setBorrow_time_type(int borrow_time_type) {
		this.borrow_time_type = borrow_time_type;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getExperienceStr() {
		return experienceStr;
	}
	public void setExperienceStr(String experienceStr) {
		this.experienceStr = experienceStr;
	}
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
	/**
	 * Passed through unchanged; this class never reads or checks it.
	 */
	public String getSession_id() {
		return session_id;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getTime_limit() {
		return time_limit;
	}
	public void setTime_limit(int time_limit) {
		this.time_limit = time_limit;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
