/*
 * Shows one product card on the home screen for the product type passed in through the fragment
 * arguments. onActivityCreated reads the type, sends the newest-borrow request and binds the buy
 * button. The reply is parsed with Gson into RProductBean and handed to setView, which stores it
 * in the bean field and fills the card's text views. The buy handler reads that stored bean:
 * logged-in users go to the product detail screen with its id and uuid, and others get a hint
 * dialog that leads to login.
 */
package com.rd.app.activity.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.ProductDetailAct;
import com.rd.app.bean.r.RProductBean;
import com.rd.app.bean.s.SHomeProduct;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.core.view.self.popup.GetDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Home_page_product_layout;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeProductTab extends BasicFragment<Home_page_product_layout> {
	private Dialog dialog;
	private String type;
	private RProductBean bean;

	/**
	 * Puts the type into the arguments Bundle, which onActivityCreated reads back with
	 * getArguments(). Instances need to be built here, because a fragment made with the plain
	 * constructor has no arguments to read.
	 */
	public static HomeProductTab newInstance(String type) {
		HomeProductTab f = new HomeProductTab();
		Bundle args = new Bundle();
		args.putString("type", type);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		type = getArguments().getString("type");
		requestIndex();
		Bidevent();
	}

	private void requestIndex() {
		SHomeProduct sBean = new SHomeProduct();
		sBean.setType(type);
		NetUtils.send("index/newestBorrow.html", sBean, new EasyRequset(
				getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				Gson gson = new Gson();
				RProductBean bean = gson.fromJson(data.toString(),
						RProductBean.class);
				HomeProductTab.this.setView(bean);
			}
		});

	}

	/**
	 * Stores the bean for the buy handler, then builds each label by concatenation. The limit text
	 * is the limit prefix, then the time limit, then the day unit when is_day is 1 or the month
	 * unit for any other value. For example, a time limit of 3 with is_day 0 gives the prefix,
	 * then "3", then the month string.
	 */
	public void setView(RProductBean bean) {
		this.bean = bean;
		getViewHolder().home_product_tv_name.setText(bean.getName());
		getViewHolder().home_product_tv_per.setText(bean.getApr());
		getViewHolder().home_product_tv_left.setText(bean.getLowest_account()
				+ getString(R.string.home_invest_lowest));
		String limitText = getString(R.string.home_invest_limit) + bean.getTime_limit();
		if (bean.getIs_day() == 1) {
			limitText = limitText + getString(R.string.app_day);
		} else {

			limitText = limitText + getString(R.string.app_month);
		}
		getViewHolder().home_product_tv_center.setText(limitText);
		// The cast to int truncates scales, so 45.8 shows as 45 between the scales prefix and the
		// percent suffix.
		getViewHolder().home_product_tv_right.setText(getString(R.string.home_invest_scales)+(int)bean.getScales()+getString(R.string.home_invest_per));
	}

	private void Bidevent() {
		getViewHolder().home_product_btn_buy
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// bean stays null until the first reply reaches setView, so taps made
						// before then do nothing.
						if (null == bean)
							return;
						if (MyApplication.getInstance().isLand) {
							Intent intent = new Intent();
							intent.putExtra("id", bean.getId());
							intent.putExtra("uuid", bean.getUuid());
							ActivityUtils.push(getActivity(),
									ProductDetailAct.class, intent);
						} else {
							// not logged in: offer to go to the login screen
							dialog = new GetDialog().getHintDialog(
									getActivity(), new View.OnClickListener() {
										@Override
										public void onClick(View arg0) {
											ActivityUtils.push(getActivity(),
													LoginAct.class);
											dialog.dismiss();

										}
									},
									getString(R.string.login_frist1),true);
							dialog.show();
						}
					}
				});
	}
}
