/*
 * Shows the account totals from the RAccountBean passed in the activity intent as "AccountBean".
 * Each amount is formatted for display. When the total is non-zero, the balance and frozen shares
 * of the bar are set as rounded percentages of the total, and a timer animates the bar's progress
 * until the fragment is destroyed.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.rd.app.bean.r.RAccountBean;
import com.rd.app.utils.AppTools;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_account_total;

import java.util.Timer;
import java.util.TimerTask;

public class AccountTotalFrag extends BasicFragment<Frag_account_total> {
	private RAccountBean accountBean;
	/**
	 * Starts at 20 and rises by one with each handler message.
	 */
	private int progress = 20;
	private Timer timer = new Timer();
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			viewHolder.balance_pl.setProgress(progress++);
		};
	};

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);

		setHeader(true, getString(R.string.account_total_title),
				null);
		accountBean = (RAccountBean) getActivity().getIntent()
				.getSerializableExtra("AccountBean");
		viewHolder.balance_tv_total.setText(AppTools.doubleFormat(accountBean
				.getTotal()));
		viewHolder.balance_tv_use_balance.setText(AppTools.doubleFormat(accountBean.getUse_money()));
		viewHolder.balance_tv_freeze.setText(AppTools.doubleFormat(accountBean.getNo_use_money()));
		viewHolder.balance_tv_collection.setText(AppTools.doubleFormat(accountBean.getCollection()));
		viewHolder.balance_tv_daishou_capital.setText(AppTools.doubleFormat(accountBean
				.getCapital()));
		viewHolder.balance_tv_daishou_interest.setText(AppTools.doubleFormat(accountBean
				.getInterest()));
		// A zero total skips both percentages and the timer, so nothing is divided by zero. For
		// example, use_money 250 and total 1000 give a balance progress of 25.
		if (Double.valueOf(accountBean.getTotal()) != 0) {
			viewHolder.balance_pl
					.setBalanceProgress((int) (Math.round(Double.valueOf(accountBean
							.getUse_money())
							/ Double.valueOf(accountBean.getTotal()) * 100)));
			viewHolder.balance_pl
					.setFreezingProgress((int) (Math.round(Double.valueOf(accountBean
							.getNo_use_money())
							/ Double.valueOf(accountBean.getTotal()) * 100)));
			// Every 10 ms, until the screen is destroyed, the timer task posts to the main-thread
			// handler, which moves the bar's progress up by one, starting at 20. The view is changed
			// in the handler because TimerTask runs off the main thread.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.sendEmptyMessage(0);
				}
			}, 0, 10);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the timer thread so no further messages reach the handler after destroy.
		timer.cancel();
	}

}
