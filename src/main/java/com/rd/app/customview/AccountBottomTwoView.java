/*
 * Compound view that inflates the account shortcut layout into itself and keeps three labels for
 * later updates. The host installs one listener on every shortcut through setOnAllClickListener
 * and tells the shortcuts apart by view id. It then fills the labels with setValueList.
 */
package com.rd.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.yangjs.R;

import java.util.List;

/**
 * 我的账户快捷入口 (view_account_bottom_two): 可用余额与充值/提现, 银行卡、投资记录、资金流水、
 * 待收款、自动投标、我的优惠券。点击由宿主按 id 处理。
 */
public class AccountBottomTwoView extends LinearLayout {

	/** 所有可点的入口 */
	private static final int[] CLICK_IDS = { R.id.account_ll_recharge,
			R.id.account_ll_withdraw, R.id.account_ll_bankcard,
			R.id.account_ll_record, R.id.account_ll_fund,
			R.id.account_tv_collection, R.id.account_tv_auto,
			R.id.account_tv_discount };

	private TextView tvUseMoney;
	private TextView tvBankNum;
	private TextView tvCollection;

	public AccountBottomTwoView(Context context) {
		super(context);
		init(context);
	}

	public AccountBottomTwoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.view_account_bottom_two, this);
		tvUseMoney = (TextView) findViewById(R.id.account_tv_usemoney);
		tvBankNum = (TextView) findViewById(R.id.account_bankcard_num);
		tvCollection = (TextView) findViewById(R.id.account_tv_collection);
	}

	/** 一个监听器挂到每个入口上 */
	public void setOnAllClickListener(OnClickListener l) {
		for (int id : CLICK_IDS) {
			// Each id must exist in the inflated layout, or findViewById returns null and this
			// line throws.
			findViewById(id).setOnClickListener(l);
		}
	}

	/** 按位置赋值: 可用余额、银行卡数、待收总额 */
	public void setValueList(List<String> values) {
		// The list needs at least three entries, and a shorter list throws
		// IndexOutOfBoundsException.
		tvUseMoney.setText(values.get(0));
		tvBankNum.setText(values.get(1) + getContext().getString(R.string.unit_sheet));
		String collection = values.get(2);
		// A null or empty amount shows only the label. "1200" shows the label, a line break, then
		// 1200 followed by the yuan unit.
		if (collection == null || collection.length() == 0) {
			tvCollection.setText(R.string.account_return_money);
		} else {
			tvCollection.setText(getContext().getString(R.string.account_return_money) + "\n"
					+ collection + getContext().getString(R.string.unit_yuan));
		}
	}
}
