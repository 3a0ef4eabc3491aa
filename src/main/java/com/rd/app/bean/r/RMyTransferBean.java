/*
 * Carries one transferable holding for the user's transfer list as plain fields with getters and
 * setters. Money and rate are doubles, identifiers and counts are ints, and four time values are
 * longs. None of the methods validate or derive anything; unset numeric fields read as 0.
 */
package com.rd.app.bean.r;

public class RMyTransferBean {
	/**
	 * Doubles can show binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004, so round before
	 * display.
	 */
	private double remain_money;
	private double apr;
	private double tender_money;
	/**
	 * Two distinct int ids, borrow_id and borrow_tender_id; both are 0 when not filled.
	 */
	private int borrow_id;
	private int type;
	/**
	 * preview_repayment_time, review_time, last_repayment_time and next_repayment_time are all
	 * longs, so they can be compared or subtracted directly.
	 */
	private long preview_repayment_time;
	private int time_limit;
	private String uuid;
	private long review_time;
	/**
	 * A plain int count; 0 when not filled.
	 */
	private int hold_days;
	private long last_repayment_time;
	private int borrow_tender_id;
	private int kfid;
	private String borrow_name;
	private long next_repayment_time;
	/**
	 * Accessors are plain reads and writes with no conversion, ordered roughly alphabetically
	 * rather than by field order.
	 */
	public double getApr() {
		return apr;
	}
	public void setApr(double apr) {
		this.apr = apr;
	}
	public int getBorrow_id() {
		return borrow_id;
	}
	public void setBorrow_id(int borrow_id) {
		this.borrow_id = borrow_id;
	}
	public String getBorrow_name() {
		return borrow_name;
	}
	public void setBorrow_name(String borrow_name) {
		this.borrow_name = borrow_name;
	}
	public int getBorrow_tender_id() {
		return borrow_tender_id;
	}
	public void setBorrow_tender_id(int borrow_tender_id) {
		this.borrow_tender_id = borrow_tender_id;
	}
	public int getHold_days() {
		return hold_days;
	}
	public void setHold_days(int hold_days) {
		this.hold_days = hold_days;
	}
	public int getKfid() {
		return kfid;
	}
	public void setKfid(int kfid) {
		this.kfid = kfid;
	}
	public long getLast_repayment_time() {
		return last_repayment_time;
	}
	public void setLast_repayment_time(long last_repayment_time) {
		this.last_repayment_time = last_repayment_time;
	}
	/**
	 * 0 when never set, which callers cannot tell apart from a real stored 0.
	 */
	public long getNext_repayment_time() {
		return next_repayment_time;
	}
	public void setNext_repayment_time(long next_repayment_time) {
		this.next_repayment_time = next_repayment_time;
	}
	public long getPreview_repayment_time() {
		return preview_repayment_time;
	}
	public void setPreview_repayment_time(long preview_repayment_time) {
		this.preview_repayment_time = preview_repayment_time;
	}
	public double getRemain_money() {
		return remain_money;
	}
	public void setRemain_money(double remain_money) {
		this.remain_money = remain_money;
	}
	public long getReview_time() {
		return review_time;
	}
	public void setReview_time(long review_time) {
		this.review_time = review_time;
	}
	public int getTime_limit() {
		return time_limit;
	}
	public void setTime_limit(int time_limit) {
		this.time_limit = time_limit;
	}
	/**
	 * The int code is stored as given; no values are defined in this class.
	 */
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * A String id, null if never set.
	 */
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public double getTender_money() {
		return tender_money;
	}
	public void setTender_money(double tender_money) {
		this.tender_money = tender_money;
	}

	
}
