/*
 * Return-detail page. initView fills the summary text views from a fresh RReturnContentBean and
 * attaches a BackMoneyListAdapter over mData. requestHttp then fetches page 1, with 10 entries per
 * page, from the repay-plan endpoint. The reply's invest_list entries are parsed into a temporary
 * list, mData is cleared when the reply page or the local page is 1, and the list is appended
 * before the adapter is notified. initView has to run before the request, because onData calls
 * notifyDataSetChanged on mAdapter.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.rd.act.adapter.BackMoneyListAdapter;
import com.rd.app.bean.r.RReturnContentBean;
import com.rd.app.bean.s.SInvestList;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.yangjs.viewholder.Frag_invest_details_return;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestDetialsReturnContent extends
		BasicFragment<Frag_invest_details_return> {

	private BackMoneyListAdapter mAdapter;
	private List<RReturnContentBean> mData = new ArrayList<RReturnContentBean>();
	private int page = 1;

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
				JSONArray array = data.getJSONArray("invest_list");
				Gson gson = new Gson();
				// Entries are parsed into a separate list first, so a JSONException part-way
				// through the loop adds none of them to mData.
				List<RReturnContentBean> list = new ArrayList<RReturnContentBean>();
				int rePageFlag = data.optInt("page");
				if (rePageFlag == 1)
					mData.clear(); // 过滤重复数据
				for (int i = 0; i < array.length(); i++) {
					RReturnContentBean bean = gson.fromJson(array.get(i)
							.toString(), RReturnContentBean.class);
					list.add(bean);
				}
				if (page == 1)
					mData.clear();
				mData.addAll(list);
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	private void initView() {
		// 这里编写假数据内容
		RReturnContentBean news = new RReturnContentBean();
		// 已返现现金
		getViewHolder().return_money_tv.setText(String.valueOf(news.getRmoney()));
		// 预计回现日期
		getViewHolder().return_time_tv.setText(news.getTime_next());
		// 总期数
		getViewHolder().total_period_tv.setText(news.getNper());
		// 已返期数
		getViewHolder().already_return_tv.setText(news.getBack_per());
		// The adapter shares the mData list itself, so clear, addAll and notify in onData refresh
		// the list without a new adapter.
		mAdapter = new BackMoneyListAdapter(getActivity(), mData);
		getViewHolder().return_money_lv.setAdapter(mAdapter);
	}
}
