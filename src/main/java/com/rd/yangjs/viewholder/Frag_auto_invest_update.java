/*
 * Holder for layout frag_auto_invest_update, filled field by field by
 * ReflectUtils.injectViewHolder. Amount, term and rate each follow one shape. A RelativeLayout
 * selector row holds a TextView naming the chosen mode and a down-arrow ImageView, and
 * LinearLayout blocks after it hold the inputs for each mode. Four CheckBoxes pick repayment
 * styles; their comments give the same codes GetDialog.styleName turns into names.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 自动投标设置编辑页: 金额、期限、年利率各有一个选择行和对应的输入行。
 */
public class Frag_auto_invest_update extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_auto_invest_update;
	}

	@ViewInject(rid = R.id.actionbar_tv_title)// 标题
	public TextView actionbar_tv_title;

	@ViewInject(rid = R.id.auto_invest_tv_use_money)// 可用余额
	public TextView auto_invest_tv_use_money;

	@ViewInject(rid = R.id.auto_invest_rl_money_one)// 金额方式行
	public RelativeLayout auto_invest_rl_money_one;

	@ViewInject(rid = R.id.auto_invest_tv_money)// 金额方式
	public TextView auto_invest_tv_money;

	@ViewInject(rid = R.id.auto_invest_iv_money_down)// 金额方式选择
	public ImageView auto_invest_iv_money_down;

	@ViewInject(rid = R.id.auto_invest_ll_money_two)// 固定金额行
	public LinearLayout auto_invest_ll_money_two;

	/**
	 * Used when the amount mode is a fixed sum; the min/max pair below covers a range.
	 */
	@ViewInject(rid = R.id.auto_invest_et_money)// 固定金额
	public EditText auto_invest_et_money;

	@ViewInject(rid = R.id.auto_invest_ll_money_thrid)// 金额范围行
	public LinearLayout auto_invest_ll_money_thrid;

	@ViewInject(rid = R.id.auto_invest_et_money_min)// 最小金额
	public EditText auto_invest_et_money_min;

	@ViewInject(rid = R.id.auto_invest_et_money_max)// 最大金额
	public EditText auto_invest_et_money_max;

	/**
	 * Each *_one row is the selector; the *_two and later blocks are the choices it switches
	 * between.
	 */
	@ViewInject(rid = R.id.auto_invest_rl_time_one)// 期限方式行
	public RelativeLayout auto_invest_rl_time_one;

	@ViewInject(rid = R.id.auto_invest_tv_time)// 期限方式
	public TextView auto_invest_tv_time;

	@ViewInject(rid = R.id.auto_invest_iv_time_down)// 期限方式选择
	public ImageView auto_invest_iv_time_down;

	@ViewInject(rid = R.id.auto_invest_ll_time_two)// 按月期限行
	public LinearLayout auto_invest_ll_time_two;

	@ViewInject(rid = R.id.auto_invest_cb_month)// 按月
	public CheckBox auto_invest_cb_month;

	/**
	 * Months and days each get a checkbox and a min/max pair. The term bounds are TextViews, not
	 * EditTexts like the money and rate inputs.
	 */
	@ViewInject(rid = R.id.auto_invest_tv_time_min)// 最短月数
	public TextView auto_invest_tv_time_min;

	@ViewInject(rid = R.id.auto_invest_tv_time_max)// 最长月数
	public TextView auto_invest_tv_time_max;

	@ViewInject(rid = R.id.auto_invest_ll_time_three)// 按天期限行
	public LinearLayout auto_invest_ll_time_three;

	@ViewInject(rid = R.id.auto_invest_cb_day)// 按天
	public CheckBox auto_invest_cb_day;

	@ViewInject(rid = R.id.auto_invest_tv_timeday_min)// 最短天数
	public TextView auto_invest_tv_timeday_min;

	@ViewInject(rid = R.id.auto_invest_tv_timeday_max)// 最长天数
	public TextView auto_invest_tv_timeday_max;

	@ViewInject(rid = R.id.auto_invest_rl_apr_one)// 年利率方式行
	public RelativeLayout auto_invest_rl_apr_one;

	@ViewInject(rid = R.id.auto_invest_tv_apr)// 年利率方式
	public TextView auto_invest_tv_apr;

	@ViewInject(rid = R.id.auto_invest_iv_apr_down)// 年利率方式选择
	public ImageView auto_invest_iv_apr_down;

	@ViewInject(rid = R.id.auto_invest_ll_apr_two)// 年利率下限行
	public LinearLayout auto_invest_ll_apr_two;

	@ViewInject(rid = R.id.auto_invest_et_apr)// 年利率下限
	public EditText auto_invest_et_apr;

	/**
	 * Checkbox order differs from code order: one is 2 and two is 1, so go by the codes.
	 */
	@ViewInject(rid = R.id.auto_invest_cb_one)// 一次性还款 (2)
	public CheckBox auto_invest_cb_one;

	@ViewInject(rid = R.id.auto_invest_cb_two)// 等额本息 (1)
	public CheckBox auto_invest_cb_two;

	@ViewInject(rid = R.id.auto_invest_cb_third)// 每月还息到期还本 (3)
	public CheckBox auto_invest_cb_third;

	@ViewInject(rid = R.id.auto_invest_cb_four)// 一次性还本付息 (8)
	public CheckBox auto_invest_cb_four;

	/**
	 * Submit button; reading the inputs above and sending them is the page's work.
	 */
	@ViewInject(rid = R.id.auto_invest_btn_commit)// 提交
	public Button auto_invest_btn_commit;
}
