/*
 * Shows a paged, pull-to-refresh list of recharge records inside a tab. Pull-down reloads page 1
 * and pull-up requests the next page. Each response is parsed into record beans and appended to
 * mRechargeList, the list the adapter was built on, so notifying the adapter redraws the rows. A
 * page-1 response replaces the list instead of extending it.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rd.act.adapter.RechargeRecordAdapter;
import com.rd.app.bean.r.RRechargeRecord;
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
 * 充值记录的标签页内容
 * 
 */
public class RechargeTabContent extends BasicFragment<Include_pull_listview> {
	/** 充值记录 */

	private List<RRechargeRecord> mRechargeList = new ArrayList<RRechargeRecord>();
	private RechargeRecordAdapter mAdapter;
	/**
	 * Next page to request; refresh resets it to 1 and loadMore increments it.
	 */
	private int page = 1;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// 只初始化第一个tab的页面
		if (getArguments().getInt("type") == 0) {
			callHttp(page);
		}
	}

	public void callHttp(int page) {
		SRecordBean recordBean = new SRecordBean();
		recordBean.setPage(page);

		NetUtils.send("account/rechargeLogList.html", recordBean, new EasyRequset(getActivity(), getViewHolder().pl_listview) {

			@Override
			protected void onData(JSONObject data) throws JSONException {
				JSONArray array = data.getJSONArray("recharge_log_list");
				Gson gson = new Gson();
				List<RRechargeRecord> list = new ArrayList<RRechargeRecord>();
				for (int i = 0; i < array.length(); i++) {
					RRechargeRecord bean = gson.fromJson(array.get(i).toString(), RRechargeRecord.class);
					list.add(bean);
				}

				// Here page is the callHttp parameter, not the field; a page-1 response clears the
				// old rows so a refresh does not duplicate them.
				if (page == 1) {
					mRechargeList.clear();
					getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
				}
				mRechargeList.addAll(list);

				mAdapter.notifyDataSetChanged();
			}
		});
	}

	/** 显示刷新画面 */
	private void refresh() {
		page = 1;
		callHttp(page);

	}

	/** 加载更多 */
	private void loadMore() {
		page++;
		callHttp(page);

	}

	private void initView() {
		// The adapter keeps mRechargeList itself, so later clear and addAll calls change what it
		// shows.
		mAdapter = new RechargeRecordAdapter(getActivity(), mRechargeList);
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
