/*
 * Holds one product's detail as serializable fields with plain getters and setters. Amounts are
 * doubles, limits and counts are ints, and rate, time limit and several times are Strings. The int
 * codes for category, status, style and type are documented only in their field comments, and
 * nothing here checks them. The start and server times use different types, so comparing them
 * needs a parse first.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 产品详情
 *
 */
public class RProductDetailBean implements Serializable{
	/**
	 * Explicit version id; changing it breaks deserialization of copies serialized with this
	 * value.
	 */
	private static final long serialVersionUID = -3838609461646912841L;
	private double account;//总额
	private double account_wait;//待收总额
	private double account_yes;//已收总额
	/**
	 * A separate double; nothing here derives it from account or ties it to scales.
	 */
	private double part_account;//已投金额 
	private String addtime;//添加时间
	private String apr;//年化收益率
	private String bid_no;//标号
	private int borrow_time_type;
	/**
	 * Whether a tender is allowed is carried as an int code, while can_use_experience below is a
	 * String and its money a double.
	 */
	private int can_tender;
	private String can_use_experience;
	private double can_use_experience_money;
	/**
	 * 分类  category 10.v计划 4.新手标 5.车贷
	 */
	private int category;
	private String content;//详细描述
	private int experience_count;//体验金数量( 传到体验金那边的数量 就是判断是否有“经验金”字样就是)
	private int lawsize;
	private int id;
	/**
	 * 是否定向  0 普通标  1 定向标
	 */
	private String is_directional;
	private int is_recommend;
	/**
	 * Lower and upper limits are ints, while account totals are doubles.
	 */
	private int lowest_account;
	/**
	 * 担保类型
	 */
	private int mortGageType;
	private int most_account;
	private String name;//标题
	/**
	 * 状态：1:初审;2:发标;3:满标;4:初审失败;5:一审失败;6:复审失败;7:还款中;8:已经还款;10:已款完;20:满标,等待审核;21:满标待审 
	 */
	private int status;
	/**
	 * 标种类型 1车贷2房贷
	 */
	private int style;
	private int tender_times;
	/**
	 * A double received as is; nothing here computes it from account and part_account.
	 */
	private double scales;
	/**
	 * Here time_limit is a String, while RExperienceDetailBean stores a field of the same name as
	 * an int.
	 */
	private String time_limit;
	/***
	 * 1车贷2房贷
	 */
	private int type;
	private String uuid;
	/**
	 * 开始时间(毫秒)
	 */
	private String start_time;
	/**
	 * 刷新时间(毫秒)
	 */
	private long server_now_time;
	/**
	 * put_start_time is a String and is never converted here.
	 */
	private String put_start_time;
	public double getAccount() {
		return account;
	}
	public void setAccount(double account) {
		this.account = account;
	}
	public double getAccount_wait() {
		return account_wait;
	}
	public void setAccount_wait(double account_wait) {
		this.account_wait = account_wait;
	}
	public double getAccount_yes() {
		return account_yes;
	}
	public void setAccount_yes(double account_yes) {
		this.account_yes = account_yes;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getApr() {
		return apr;
	}
	public void setApr(String apr) {
		this.apr = apr;
	}
	public String getBid_no() {
		return bid_no;
	}
	public void setBid_no(String bid_no) {
		this.bid_no = bid_no;
	}
	public int getBorrow_time_type() {
		return borrow_time_type;
	}
	public void setBorrow_time_type(int borrow_time_type) {
		this.borrow_time_type = borrow_time_type;
	}
	public int getCan_tender() {
		return can_tender;
	}
	public void setCan_tender(int can_tender) {
		this.can_tender = can_tender;
	}
	public String getCan_use_experience() {
		return can_use_experience;
	}
	public void setCan_use_experience(String can_use_experience) {
		this.can_use_experience = can_use_experience;
	}
	public double getCan_use_experience_money() {
		return can_use_experience_money;
	}
	public void setCan_use_experience_money(double can_use_experience_money) {
		this.can_use_experience_money = can_use_experience_money;
	}
	/**
	 * Only 10, 4 and 5 are documented; any other int is stored without complaint.
	 */
	public int getCategory() {
		return category;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getExperience_count() {
		return experience_count;
	}
	public void setExperience_count(int experience_count) {
		this.experience_count = experience_count;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * A String, so test it with "1".equals(...) rather than ==, and guard against null.
	 */
	public String getIs_directional() {
		return is_directional;
	}
	public void setIs_directional(String is_directional) {
		this.is_directional = is_directional;
	}
	public int getIs_recommend() {
		return is_recommend;
	}
	public void setIs_recommend(int is_recommend) {
		this.is_recommend = is_recommend;
	}
	public int getLowest_account() {
		return lowest_account;
	}
	public void setLowest_account(int lowest_account) {
		this.lowest_account = lowest_account;
	}
	public int getMortGageType() {
		return mortGageType;
	}
	public void setMortGageType(int mortGageType) {
		this.mortGageType = mortGageType;
	}
	public int getMost_account() {
		return most_account;
	}
	public void setMost_account(int most_account) {
		this.most_account = most_account;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getPart_account() {
		return part_account;
	}
	public void setPart_account(double part_account) {
		this.part_account = part_account;
	}
	public String getPut_start_time() {
		return put_start_time;
	}
	public void setPut_start_time(String put_start_time) {
		this.put_start_time = put_start_time;
	}
	public double getScales() {
		return scales;
	}
	public void setScales(double scales) {
		this.scales = scales;
	}
	public long getServer_now_time() {
		return server_now_time;
	}
	public void setServer_now_time(long server_now_time) {
		this.server_now_time = server_now_time;
	}
	/**
	 * Millisecond text: to find time remaining, parse it first, e.g. start_time "5000" with
	 * server_now_time 3000 gives Long.parseLong("5000") - 3000 = 2000 ms.
	 */
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	/**
	 * The setter stores any int; values such as 9 are not among the documented states.
	 */
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * style and type carry the same documented 1/2 meaning but are set independently, so they can
	 * disagree.
	 */
	public int getStyle() {
		return style;
	}
	public void setStyle(int style) {
		this.style = style;
	}
	public int getTender_times() {
		return tender_times;
	}
	public void setTender_times(int tender_times) {
		this.tender_times = tender_times;
	}
	public String getTime_limit() {
		return time_limit;
	}
	public void setTime_limit(String time_limit) {
		this.time_limit = time_limit;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	/**
	 * Static accessor that exposes the serialization constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Plain int accessor; 0 when not filled.
	 */
	public int getLawsize() {
		return lawsize;
	}
	public void setLawsize(int lawsize) {
		this.lawsize = lawsize;
	}
	
}
