/*
 * Binds the views of R.layout.do_flow_invest. First come the action bar and included header bar
 * (the actionbar_* and include_* ids). Then comes the purchase form, with amount input, plus and
 * minus controls, copy counts, red packet rows, balance row and pay button. The header group has
 * the same ids, types and field names as in Do_invest_layout, Do_transfer and Frag_about, so code
 * working on those fields reads alike across all four holders. getRId is final.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Do_flow_invest extends AbstractViewHolder {
	@Override
	public final int getRId() {
		return R.layout.do_flow_invest;
	}

	@ViewInject(rid = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@ViewInject(rid = R.id.actionbar_ll_right)
	public LinearLayout actionbar_ll_right;

	@ViewInject(rid = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	@ViewInject(rid = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

	@ViewInject(rid = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;

	@ViewInject(rid = R.id.include_tv_cancel)//意见反馈
			public TextView include_tv_cancel;

	@ViewInject(rid = R.id.include_iv_btn)//登录
			public ImageView include_iv_btn;

	@ViewInject(rid = R.id.include_iv_left)//和分享
			public ImageView include_iv_left;

	@ViewInject(rid = R.id.include_ll_top)//第二排
			public LinearLayout include_ll_top;

	@ViewInject(rid = R.id.include_iv_right)//同步
			public ImageView include_iv_right;

	@ViewInject(rid = R.id.include_ll_record)//今日收益登录文字
			public LinearLayout include_ll_record;

	@ViewInject(rid = R.id.include_tv_tab1)//总资产
			public TextView include_tv_tab1;

	@ViewInject(rid = R.id.include_tv_tab2)//昨日收益
			public TextView include_tv_tab2;

//----------------流动投资页面---------------------
	@ViewInject(rid = R.id.earning_money)
	public TextView earning_money;// 预期收益

	@ViewInject(rid = R.id.minus_iv)
	public ImageView minus_iv;// 减号icon

	/**
	 * input_amount_edit is an EditText, so its text is raw user input: callers parsing it must
	 * handle empty or non-numeric text.
	 */
	@ViewInject(rid = R.id.input_amount_edit)
	public EditText input_amount_edit;// 购买金额

	@ViewInject(rid = R.id.plus_iv)
	public ImageView plus_iv;// 加号icon

	@ViewInject(rid = R.id.remain_copies)
	public TextView remain_copies;// 剩余份数

	@ViewInject(rid = R.id.each_money)
	public TextView each_money;// 每份金额

	@ViewInject(rid = R.id.start_copies)
	public TextView start_copies;// 共份数

	/**
	 * Bound as RelativeLayout here; Do_invest_layout binds the same red_packet_item id as
	 * LinearLayout, so the declared type must follow this holder's own layout.
	 */
	@ViewInject(rid = R.id.red_packet_item)
	public RelativeLayout red_packet_item;// 选择红包布局

	@ViewInject(rid = R.id.red_packet_amount_tv)
	public TextView red_packet_amount_tv;// 给出红包描述

	@ViewInject(rid = R.id.red_packet_amount_item)
	public LinearLayout red_packet_amount_item;// 不可用红包布局

	@ViewInject(rid = R.id.arrow1)
	public ImageView arrow1;// 箭头icon1

	@ViewInject(rid = R.id.pay_actual)
	public TextView pay_actual;// 实际支付

	/**
	 * plus_layout, minus_layout, minus_iv and plus_iv reuse ids that Do_transfer also binds, with
	 * the same types.
	 */
	@ViewInject(rid = R.id.plus_layout)
	public RelativeLayout plus_layout;// 加法

	@ViewInject(rid = R.id.minus_layout)
	public RelativeLayout minus_layout;// 减法

	@ViewInject(rid = R.id.pay_commit_btn)
	public Button pay_commit_btn;// 支付按钮

	@ViewInject(rid = R.id.arrow)
	public ImageView arrow;// 箭头icon

	@ViewInject(rid = R.id.use_balance_item)
	public RelativeLayout use_balance_item;// 使用余额

	@ViewInject(rid = R.id.available_balance)
	public TextView available_balance;// 可用余额
}
