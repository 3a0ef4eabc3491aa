/*
 * Shows invest listings sent with mortgage type 1 in a pull-to-refresh list, ten rows per page.
 * Pulling down reloads page 1 and pulling up asks for the next page. Each reply is parsed with
 * Gson into mData, the list the adapter is built over. The field page holds the last page asked
 * for, and onFail steps it back. A tap opens the product detail screen with that row's id and
 * uuid.
 */
package com.rd.app.activity.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rd.act.adapter.ProductListAdapter;
import com.rd.app.activity.ProductDetailAct;
import com.rd.app.bean.r.RInvestBean;
import com.rd.app.bean.s.SInvestList;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.viewholder.Include_pull_listview;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListCaimao extends BasicFragment<Include_pull_listview> {
	private ProductListAdapter mAdapter;

	/**
	 * Rows are added to this same list and then announced with notifyDataSetChanged; the list is
	 * never replaced by a new one.
	 */
	private List<RInvestBean> mData = new ArrayList<RInvestBean>();
	private int page = 1;
	private Dialog dialog;



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// initView must run first, because the response handler writes into mAdapter. The load
		// starts again at page 1, also when the view is made anew, so it replaces any existing rows.
		page = 1;
		requestHttp(page);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Builds the query for the given page with size 10 and mortgage type 1, and posts it to
	 * invest/investList.html. The list view goes to EasyRequset with the activity.
	 */
	private void requestHttp(int httppage) {
		SInvestList requestBean = new SInvestList();
		requestBean.setPage(httppage);
		requestBean.setPagesize(10);
		requestBean.setMortGageType(1);
		NetUtils.send("invest/investList.html", requestBean, new EasyRequset(getActivity(),
				getViewHolder().pl_listview) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				JSONArray array = data.getJSONArray("invest_list");
				Gson gson = new Gson();
				List<RInvestBean> list = new ArrayList<RInvestBean>();
				// Clearing goes by the page number in the reply, not the one asked for. A reply
				// with page 1 replaces all rows, and any other page adds to the end, so page 2
				// turns rows 1–10 into rows 1–20.
				if (data.optInt("page") == 1) {
					mData.clear();
				}
				for (int i = 0; i < array.length(); i++) {
					RInvestBean bean = gson.fromJson(array.get(i).toString(), RInvestBean.class);
					list.add(bean);
				}
				mData.addAll(list);
				mAdapter.notifyDataSetChanged();

			}

			// After a failed pull-down, page drops from 1 to 0, so the next pull-up asks for page
			// 1.
			@Override
			protected void onFail() {
				page--;// 没取到的页下次再取
			}
		});

	}

	private void initView() {
		mAdapter = new ProductListAdapter(getActivity(), mData);
		getViewHolder().pl_listview.setAdapter(mAdapter);
		getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
		getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				requestHttp(page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// page moves on before the request is sent; a request that fails steps it back,
				// so the same page is asked for again.
				page++;
				requestHttp(page);
			}
		});
		getViewHolder().pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// The clicked position is one ahead of the mData index, so position 1 opens
				// mData.get(0).
				intent.putExtra("id", mData.get(position - 1).getId());
				intent.putExtra("uuid", mData.get(position - 1).getUuid());
				ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);

			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The adapter is not reused: initView builds a new one each time the view is made.
		mAdapter.stopTime();
	}
}
