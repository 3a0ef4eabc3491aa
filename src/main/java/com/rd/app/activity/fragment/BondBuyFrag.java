/*
 * Runs the bond purchase flow. It reads the bond's id, remaining principal and discount rate from
 * the intent, fetches the buyer's balance, minimum and authorization through toBond, and
 * recomputes the discount and the actual payment on every edit. commit checks the input in a fixed
 * order and sends the user to authorization, to recharge, or to the purchase web page.
 * onActivityResult reloads after authorization, or opens the success page after a purchase.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.rd.app.activity.InvestSuccessAct;
import com.rd.app.activity.RechargeAct;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.bean.r.RToBondBuyBean;
import com.rd.app.bean.s.SBondDetailBean;
import com.rd.app.bean.s.SDoBondBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_invest_buy;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买债权。intent: id, bond_name, remain_money (剩余可购本金), bond_apr (折让率 %)。
 * bond/toBond.html 给可用余额、起购金额、授权状态与 session_id; 未授权先走授权页; 购买本身是
 * bond/doBond.html 网页, 返回 RESULT_OK 后转到投资成功页。实际支付 = 本金 × (1 - 折让率)。
 */
public class BondBuyFrag extends BasicFragment<Frag_invest_buy> {

	/**
	 * These request codes let onActivityResult tell which web page has returned.
	 */
	private static final int REQUEST_AUTHORIZE = 1;
	private static final int REQUEST_BUY = 2;

	private int id;
	private double remainMoney;
	private double bondApr;
	private RToBondBuyBean bean;
	/**
	 * Kept in a field so that the dialog's own click listener can dismiss it.
	 */
	private Dialog dialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Intent intent = getActivity().getIntent();
		id = intent.getIntExtra("id", 0);
		remainMoney = intent.getDoubleExtra("remain_money", 0);
		bondApr = intent.getDoubleExtra("bond_apr", 0);
		setHeader(true, "购买债权", null);
		viewHolder.invest_product_name.setText(intent.getStringExtra("bond_name"));
		viewHolder.remain_money_tv.setText(MathUtils.getNumberString(remainMoney));
		viewHolder.discount_tv.setText(MathUtils.getNumberString(bondApr) + "%");
		viewHolder.input_amount_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updatePay();
			}
		});
		viewHolder.pay_commit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commit();
			}
		});
		// Fills the discount and payment labels with the values for an amount of 0 before anything
		// is typed.
		updatePay();
		toBond();
	}

	/** 用户的购买数据 */
	private void toBond() {
		SBondDetailBean sBean = new SBondDetailBean();
		sBean.setId(id);
		NetUtils.send("bond/toBond.html", sBean, new EasyRequset(getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				// bean stays null until this call succeeds, and commit will not go on without it.
				bean = new Gson().fromJson(data.toString(), RToBondBuyBean.class);
				viewHolder.invest_tv_usemoney.setText(MathUtils.getNumberString(bean.getUse_money()));
				// A minimum of 0 or less means there is no minimum, so the hint is left as it was.
				if (bean.getMin_bond_money() > 0) {
					viewHolder.input_amount_edit.setHint("最低购买" + bean.getMin_bond_money() + getString(R.string.unit_yuan));
				}
			}
		});
	}

	private double amount() {
		try {
			// Empty or non-numeric text throws NumberFormatException, which is read here as 0, so
			// the labels show zero instead of failing.
			return Double.parseDouble(viewHolder.input_amount_edit.getText().toString().trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private double discountMoney(double amount) {
		// The discount is rounded half-up to cents. For example, 1000 at a bond_apr of 2.5 gives
		// 25.00, so the payment shows as 975.00.
		return BigDecimal.valueOf(amount * bondApr / 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	private void updatePay() {
		double amount = amount();
		double discount = discountMoney(amount);
		viewHolder.bond_discount_money.setText(MathUtils.getNumberString(discount));
		viewHolder.pay_actual_tv.setText(MathUtils.getNumberString(amount - discount));
	}

	private void commit() {
		if (bean == null) {
			AppTools.toast("数据获取失败，请检查网络");
			toBond();
			return;
		}
		// Authorization is checked before the amount, and toBond reloads the flag once the
		// authorization page returns RESULT_OK.
		if (!bean.isIsauthorize()) {
			Intent intent = new Intent();
			intent.putExtra("title", "授权");
			intent.putExtra("url", NetUtils.setWebUrl("account/authorization.html", new STokenBean()));
			ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, REQUEST_AUTHORIZE);
			return;
		}
		double amount = amount();
		if (amount <= 0) {
			AppTools.toast(getString(R.string.bond_money_hint));
			return;
		}
		if (amount > remainMoney) {
			AppTools.toast("购买本金不能超过剩余可购" + MathUtils.getNumberString(remainMoney) + getString(R.string.unit_yuan));
			return;
		}
		// 剩余不足起购金额时可一次买完
		if (bean.getMin_bond_money() > 0 && amount < bean.getMin_bond_money() && amount < remainMoney) {
			// This is reached only when the amount is under both the minimum and the remainder.
			// With a minimum of 100 and a remainder of 60, an amount of 60 passes and 50 stops
			// here.
			AppTools.toast("最低购买" + bean.getMin_bond_money() + getString(R.string.unit_yuan));
			return;
		}
		double pay = amount - discountMoney(amount);
		// The balance is compared with the discounted payment, not with the principal.
		if (pay > bean.getUse_money()) {
			dialog = dia.getHintDialog(getActivity(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					ActivityUtils.push(getActivity(), RechargeAct.class);
				}
			}, getString(R.string.balance_not_enough), true);
			dialog.show();
			return;
		}
		// The purchase itself happens on the web page; the session_id from toBond goes into its
		// URL along with the principal.
		SDoBondBean sBean = new SDoBondBean();
		sBean.setId(id);
		sBean.setMoney(amount);
		sBean.setSession_id(bean.getSession_id());
		Intent intent = new Intent();
		intent.putExtra("title", "购买债权");
		intent.putExtra("url", NetUtils.setWebUrl("bond/doBond.html", sBean));
		ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, REQUEST_BUY);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Any result other than RESULT_OK was already dropped above, so both branches act only on
		// success.
		if (requestCode == REQUEST_AUTHORIZE) {
			toBond();
		} else if (requestCode == REQUEST_BUY) {
			// The paid sum is worked out again from the amount that is in the input box now.
			double amount = amount();
			Intent intent = new Intent();
			intent.putExtra("money", String.valueOf(amount - discountMoney(amount)));
			ActivityUtils.replace(getActivity(), InvestSuccessAct.class, intent);
		}
	}
}
