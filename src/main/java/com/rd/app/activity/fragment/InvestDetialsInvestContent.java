/*
 * Investment-detail page. initView fills the text views from a freshly constructed
 * RInvestContentBean, then requestHttp asks the repay-plan endpoint for page 1 with 10 entries.
 * Each invest_list entry in the reply is parsed into mData. The page field is not changed anywhere
 * in this class, so every reply clears mData before the entries are appended.
 */
package com.rd.app.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;

import com.google.gson.Gson;
import com.rd.app.bean.r.RInvestContentBean;
import com.rd.app.bean.s.SInvestList;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.yangjs.viewholder.Frag_invest_details_invest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestDetialsInvestContent extends
		BasicFragment<Frag_invest_details_invest> {
	private Dialog dialog;
	private int page = 1;
	private List<RInvestContentBean> mData = new ArrayList<RInvestContentBean>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		requestHttp(page);
	}

	/**
	 * 网络请求中心
	 */
	private void requestHttp(int httppage) {
		SInvestList requestBean = new SInvestList();
		requestBean.setPage(httppage);
		requestBean.setPagesize(10);
		NetUtils.send("account/repayPlan.html", requestBean, new EasyRequset(
				getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				Gson gson = new Gson();
				// optInt returns 0 when the reply has no page key, so only an explicit page of 1
				// clears here. The check on the local page field just below also clears.
				int rePageFlag = data.optInt("page");
				if (rePageFlag == 1)
					mData.clear(); // 过滤重复数据
				if (page == 1)
					mData.clear();
				// One bean per record of invest_list, as the return tab reads the same reply.
				JSONArray array = data.getJSONArray("invest_list");
				// getJSONArray throws JSONException when invest_list is missing, which ends the
				// handler after the clears but before any entry is added.
				for (int i = 0; i < array.length(); i++) {
					RInvestContentBean bean = gson.fromJson(array.get(i).toString(),
							RInvestContentBean.class);
					mData.add(bean);
				}
			}
		});
	}

	private void initView() {
		// 这里编写假数据内容
		RInvestContentBean news = new RInvestContentBean();
		// 状态
		getViewHolder().invest_status_tv.setText(news.getStatus());
		// 收益
		getViewHolder().invest_earnings_tv
				.setText(String.valueOf(news.getInterest()));
		// 投资金额
		getViewHolder().invest_sum_tv
				.setText(String.valueOf(news.getCapital()));
		// 投资时间
		getViewHolder().invest_time_tv.setText(news.getAddtime());
		// 还款方式
		getViewHolder().payment_method_tv.setText(news.getStyle());
		// 订单参考
		getViewHolder().order_reference_tv.setText(news.getProject_no());
	}
}
