/*
 * Shows the result after a withdrawal request. Once the host activity exists, it sets a header
 * whose "完成" action closes the activity, then fills the texts and amount, then wires the two
 * buttons. Both buttons pop the activity; the second first sets the shared isProduct flag.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.app.custom.MyApplication;
import com.rd.app.utils.MathUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.viewholder.Frag_success;

/**
 * 提现成功
 *
 */
public class WithdrawSuccessFrag extends BasicFragment<Frag_success> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(false, "提现", "完成", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.pop(getActivity());
			}
		});

		initView();
		initEvent();
	}

	private void initView() {
		// The extra must be a numeric string: Double.valueOf throws when it is missing or not a
		// number. For "500" the label shows "-" followed by the formatted 500.
		String money = getActivity().getIntent().getStringExtra("money");
		viewHolder.success_tv_content.setText("提现申请成功，1个工作日到账");
		viewHolder.success_tv_money.setText("-"+MathUtils.getNumberString(Double.valueOf(money)));
		viewHolder.success_tv1.setText("账户余额");
		viewHolder.success_tv2.setText("  去投资  ");
	}

	private void initEvent() {
		viewHolder.success_tv1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivityUtils.pop(getActivity());
			}
		});

		viewHolder.success_tv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Set before popping, so the flag on the application instance is already true when
				// the activity finishes.
				MyApplication.getInstance().isProduct = true;
				ActivityUtils.pop(getActivity(), new Intent());
			}
		});
	}
}
