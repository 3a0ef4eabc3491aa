/*
 * Lists sold transfer bonds in a pull-to-refresh list that loads page by page. callHttp sends the
 * page to the sold-bond endpoint, and onData decodes each element of sold_bond_list with Gson. It
 * empties mTransferList on a page-1 response, appends the rest and tells the adapter to redraw.
 * The refresh listener resets page to 1 on pull-down and increments it on pull-up, so later pages
 * extend the list.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rd.act.adapter.TransferedAdapter;
import com.rd.app.bean.r.RTransferedBean;
import com.rd.app.bean.s.SCanTransferBean;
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
 * 已转出的债权列表
 * 
 */
public class TransferedTab extends BasicFragment<Include_pull_listview> {

	private List<RTransferedBean> mTransferList = new ArrayList<RTransferedBean>();
	private TransferedAdapter mAdapter;
	/**
	 * Page counter shared by the first load and the refresh listener.
	 */
	private int page = 1;

	public static TransferedTab newInstance() {
		return new TransferedTab();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The adapter is created in initView before the first request so onData can notify it.
		initView();
		callHttp(page);
	}

	private void callHttp(final int page) {
		SCanTransferBean sBean = new SCanTransferBean();
		sBean.setPage(page);
		NetUtils.send("bond/soldBondList.html", sBean, new EasyRequset(getActivity(),viewHolder.pl_listview) {

			@Override
			protected void onData(JSONObject data) throws JSONException {
				Gson gson = new Gson();
				JSONArray array = data.getJSONArray("sold_bond_list");
				List<RTransferedBean> list = new ArrayList<RTransferedBean>();
				for (int i = 0; i < array.length(); i++) {
					RTransferedBean bean = gson.fromJson(array.get(i).toString(), RTransferedBean.class);
					list.add(bean);
				}
				// Page 1 in the response starts the list over; e.g. after pulls up to page 3, a
				// pull-down fetches page 1 and drops pages 2 and 3.
				if (data.getInt("page") == 1) {
					mTransferList.clear();
				}
				mTransferList.addAll(list);

				mAdapter.notifyDataSetChanged();

			}

		});
	}

	private void initView() {
		mAdapter = new TransferedAdapter(getActivity(), mTransferList);
		getViewHolder().pl_listview.setAdapter(mAdapter);
		getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
		getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				callHttp(page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Requests the next page, e.g. 2 right after the initial load.
				page++;
				callHttp(page);
			}
		});

		getViewHolder().pl_listview.setEmptyView(viewHolder.empty_view);
	}

	/**
	 * Swaps in the given items while keeping the list instance the adapter holds.
	 */
	public void notifyDataSetChanged(List<RTransferedBean> list) {
		mTransferList.clear();
		mTransferList.addAll(list);
		mAdapter.notifyDataSetChanged();
	}

}
