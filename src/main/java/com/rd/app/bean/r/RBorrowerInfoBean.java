/*
 * Read-only borrower profile: birthday, car and house flags, province and city, plus numeric codes
 * for education, income band, marriage and work years. There are getters only, so nothing in the
 * class sets the fields.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 借款人信息 (index/detail.html 的 userBaseInfo)
 */
public class RBorrowerInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Already in milliseconds, unlike the second-based times in other beans, so no multiplying by
	 * 1000 is needed.
	 */
	private long birthday;// 出生日期 (毫秒)
	private int carStatus;// 车产 0 无
	private int houseStatus;// 房产 0 无
	private String province;// 省
	private String city;// 市
	/**
	 * These are codes, not labels: education 1-9, income 1-8, marriage 0-3, work 1-4 must be
	 * mapped to text by the caller.
	 */
	private int education;// 学历 1-9
	private int monthIncomeRange;// 月收入 1-8
	private int maritalStatus;// 婚姻 0-3
	private int workExperience;// 工作年限 1-4

	public long getBirthday() {
		return birthday;
	}

	public int getCarStatus() {
		return carStatus;
	}

	public int getHouseStatus() {
		return houseStatus;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public int getEducation() {
		return education;
	}

	public int getMonthIncomeRange() {
		return monthIncomeRange;
	}

	public int getMaritalStatus() {
		return maritalStatus;
	}

	public int getWorkExperience() {
		return workExperience;
	}
}
