/*
 * Shows a paged, pull-to-refresh list of entries parsed as RUpRateBean from
 * "invest/upRateList.html". Pulling down resets page to 1 and reloads, and pulling up increments
 * page and loads the next page. Each response is turned into beans and passed to setData. On page
 * 1 setData replaces the shown list, and on later pages it appends. It also marks the entries
 * whose id appears in the "ids" intent extra.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.rd.act.adapter.UpRateAdapter;
import com.rd.app.bean.r.RUpRateBean;
import com.rd.app.bean.s.SDiscount;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_redpacket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpRateFrag extends BasicFragment<Frag_redpacket> {
	/**
	 * Passed to the adapter in bindEvent; setData clears and appends to this same list object and
	 * then calls notifyDataSetChanged.
	 */
	private List<RUpRateBean> upRateList = new ArrayList<RUpRateBean>();
	private UpRateAdapter adapter; 
	private int from;
	private String id;
	private String selectIds;
	/**
	 * 1-based page index sent with each request; setData also reads it to decide between replacing
	 * and appending, and which empty-result toast to show.
	 */
	private int page = 1;
	private SDiscount record;
	private double rate = 0.0;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initList();
		bindEvent();
	}

	private void bindEvent() {
 		// Read with a default of 0 when the intent has no "from" extra, and handed to the adapter.
 		from = getActivity().getIntent().getIntExtra("from",0);
 		selectIds = getActivity().getIntent().getStringExtra("ids");
 		viewHolder.include_rl_bar.setVisibility(View.GONE);
 		adapter = new UpRateAdapter(getActivity(), upRateList, from);
		viewHolder.redpacket_listview.setAdapter(adapter);
		// BOTH enables the pull-down and pull-up gestures handled by the listener below.
		viewHolder.redpacket_listview.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.redpacket_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				page = 1;
				initList();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				// Incremented before the request, so the first pull-up after the initial load asks
				// for page 2.
				page++;
				initList();
			}
		});
	}
	
	@SuppressWarnings("unchecked")
	public void initList() {
		// A new request bean on each call, carrying the current page and a fixed page size of 10.
		record = new SDiscount();
		record.setPage(page);
		record.setPagesize(10);
		NetUtils.send("invest/upRateList.html", record, new EasyRequset(getActivity(), viewHolder.redpacket_listview) {
			@Override
			protected void onData(JSONObject json) throws JSONException {
				Gson gson = new Gson();
				// Each response is parsed on its own, and setData then merges it into the
				// adapter's list.
				List<RUpRateBean> pageList = new ArrayList<RUpRateBean>();
				JSONArray array = json.getJSONArray("up_rate_list");
				for (int i = 0; i < array.length(); i++) {
					RUpRateBean upRate = gson.fromJson(array.getString(i), RUpRateBean.class);
					pageList.add(upRate);
				}
				UpRateFrag.this.setData(pageList);
			}
		});
	}

	private void setData(List<RUpRateBean> list) {
		// Example: a pull-up to page 3 that returns no entries shows the no-more-data toast and
		// leaves the list as it was; an empty page 1 shows the no-data toast instead.
		if (list.size() <= 0){
			if(page == 1){
				AppTools.toast(getString(R.string.no_data));
			}else{
				AppTools.toast(getString(R.string.no_more_data));
			}
		}else{
			// Only page 1 clears, so pull-down replaces the list while pull-up appends to it.
			if(page == 1){
				upRateList.clear();
			}
			if(selectIds!=null){
				for (RUpRateBean bean : list) {
					// An entry is marked chosen when its id is one of the comma-separated ids in
					// the "ids" extra.
					if(Arrays.asList(selectIds.split(",")).contains(String.valueOf(bean.getId()))){
						bean.setChoose(1);
					}
				}
			}
			upRateList.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}
}
