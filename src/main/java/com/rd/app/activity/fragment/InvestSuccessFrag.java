/*
 * Shows a success page for an investment amount passed as the "money" string extra. The done and
 * continue buttons both close the activity, while view details swaps it for the trade record
 * detail with item_id 0.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.rd.app.activity.TradeRecordDetailAct;
import com.rd.app.utils.MathUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.viewholder.Frag_success;

public class InvestSuccessFrag extends BasicFragment<Frag_success> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(false, "投资", "完成", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityUtils.pop(getActivity());

			}
		});
		initView();
		initEvent();
	}

	private void initView() {

		// This extra must be present and numeric, because Double.valueOf throws on null or
		// non-numeric text.
		String money=getActivity().getIntent().getStringExtra("money");
		Log.i("money", money);
		viewHolder.success_tv_content.setText("恭喜投资成功");
		// Shows the amount as an outflow by putting a minus sign before the MathUtils formatting.
		viewHolder.success_tv_money.setText("-"+MathUtils.getNumberString(Double.valueOf(money)));
		viewHolder.success_tv1.setText("查看详情");
		viewHolder.success_tv2.setText("继续投资");
	}

	private void initEvent() {
		viewHolder.success_tv2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same effect as the header's done button.
				ActivityUtils.pop(getActivity());
			}
		});
		viewHolder.success_tv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent_record = new Intent();
				intent_record.putExtra("item_id", 0);
				ActivityUtils.replace(getActivity(), TradeRecordDetailAct.class, intent_record);

			}
		});
	}
}
