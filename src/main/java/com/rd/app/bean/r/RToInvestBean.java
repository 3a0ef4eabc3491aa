/*
 * Carries the limits, balance, coupon counts and rates the investment screen needs. The class has
 * only getters, so values arrive only through code that writes private fields directly, such as a
 * reflection-based JSON parser, and cannot be changed through this class afterward.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * 投资前数据 (invest/toInvest.html); 红包、体验金、加息券列表另行解析
 */
public class RToInvestBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Amounts are Strings, so parse them before comparing. For example, a lowest_account of "100"
	 * and an account_wait of "50" mean the remainder is below the minimum.
	 */
	private String account_wait;// 剩余可投金额
	private String lowest_account;// 起投金额
	private String most_account;// 最高可投金额, 0 为不限
	private String use_money;// 可用余额
	private int bank_num;// 已绑银行卡数
	private String is_directional;// 定向标 "1" 需定向密码
	private int red_envelope_count;// 可用红包数
	private int up_rate_count;// 可用加息券数
	private int experience_count;// 可用体验金数
	private int timelimit;// 借款期限(天)
	private String session_id;// 投标会话
	private String national_rate;// 国债年化利率 %
	private String bb_rate;// 保本年化利率 %
	private String yjs_rate;// 本项目预计年化利率 %

	public String getAccount_wait() {
		return account_wait;
	}

	public String getLowest_account() {
		return lowest_account;
	}

	public String getMost_account() {
		return most_account;
	}

	public String getUse_money() {
		return use_money;
	}

	public int getBank_num() {
		return bank_num;
	}

	public String getIs_directional() {
		return is_directional;
	}

	public int getRed_envelope_count() {
		return red_envelope_count;
	}

	public int getUp_rate_count() {
		return up_rate_count;
	}

	public int getExperience_count() {
		return experience_count;
	}

	public int getTimelimit() {
		return timelimit;
	}

	public String getSession_id() {
		return session_id;
	}

	public String getNational_rate() {
		return national_rate;
	}

	public String getBb_rate() {
		return bb_rate;
	}

	public String getYjs_rate() {
		return yjs_rate;
	}
}
