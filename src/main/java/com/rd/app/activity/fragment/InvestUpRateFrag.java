/*
 * Lets the user pick at most one interest-rate coupon and returns its rate and id to the caller.
 * The coupon list and any preselected id come from intent extras, where id 0 means none, and the
 * matching coupon starts out chosen. Row clicks toggle a single choice with no eligibility checks.
 * When from is 1, a confirm button returns the first chosen coupon. setData merges server pages
 * into the list the adapter shows.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.rd.act.adapter.UpRateAdapter;
import com.rd.app.bean.r.RUpRateBean;
import com.rd.app.bean.s.SRecordBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_redpacket;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestUpRateFrag extends BasicFragment<Frag_redpacket> {

	private SRecordBean record;

	private int page = 1;

	private UpRateAdapter adapter;

	private ArrayList<RUpRateBean> upRateList;

	private int from;

	private long selectId;

	 /**
	  * These are the result values. They stay 0 when confirm runs with nothing chosen, or keep the
	  * values of an earlier confirm.
	  */
	 private double rate=0d;
	 
	 private long id;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindEvent();

	}

	private void bindEvent() {
		from = getActivity().getIntent().getIntExtra("from", 0);
		selectId = getActivity().getIntent().getLongExtra("id", 0);
		// This extra is required, because the loop and the adapter use this list directly, so rows
		// and choices share one object.
		upRateList = (ArrayList<RUpRateBean>) getActivity().getIntent().getSerializableExtra("list");
		if (selectId!=0) {
			for (RUpRateBean entity : upRateList) {
				if (selectId ==entity.getId()) {
					entity.setChoose(1);
				}
			}
		}
		if (from == 1) {
			setHeader(true, getString(R.string.choose_uprate), "确定", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					for (RUpRateBean entity : upRateList) {
						if (entity.getChoose() == 1) {
							rate = entity.getUp_apr();
							id=entity.getId();
							// Stops at the first chosen coupon; clicks keep at most one chosen.
							break;
						}
					}
					Intent intent = new Intent();
					intent.putExtra("rate", rate);
					intent.putExtra("id", id);
					ActivityUtils.pop(getActivity(), intent);
				}
			});
		}
		adapter = new UpRateAdapter(getActivity(), upRateList, from);
		viewHolder.redpacket_listview.setAdapter(adapter);
		viewHolder.redpacket_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		viewHolder.redpacket_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions run one ahead of list indexes, so row 1 is coupon 0.
				int choose = upRateList.get(position - 1).getChoose();
				if (choose == 0) {
					// Clears all coupons before marking one, so choosing a second coupon drops the
					// first.
					for (RUpRateBean entity : upRateList) {
						entity.setChoose(0);
					}
					upRateList.get(position - 1).setChoose(1);
				} else {
					upRateList.get(position - 1).setChoose(0);
				}
				adapter.notifyDataSetChanged();
			}
		});

	}

	/**
	 * 访问服务器,获取加息列表
	 * 
	 */
	public void initList() {
		record = new SRecordBean();
		record.setPage(page);
		NetUtils.send("invest/upRateList.html", record, new EasyRequset(getActivity(), viewHolder.redpacket_listview) {
			@Override
			protected void onData(JSONObject datas) throws JSONException {
				Gson gson = new Gson();
				List<RUpRateBean> pageList = new ArrayList<RUpRateBean>();
				JSONArray jay = datas.getJSONArray("up_rate_list");
				for (int i = 0; i < jay.length(); i++) {
					RUpRateBean upRate = gson.fromJson(jay.getString(i), RUpRateBean.class);
					pageList.add(upRate);
				}
				setData(pageList);
			}
		});

	}

	/**
	 * 每次刷新后重新设置值
	 * 
	 * @param list
	 */
	private void setData(List<RUpRateBean> list) {
		if (list.size() <= 0) {
			if (page == 1) {
				AppTools.toast(getString(R.string.no_data));
			} else {
				AppTools.toast(getString(R.string.no_more_data));
			}
		} else {
			// Page 1 replaces the list and later pages append; an empty page only shows a toast.
			if (page == 1) {
				upRateList.clear();
			}
			upRateList.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}
}
