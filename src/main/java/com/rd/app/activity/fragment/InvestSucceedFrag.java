/*
 * Confirms a finished investment by showing the invested amount as a negative figure and offering
 * ways onward. The header's complete button opens the product detail when a uuid extra exists, and
 * otherwise the bond detail, both with the same id. The continue button returns to the main tabs
 * in invest-list mode.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.app.activity.BondDetailAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.ProductDetailAct;
import com.rd.app.custom.MyApplication;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Invest_succeed;

public class InvestSucceedFrag extends BasicFragment<Invest_succeed> {
	private int id;
	private String uuid;
	private double investAmount;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(false, "投资", getString(R.string.complete), new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (uuid != null) {
					Intent intent = new Intent();
					intent.putExtra("id", id);
					// The uuid extra must be a numeric string, because anything else makes
					// parseLong throw.
					intent.putExtra("uuid", Long.parseLong(uuid));
					ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
				} else {
					Intent intent = new Intent();
					intent.putExtra("id", id);
					ActivityUtils.push(getActivity(), BondDetailAct.class, intent);
				}
			}
		});

		Intent intent = getActivity().getIntent();
		// The click handlers above read these fields, which are set here before any click can
		// happen.
		id=intent.getIntExtra("id",0);
		uuid=intent.getStringExtra("uuid");
		investAmount = intent.getDoubleExtra("invest_amount", 0);
		getViewHolder().invest_amount.setText("-"+investAmount);
		getViewHolder().continue_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//点击继续投资跳转首页并切换为投资列表状态
				MyApplication.getInstance().isProduct = true;
				ActivityUtils.push(getActivity(), MainTabAct.class);
			}
		});
		getViewHolder().look_detail_btn.setVisibility(View.GONE);
	}
}
