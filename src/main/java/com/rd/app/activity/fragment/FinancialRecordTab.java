/*
 * Shows the fund-flow list from account/logList.html, ten entries per page, in a pull-to-refresh
 * list. Pull-down resets page to 1 and pull-up increments it, and both then call callHttp. The
 * response handler reads page to clear the list on page 1 and append otherwise. The adapter is
 * created over mRecordList in initView and is only notified after that.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rd.act.adapter.FinancialRecordAdapter;
import com.rd.app.bean.r.RFinancialRecord;
import com.rd.app.bean.s.SRecordBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.yangjs.viewholder.Include_pull_listview;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资金流水: 每页 10 条, 下拉从第一页重新加载, 上拉加载下一页.
 */
public class FinancialRecordTab extends BasicFragment<Include_pull_listview> {
	private FinancialRecordAdapter mAdapter;
	private List<RFinancialRecord> mRecordList = new ArrayList<RFinancialRecord>();
	/**
	 * Page of the most recent request; onData reads it to choose between replacing and appending.
	 */
	private int page = 1;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onData 用到 mAdapter, 所以先 initView
		initView();
		bindEvent();
		callHttp();
	}

	private void bindEvent() {
		viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				callHttp();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// For example, after page 2 a pull-up asks for page 3, and its entries are
				// appended.
				page++;
				callHttp();
			}
		});
	}

	// 拉取资金流水
	public void callHttp() {
		SRecordBean request = new SRecordBean();
		request.setPage(page);
		request.setPagesize(10);
		// The page is read when the request is built, and the list view is passed to EasyRequset
		// together with the activity.
		NetUtils.send("account/logList.html", request, new EasyRequset(getActivity(), viewHolder.pl_listview) {

			@Override
			protected void onData(JSONObject data) throws JSONException {
				// 第一页替换原有内容, 之后的页追加
				if (page == 1) {
					// Puts the pull mode back to BOTH on a fresh first page.
					viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
					mRecordList.clear();
				}
				JSONArray array = data.getJSONArray("log_list");
				Gson gson = new Gson();
				for (int i = 0; i < array.length(); i++) {
					mRecordList.add(gson.fromJson(array.get(i).toString(), RFinancialRecord.class));
				}
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	private void initView() {
		viewHolder.pl_listview.setEmptyView(viewHolder.empty_view);
		mAdapter = new FinancialRecordAdapter(getActivity(), mRecordList);
		viewHolder.pl_listview.setAdapter(mAdapter);
	}
}
