/*
 * Purchase screen for a product sold in shares. The share count exists only as the text of
 * input_amount_edit: copies() parses it, setCopies clamps and writes it, and the TextWatcher calls
 * update to recompute payment and expected earnings. Product data (detail) and the user's balance
 * and authorization (user) load through separate requests. commit checks, in order, that detail is
 * loaded, the user is logged in, user is loaded, the user is authorized, copies are in range and
 * the balance suffices; each failing step reloads data or opens login, authorization or recharge.
 * The purchase itself runs in a web page, and onActivityResult handles its return.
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
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.RechargeAct;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.bean.r.RFlowDetailBean;
import com.rd.app.bean.r.RToFlowInvestBean;
import com.rd.app.bean.s.SDoFlowInvestBean;
import com.rd.app.bean.s.SFlowDetailBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Do_flow_invest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 流转标详情与购买 (按份购买)。intent: uuid。invest/flowDetail.html 给产品 (每份金额、份数、利率、期限),
 * 登录后 invest/toFlowInvest.html 给可用余额、授权与 session_id; 购买是 invest/doFlowInvest.html 网页,
 * 返回 RESULT_OK 后转到投资成功页。流转标不用红包, 红包行隐藏。
 */
public class FlowDetailFrag extends BasicFragment<Do_flow_invest> {

	/**
	 * Request codes that let onActivityResult tell the authorization page from the purchase page.
	 */
	private static final int REQUEST_AUTHORIZE = 1;
	private static final int REQUEST_BUY = 2;

	private String uuid;
	/**
	 * Null until flowDetail.html answers; update, minCopies, maxCopies and commit all treat null
	 * as not loaded.
	 */
	private RFlowDetailBean detail;
	/**
	 * Null until toFlowInvest.html answers; commit reloads it instead of going on without it.
	 */
	private RToFlowInvestBean user;
	private Dialog dialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		uuid = getActivity().getIntent().getStringExtra("uuid");
		setHeader(true, "流转标", null);
		viewHolder.red_packet_item.setVisibility(View.GONE);
		viewHolder.red_packet_amount_item.setVisibility(View.GONE);
		bindEvent();
		// Runs before detail arrives, so the totals show 0 instead of staying empty.
		update();
		loadDetail();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 登录、充值回来后余额会变
		if (MyApplication.getInstance().isLand) {
			loadUser();
		} else {
			viewHolder.available_balance.setText("--");
		}
	}

	private void bindEvent() {
		viewHolder.input_amount_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				update();
			}
		});
		viewHolder.minus_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCopies(copies() - 1);
			}
		});
		viewHolder.plus_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setCopies(copies() + 1);
			}
		});
		viewHolder.use_balance_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Recharge opens only when logged in; otherwise the tap does nothing.
				if (MyApplication.getInstance().isLand) {
					ActivityUtils.push(getActivity(), RechargeAct.class);
				}
			}
		});
		viewHolder.pay_commit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commit();
			}
		});
	}

	private void loadDetail() {
		SFlowDetailBean sBean = new SFlowDetailBean();
		sBean.setUuid(uuid);
		NetUtils.send("invest/flowDetail.html", sBean, new EasyRequset(getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				detail = new Gson().fromJson(data.toString(), RFlowDetailBean.class);
				setHeader(true, detail.getName(), null);
				viewHolder.each_money.setText(MathUtils.getNumberString(detail.getEach_money()));
				viewHolder.start_copies.setText(minCopies() + " / " + detail.getTotal_copies() + "份");
				viewHolder.remain_copies.setText(detail.getRemain_copies() + "份");
				// Fills in the minimum only when the field holds 0 or nothing and shares remain.
				// Otherwise it keeps the user's entry and just refreshes the totals.
				if (copies() == 0 && detail.getRemain_copies() > 0) {
					setCopies(minCopies());
				} else {
					update();
				}
			}
		});
	}

	private void loadUser() {
		SFlowDetailBean sBean = new SFlowDetailBean();
		sBean.setUuid(uuid);
		NetUtils.send("invest/toFlowInvest.html", sBean, new EasyRequset(getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				user = new Gson().fromJson(data.toString(), RToFlowInvestBean.class);
				viewHolder.available_balance.setText(MathUtils.getNumberString(user.getUse_money()));
			}
		});
	}

	private int copies() {
		try {
			// Empty or non-numeric text counts as 0 copies.
			return Integer.parseInt(viewHolder.input_amount_edit.getText().toString().trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private int minCopies() {
		// At least 1, even when lowest_copies is 0 or negative, and 1 before detail loads.
		return detail == null ? 1 : Math.max(1, detail.getLowest_copies());
	}

	/** 剩余份数, 有单人上限时取较小者 */
	private int maxCopies() {
		if (detail == null) {
			return 0;
		}
		int max = detail.getRemain_copies();
		if (detail.getMost_copies() > 0) {
			// A most_copies of 0 or less means no per-user cap. For example, 50 remaining with a
			// cap of 20 gives 20.
			max = Math.min(max, detail.getMost_copies());
		}
		return max;
	}

	private void setCopies(int copies) {
		if (detail != null) {
			// Clamps into the range from min(minCopies, maxCopies) to maxCopies, so when fewer
			// shares remain than the minimum, the remainder itself is allowed. With minimum 5 and
			// maximum 3, both 10 and 1 become 3; with minimum 2 and maximum 50, 0 becomes 2.
			copies = Math.max(Math.min(minCopies(), maxCopies()), Math.min(copies, maxCopies()));
		}
		// Stops the count going negative when detail is missing or nothing remains.
		copies = Math.max(copies, 0);
		String text = String.valueOf(copies);
		// setText fires the TextWatcher, so update runs without an explicit call.
		viewHolder.input_amount_edit.setText(text);
		viewHolder.input_amount_edit.setSelection(text.length());
	}

	/** 实际支付与预期收益 */
	private void update() {
		int copies = copies();
		// Payment is copies × each_money; for example, 3 × 100 = 300.
		double money = detail == null ? 0 : copies * detail.getEach_money();
		viewHolder.pay_actual.setText(MathUtils.getNumberString(money));
		if (detail == null) {
			viewHolder.earning_money.setText(MathUtils.getNumberString(0));
		} else {
			// Earnings come from AppTools.calculate using rate, term, amount and repayment style;
			// the last argument is true when borrow_time_type is 1.
			viewHolder.earning_money.setText(AppTools.calculate(String.valueOf(detail.getApr()),
					String.valueOf(detail.getTime_limit()), String.valueOf(money), detail.getStyle(),
					detail.getBorrow_time_type() == 1));
		}
		viewHolder.minus_iv.setImageResource(copies > minCopies() ? R.drawable.zr_minus_clicked : R.drawable.zr_minus_unclicked);
		viewHolder.plus_iv.setImageResource(copies < maxCopies() ? R.drawable.zr_plus_clicked : R.drawable.zr_plus_unclicked);
	}

	private void commit() {
		if (detail == null) {
			AppTools.toast("数据获取失败，请检查网络");
			loadDetail();
			return;
		}
		if (!MyApplication.getInstance().isLand) {
			AppTools.toast(getString(R.string.login_frist1));
			ActivityUtils.push(getActivity(), LoginAct.class);
			return;
		}
		if (user == null) {
			AppTools.toast("数据获取失败，请检查网络");
			loadUser();
			return;
		}
		if (!user.isIsauthorize()) {
			Intent intent = new Intent();
			intent.putExtra("title", "授权");
			intent.putExtra("url", NetUtils.setWebUrl("account/authorization.html", new STokenBean()));
			ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, REQUEST_AUTHORIZE);
			return;
		}
		int copies = copies();
		// The sold-out check comes before the count checks, so a sold-out product always shows the
		// sold-out message.
		if (maxCopies() <= 0) {
			AppTools.toast(getString(R.string.sell_finish));
			return;
		}
		if (copies <= 0) {
			AppTools.toast("请输入" + getString(R.string.flow_buy_hint));
			return;
		}
		// A count below the minimum passes only when it reaches maxCopies, the same rule setCopies
		// uses for a small remainder.
		if (copies < minCopies() && copies < maxCopies()) {
			AppTools.toast("最少购买" + minCopies() + "份");
			return;
		}
		if (copies > maxCopies()) {
			AppTools.toast("最多购买" + maxCopies() + "份");
			return;
		}
		double money = copies * detail.getEach_money();
		// The dialog's button dismisses it and opens recharge.
		if (money > user.getUse_money()) {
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
		SDoFlowInvestBean sBean = new SDoFlowInvestBean();
		sBean.setUuid(uuid);
		sBean.setCopies(copies);
		sBean.setMoney(money);
		// The session_id from toFlowInvest.html goes into the web URL together with uuid, copies
		// and money.
		sBean.setSession_id(user.getSession_id());
		Intent intent = new Intent();
		intent.putExtra("title", detail.getName());
		intent.putExtra("url", NetUtils.setWebUrl("invest/doFlowInvest.html", sBean));
		ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, REQUEST_BUY);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as the user leaving the web page without an OK result,
		// changes nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_AUTHORIZE) {
			loadUser();
		} else if (requestCode == REQUEST_BUY && detail != null) {
			Intent intent = new Intent();
			// The amount is recomputed from the field at return time.
			intent.putExtra("money", String.valueOf(copies() * detail.getEach_money()));
			ActivityUtils.replace(getActivity(), InvestSuccessAct.class, intent);
		}
	}
}
