/*
 * Shows the account's usable balance and gates the recharge and withdraw buttons on the account
 * state. Each onResume sends a request to account/basic.html, and setView stores the response in
 * bean and shows its use_money formatted by AppTools.doubleFormat. The button listeners read that
 * stored bean, so they do nothing until the first response arrives. After that they push
 * OpenAccountAct, BankAct, RechargeAct or WithdrawAct depending on the account state. The header's
 * "记录" action pushes TradeRecordDetailAct with item_id 2.
 */
package com.rd.app.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.app.activity.BankAct;
import com.rd.app.activity.OpenAccountAct;
import com.rd.app.activity.RechargeAct;
import com.rd.app.activity.TradeRecordDetailAct;
import com.rd.app.activity.WithdrawAct;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.NetUtils;
import com.rd.app.net.QuickRequest;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_account_balance;

import java.util.Timer;

/**
 * F 账户总览
 */
@SuppressLint("HandlerLeak")
public class AccountBalanceFrag extends BasicFragment<Frag_account_balance> {
	int progress = 20;
	private Dialog dialog;
	private Timer timer;
	/**
	 * Last account response; null until the first request succeeds, and replaced after each
	 * resume.
	 */
	private RAccountBean bean;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, getString(R.string.act_balance), "记录", new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.putExtra("item_id", 2);
				ActivityUtils.push(getActivity(), TradeRecordDetailAct.class, intent);
			}
		});
		bindEvent();
	}

	private void bindEvent() {
		// 充值
		viewHolder.balance_tv_recharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (bean == null) return;// 账户信息尚未返回
				// Any real-name status other than 1 shows the hint dialog, whose confirm button
				// pushes OpenAccountAct, instead of opening the recharge screen.
				if (bean.getRealname_status()!=1) {//未实名
					// The dialog field holds whichever hint dialog was built last, and the confirm
					// listener reads it when clicked, so it dismisses that same dialog.
					dialog=dia.getHintDialog(getActivity(), new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									ActivityUtils.push(getActivity(), OpenAccountAct.class);
									dialog.dismiss();
								}
							}, getString(R.string.account_safe_tv_realname_frist),true);
					dialog.show();
				} else {
					ActivityUtils.push(getActivity(), RechargeAct.class);
				}
			}
		});
		// 提现
		viewHolder.balance_tv_withdraw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (bean == null) return;// 账户信息尚未返回
				// Checks run in order: real-name status must be 1 first, then bank_num must be
				// above zero. For example, status 1 with bank_num 0 shows the second hint dialog,
				// whose confirm button pushes BankAct.
				if (bean.getRealname_status()!=1) {
					dialog=dia.getHintDialog(getActivity(), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ActivityUtils.push(getActivity(), OpenAccountAct.class);
							dialog.dismiss();
						}
					}, getString(R.string.account_safe_tv_realname_frist),true);
					dialog.show();

				} else if (bean.getBank_num() <= 0) {
					dialog=dia.getHintDialog(getActivity(), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
								ActivityUtils.push(getActivity(), BankAct.class);
							dialog.dismiss();
						}
					}, getString(R.string.account_safe_tv_realname_second),true);
					dialog.show();
				}else {
					ActivityUtils.push(getActivity(), WithdrawAct.class);
				}

			}
		});
	}


	private void requestAccount() {
		// STokenBean is sent as the request body, and QuickRequest passes the parsed RAccountBean
		// to onDataBean.
		NetUtils.send("account/basic.html", new STokenBean(), RAccountBean.class,
				new QuickRequest<RAccountBean>(getActivity()) {
					@Override
					protected void onDataBean(RAccountBean bean) {
						setView(bean);
					}

				});
	}

	private void setView(RAccountBean bean) {
		// The bean is stored before the text is set, so the buttons act on the same data that is
		// on screen.
		this.bean = bean;
		viewHolder.balance_tv_total.setText(AppTools.doubleFormat(bean.getUse_money()));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Requesting here rather than in onActivityCreated refreshes the balance and the stored
		// bean each time the user returns from recharge, withdraw or other pushed screens.
		requestAccount();
	}

}
