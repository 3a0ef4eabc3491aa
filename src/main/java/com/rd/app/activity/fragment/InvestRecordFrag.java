/*
 * Paged list of tender records for one item, identified by the id and uuid intent extras. The from
 * extra selects the endpoint: 0 uses index/tenderList.html and any other value uses
 * bond/tenderList.html; it is also handed to the adapter. callHttp sends the current page with a
 * page size of 10. Each reply parses tender_list, clears mInvestList on page 1, appends the
 * records and notifies the adapter, while page_total decides whether pulling up stays enabled.
 * Pull-down resets page to 1, pull-up advances it, and a failed request steps it back by one.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rd.act.adapter.InvestRecordAdapter;
import com.rd.app.bean.r.RInvestRcordBean;
import com.rd.app.bean.s.SInvestRecordBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_invest_record;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投标记录
 */
public class InvestRecordFrag extends BasicFragment<Frag_invest_record> {

	private InvestRecordAdapter mAdapter;
	private List<RInvestRcordBean> mInvestList = new ArrayList<RInvestRcordBean>();
	private Frag_invest_record this_cont;
	private int page = 1;
	private int id;

	private String uuid;
	private int from = 0;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		id = getActivity().getIntent().getIntExtra("id", 0);
		uuid = getActivity().getIntent().getStringExtra("uuid");
		from = getActivity().getIntent().getIntExtra("from", 0);
		initView();
		callHttp();
		// The reply handlers read this_cont rather than calling getViewHolder, so they depend on
		// this assignment having run first.
		this_cont = getViewHolder();

	}

	/**
	 * 网络请求中心
	 */
	private void callHttp() {
		SInvestRecordBean requestBean = new SInvestRecordBean();
		requestBean.setId(id);
		requestBean.setUuid(uuid);
		requestBean.setPage(page);
		requestBean.setPage_size(10);
		if (from == 0) {
			NetUtils.send("index/tenderList.html", requestBean,
					new EasyRequset(getActivity(),
							getViewHolder().invest_listview) {
						@Override
						protected void onData(JSONObject data)
								throws JSONException {
							Gson gson = new Gson();
							// 总页数
							int page_total = data.optInt("page_total");
							// On the last page only pull-down remains enabled, for example page 3
							// of 3; otherwise both directions stay enabled. A missing page_total
							// reads as 0 through optInt and is also treated as the last page.
							if (page >= page_total) {
								this_cont.invest_listview
										.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							} else {
								this_cont.invest_listview.setMode(PullToRefreshBase.Mode.BOTH);
							}
							JSONArray array = data.getJSONArray("tender_list");
							List<RInvestRcordBean> list = new ArrayList<RInvestRcordBean>();
							for (int i = 0; i < array.length(); i++) {
								RInvestRcordBean record = gson.fromJson(
										array.get(i).toString(),
										RInvestRcordBean.class);
								list.add(record);
							}
							if (page == 1)
								mInvestList.clear(); // 过滤重复数据
							mInvestList.addAll(list);
							mAdapter.notifyDataSetChanged();
						}

						@Override
						protected void onFail() {
							// Steps back the increment made on pull-up, so the next pull-up asks
							// for the same page again.
							page--;// 没取到的页下次再取
						}
					});
		} else {
			// Handled the same way as the branch above; only the endpoint path differs.
			NetUtils.send("bond/tenderList.html", requestBean,
					new EasyRequset(getActivity(),
							getViewHolder().invest_listview) {
						@Override
						protected void onData(JSONObject data)
								throws JSONException {
							Gson gson = new Gson();
							// 总页数
							int page_total = data.optInt("page_total");
							if (page >= page_total) {
								this_cont.invest_listview
										.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
							} else {
								this_cont.invest_listview.setMode(PullToRefreshBase.Mode.BOTH);
							}
							JSONArray array = data.getJSONArray("tender_list");
							List<RInvestRcordBean> list = new ArrayList<RInvestRcordBean>();
							for (int i = 0; i < array.length(); i++) {
								RInvestRcordBean record = gson.fromJson(
										array.get(i).toString(),
										RInvestRcordBean.class);
								list.add(record);
							}
							if (page == 1)
								mInvestList.clear(); // 过滤重复数据
							mInvestList.addAll(list);
							mAdapter.notifyDataSetChanged();
						}

						@Override
						protected void onFail() {
							page--;// 没取到的页下次再取
						}
					});
		}
	}

	private void initView() {
		setHeader(true, getString(R.string.invest_record), null);
		mAdapter = new InvestRecordAdapter(getActivity(), mInvestList, from);
		getViewHolder().invest_listview.setAdapter(mAdapter);
		// Both directions are enabled until the first reply narrows the mode through page_total.
		getViewHolder().invest_listview.setMode(PullToRefreshBase.Mode.BOTH);
		getViewHolder().invest_listview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Resetting to 1 makes the handler clear the list before it adds the fresh
						// first page.
						page = 1;
						callHttp();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// page advances before the request is sent, and steps back if it fails. The
						// handler reads it to decide between replacing and appending.
						page++;
						callHttp();
					}
				});
	}
}
