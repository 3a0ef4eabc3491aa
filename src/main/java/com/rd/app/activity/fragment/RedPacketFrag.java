/*
 * Lists red packets from the server in pages of 10 and, when the intent extra from equals 1, lets
 * the user pick some and return them. The intent extras ids and redMoney carry the caller's
 * earlier choice; packets with matching ids are pre-marked as chosen and their amounts summed into
 * sum. The header's done button joins the chosen ids with commas and pops the activity with ids
 * and sum. Pull-down resets to page 1 and pull-up asks for the next page, both through initList
 * and setData.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.rd.act.adapter.RedpacketAdapter;
import com.rd.app.bean.r.RRedpacketBean;
import com.rd.app.bean.s.SDiscount;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.framework.log.Log;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_redpacket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* 红包列表 */
public class RedPacketFrag extends BasicFragment<Frag_redpacket> {

	private List<RRedpacketBean> redpacketList = new ArrayList<RRedpacketBean>();
	private RedpacketAdapter adapter;
	private int page = 1;
	private SDiscount record;
	private String selectIds;
	private double redMoney;
	private double sum = 0;
	private int from;
	/**
	 * Built on the first chosen packet; stays null when nothing is chosen.
	 */
	private StringBuilder ids;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initList();
		bindEvent();
	}

	private void bindEvent() {
		from = getActivity().getIntent().getIntExtra("from", 0);
		Log.i("RedPacketFrag", "from:" + from);
		selectIds = getActivity().getIntent().getStringExtra("ids");
		redMoney = getActivity().getIntent().getDoubleExtra("redMoney", 0);
		// Any other from value hides the header bar, so the list is view-only with no way to
		// return a choice.
		if (from == 1) {
			RedPacketFrag.this.setHeader(true, getString(R.string.choose_redpacket), "完成", new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					for (RRedpacketBean bean : redpacketList) {
						if (bean.getChoose() == 1) {
							if (ids == null) {
								ids = new StringBuilder();
							}
							ids = ids.append(bean.getId()).append(",");
						}
					}
					if (ids != null) {
						// Drops the trailing comma: chosen ids 3 and 7 give "3,7," and then "3,7".
						ids.deleteCharAt(ids.length() - 1);
						Intent data = new Intent();
						data.putExtra("sum", sum);
						data.putExtra("ids", ids.toString());
						// 可抵扣红包的总额
						ActivityUtils.pop(RedPacketFrag.this.getActivity(), data);
					} else {
						// With nothing chosen, the caller still gets an empty ids string and the
						// current sum.
						Intent data = new Intent();
						data.putExtra("ids", "");
						data.putExtra("sum", sum);
						ActivityUtils.pop(RedPacketFrag.this.getActivity(), data);
					}
				}
			});
		} else {
			viewHolder.include_rl_bar.setVisibility(View.GONE);
		}

		adapter = new RedpacketAdapter(getActivity(), redpacketList,from);
		viewHolder.redpacket_listview.setAdapter(adapter);
		viewHolder.redpacket_listview.setMode(PullToRefreshBase.Mode.BOTH);
		// 设置下拉刷新监听
		viewHolder.redpacket_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				page = 1;
				initList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				page++;
				initList();
			}
		});
	}

	public void initList() {
		record = new SDiscount();
		record.setPage(page);
		record.setPagesize(10);
		// 取出红包数据
		NetUtils.send("invest/redEnvelopeList.html", record, new EasyRequset(getActivity(), viewHolder.redpacket_listview) {

			@Override
			protected void onData(JSONObject data) throws JSONException {
				Gson gson = new Gson();
				// This local list shadows the field; setData merges it into the field that the
				// adapter shows.
				List<RRedpacketBean> redpacketList = new ArrayList<RRedpacketBean>();
				JSONArray array = data.getJSONArray("red_envelope_list");
				for (int i = 0; i < array.length(); i++) {
					RRedpacketBean rRedpacketBean = gson.fromJson(array.getString(i), RRedpacketBean.class);
					redpacketList.add(rRedpacketBean);
				}
				setData(redpacketList);
			}
		});
	}

	private void setData(List<RRedpacketBean> redpacketList) {
		// An empty page leaves the shown list unchanged and only shows a toast: no data on page 1,
		// no more data on later pages.
		if (redpacketList.size() <= 0) {
			if (page == 1) {
				AppTools.toast(getString(R.string.no_data));
			} else {
				AppTools.toast(getString(R.string.no_more_data));
			}
		} else {
			if (page == 1) {
				this.redpacketList.clear();
			}
			if (selectIds != null) {
				for (RRedpacketBean rRedpacketBean : redpacketList) {
					// Ids are compared as strings. With selectIds "3,7", a packet with id 3 and
					// amount 10 is marked chosen and adds 10 to sum, while a packet with id 5 is
					// left alone.
					if (Arrays.asList(selectIds.split(",")).contains(String.valueOf(rRedpacketBean.getId()))) {
						rRedpacketBean.setChoose(1);
						sum += rRedpacketBean.getAmount();
					}
				}
			}
			this.redpacketList.addAll(redpacketList);
			adapter.notifyDataSetChanged();
		}
	}
}
