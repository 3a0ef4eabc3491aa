/*
 * Shows withdrawal records in a pull-to-refresh list loaded from account/cashLogList.html, ten per
 * request. initView binds the adapter to mCashList and maps pull-down to refresh and pull-up to
 * loadMore. callHttp, refresh and loadMore each set page before calling request. When the response
 * arrives, onData reads page to decide whether to replace the list or append to it. Records load
 * on creation only when the arguments carry type 1; otherwise callHttp must be called from
 * outside.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rd.act.adapter.CashRecordAdapter;
import com.rd.app.bean.r.RCashRecordBean;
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
 * 提现记录的标签页内容
 * 
 */
public class CashRecordTabContent extends BasicFragment<Include_pull_listview> {
	/** 提现记录 */

	private List<RCashRecordBean> mCashList = new ArrayList<RCashRecordBean>();
	/**
	 * Built in initView over mCashList, so onData only changes that list and notifies the adapter.
	 */
	private CashRecordAdapter mAdapter;
	/**
	 * Page of the latest request, read by onData when the answer arrives.
	 */
	private int page = 1;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Must run before any request, because onData calls mAdapter.notifyDataSetChanged.
		initView();
		// type 1 时打开的是提现页, 只有这时才在创建时加载
		if (getArguments() != null && getArguments().getInt("type") == 1) {
			callHttp();
		}
	}

	/** 从第一页加载 (切换到本页时由 TradeRecordDetailFrag 调用) */
	public void callHttp() {
		page = 1;
		request();
	}

	private void request() {
		SRecordBean recordBean = new SRecordBean();
		recordBean.setPage(page);
		recordBean.setPagesize(10);

		NetUtils.send("account/cashLogList.html", recordBean, new EasyRequset(getActivity(), getViewHolder().pl_listview) {

			@Override
			protected void onData(JSONObject data) throws JSONException {
				// Each element is turned back into a JSON string and parsed by Gson into an
				// RCashRecordBean.
				JSONArray array = data.getJSONArray("cash_log_list");
				Gson gson = new Gson();
				List<RCashRecordBean> list = new ArrayList<RCashRecordBean>();
				for (int i = 0; i < array.length(); i++) {
					RCashRecordBean bean = gson.fromJson(array.get(i).toString(), RCashRecordBean.class);
					list.add(bean);
				}

				// Page 1 drops everything loaded so far and resets the pull mode. For example, a
				// pull-down after three pages leaves only the fresh ten records.
				if (page == 1) {
					mCashList.clear();
					getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
				}
				mCashList.addAll(list);

				mAdapter.notifyDataSetChanged();
			}
		});
	}

	/** 显示刷新画面 */
	private void refresh() {
		page = 1;
		request();
	}

	/** 加载更多 */
	private void loadMore() {
		// Increments before requesting, so a pull-up after page 2 asks for page 3, which onData
		// appends.
		page++;
		request();
	}

	private void initView() {
		mAdapter = new CashRecordAdapter(getActivity(), mCashList);
		getViewHolder().pl_listview.setAdapter(mAdapter);
		getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
		getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				refresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadMore();
			}
		});
		getViewHolder().pl_listview.setEmptyView(getViewHolder().empty_view);
	}

}
