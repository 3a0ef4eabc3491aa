/*
 * Shows a paged list of flow products with pull-to-refresh in both directions. mData is the one
 * list shared with ProductListAdapter. requestHttp posts a page number with page size 10 to
 * invest/flowList.html, parses flow_list with Gson, then replaces or extends mData and notifies
 * the adapter. Tapping a row opens FlowDetailAct with that row's uuid. The adapter's stopTime runs
 * when the view is destroyed.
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
import com.rd.app.activity.FlowDetailAct;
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

public class ProductFlowListTabContent extends BasicFragment<Include_pull_listview>{
	/**
	 * This same instance is given to the adapter in initView, so it is changed in place; assigning
	 * a new list would leave the adapter showing the old one.
	 */
	private List<RInvestBean> mData=new ArrayList<RInvestBean>();
	private ProductListAdapter mAdapter;
	private Dialog dialog;
	/**
	 * Holds the last page received. Pull-down resets it to 1 and pull-up increments it before
	 * requesting; a failed request or an empty page steps it back.
	 */
	private int page=1;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		requestHttp(page);
	}
	private void requestHttp(int httppage) {
		SInvestList requestBean=new SInvestList();
		requestBean.setPage(httppage);
		requestBean.setPagesize(10);
		NetUtils.send("invest/flowList.html", requestBean,new EasyRequset(getActivity(), getViewHolder().pl_listview) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				JSONArray array = data.getJSONArray("flow_list");
				Gson gson=new Gson();
				List<RInvestBean> list=new ArrayList<RInvestBean>();
				// Clears when the server reports page 1. The check below also clears when the
				// local page is 1, so a refresh drops old rows either way.
				if(data.optInt("page")==1){
					mData.clear();
				}
				for (int i = 0; i < array.length(); i++) {
					RInvestBean bean = gson.fromJson(array.get(i).toString(),
							RInvestBean.class);
					list.add(bean);
				}
				if(page==1){
					mData.clear();
				}
				// 下拉刷新清空后重新填充，上拉加载则追加
				mData.addAll(list);
				mAdapter.notifyDataSetChanged();
				// Example: on page 3 a pull-up sets page to 4. If the response is empty, page
				// drops back to 3, so the next pull-up asks for page 4 again.
				if (list.isEmpty()) page--;
			}

			@Override
			protected void onFail() {
				page--;
			}
        });
	}

	private void initView() {
		mAdapter=new ProductListAdapter(getActivity(), mData);
		getViewHolder().pl_listview.setAdapter(mAdapter);
		getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
		getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page=1;
				requestHttp(page);
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				requestHttp(page);
			}
		});
        getViewHolder().pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				     Intent intent=new Intent();
				     // List positions are one ahead of mData indexes, so position 1 reads
				     // mData.get(0).
				     intent.putExtra("uuid", mData.get(position-1).getUuid());
					 ActivityUtils.push(getActivity(), FlowDetailAct.class,intent);
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Called when the view is destroyed and before the adapter is dropped.
		mAdapter.stopTime();
	}
}
