/*
 * Holds the recharge views: one editable amount with its clear icon, two balance TextViews and the
 * submit button, each labelled beside it. The fields come before getRId; field order has no
 * effect, since every tag names its own id.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 充值
 */
public class Frag_recharge extends AbstractViewHolder {

	@ViewInject(rid = R.id.recharge_tv_usemoney)
	public TextView recharge_tv_usemoney;//可用余额
	@ViewInject(rid = R.id.recharge_et_money)
	public EditText recharge_et_money;//充值金额
	@ViewInject(rid = R.id.recharge_iv_clear_money)
	public ImageView recharge_iv_clear_money;//清空金额
	@ViewInject(rid = R.id.recharge_tv_usemoney2)
	public TextView recharge_tv_usemoney2;//充值后余额
	@ViewInject(rid = R.id.recharge_btn_recharge)
	public Button recharge_btn_recharge;//充值

	@Override
	public int getRId() {
		return R.layout.frag_recharge;
	}

}
