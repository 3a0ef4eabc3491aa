/*
 * Holds the bond-purchase views: getRId names the layout, and each field carries the id of its
 * view, with its meaning noted beside it. input_amount_edit is the only editable view. The
 * discount and actual-pay values are plain TextViews, so whatever computes them must write them
 * there.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 购买债权页 (BondBuyFrag): 债权信息, 可用余额, 购买本金, 折让金额与实际支付。
 */
public class Frag_invest_buy extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_invest_buy;
	}

	@ViewInject(rid = R.id.invest_product_name)// 债权名称
	public TextView invest_product_name;

	@ViewInject(rid = R.id.remain_money_tv)// 剩余可购
	public TextView remain_money_tv;

	@ViewInject(rid = R.id.discount_tv)// 折让率
	public TextView discount_tv;

	@ViewInject(rid = R.id.invest_tv_usemoney)// 可用余额
	public TextView invest_tv_usemoney;

	@ViewInject(rid = R.id.input_amount_edit)// 购买本金
	public EditText input_amount_edit;

	@ViewInject(rid = R.id.bond_discount_money)// 折让金额
	public TextView bond_discount_money;

	@ViewInject(rid = R.id.pay_actual_tv)// 实际支付
	public TextView pay_actual_tv;

	@ViewInject(rid = R.id.pay_commit_btn)// 确认购买
	public Button pay_commit_btn;
}
