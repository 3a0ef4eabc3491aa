/*
 * Lets the user pick at most one red packet for an investment and returns it to the caller. The
 * packet list, investment amount, term and any preselected id arrive as intent extras, and a
 * matching packet starts out chosen. Row clicks toggle a single choice and skip packets whose
 * minimum investment or minimum term the investment does not meet. When from is 1, a confirm
 * button writes the chosen packet's id and amount into the result intent. setData merges server
 * pages into the same list the adapter shows.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.rd.act.adapter.RedpacketAdapter;
import com.rd.app.bean.r.RRedpacketBean;
import com.rd.app.bean.s.SRecordBean;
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

public class InvestRedPacketFrag extends BasicFragment<Frag_redpacket> {

	private SRecordBean record;

	private int page = 1;

	private RedpacketAdapter adapter;

	private ArrayList<RRedpacketBean> redpacketList;

	private int from;

	/**
	 * Holds the amount of the chosen packet. Preselection and clicks set it, a deselect resets it
	 * to 0, and setData adds to it.
	 */
	private int sum = 0;

	private String selectIds;

	private String ids = "";

	private int timelimit;
	
	private double redMoney;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindEvent();

	}

	private void bindEvent() {
		from = getActivity().getIntent().getIntExtra("from", 0);
		selectIds = getActivity().getIntent().getStringExtra("ids");
		timelimit = getActivity().getIntent().getIntExtra("timelimit", 0);
		redMoney = getActivity().getIntent().getDoubleExtra("redMoney", 0);
		// This extra is required, because the size log and the adapter both dereference this list,
		// and it is the same object the adapter displays.
		redpacketList = (ArrayList<RRedpacketBean>) getActivity().getIntent().getSerializableExtra("list");
		if (!TextUtils.isEmpty(selectIds)) {// 没有 ids 时不预选
			for (RRedpacketBean entity : redpacketList) {
				// Compares the whole ids string with one packet id, so only a single id can
				// preselect here.
				if (selectIds.equals(String.valueOf(entity.getId()))) {
					entity.setChoose(1);
					sum = entity.getAmount();
				}
			}
		}
		Log.i("redPacket", "" + redpacketList.size());
		if (from == 1) {
			setHeader(true, getString(R.string.choose_redpacket), "确定", new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					for (RRedpacketBean entity : redpacketList) {
						if (entity.getChoose() == 1) {
							// Clicks keep at most one packet chosen. If none is chosen, ids keeps
							// its last value (empty at start) and sum keeps whatever the clicks
							// left.
							ids = String.valueOf(entity.getId());
							sum = entity.getAmount();
						}
					}
					Intent intent = new Intent();
					intent.putExtra("sum", sum);
					intent.putExtra("ids", ids);
					ActivityUtils.pop(getActivity(), intent);
				}
			});
		}
		adapter = new RedpacketAdapter(getActivity(), redpacketList, from,redMoney,timelimit);
		viewHolder.redpacket_listview.setAdapter(adapter);
		viewHolder.redpacket_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		viewHolder.redpacket_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions run one ahead of redpacketList indexes, so row 1 maps to packet
				// 0.
				RRedpacketBean chooseBean = redpacketList.get(position - 1);
				// For example, a packet needing a 1000 tender is ignored when redMoney is 500, and
				// one needing a 3-month term is ignored when timelimit is 1.
				if(chooseBean.getLimitTenderAmount() > redMoney) return;//最低投资额度不合格 
				if(timelimit < chooseBean.getLimitBorrowTime()) return;//借款期限不合格
				
				// Choosing a packet first clears every other one, which keeps the choice single;
				// clicking the chosen packet clears it.
				if (chooseBean.getChoose() == 0) {
					sum = chooseBean.getAmount();
					for (RRedpacketBean entity : redpacketList) {
						entity.setChoose(0);
					}
					chooseBean.setChoose(1);
					adapter.notifyDataSetChanged();
				} else {
					chooseBean.setChoose(0);
					sum = 0;
					adapter.notifyDataSetChanged();
				}
			}
			
		});

	}

	/**
	 * 访问服务器,获取红包列表
	 * 
	 */
	public void initList() {
		record = new SRecordBean();
		record.setPage(page);
		NetUtils.send("invest/redEnvelopeList.html", record, new EasyRequset(getActivity(), viewHolder.redpacket_listview) {
			@Override
			protected void onData(JSONObject datas) throws JSONException {
				Gson gson = new Gson();
				List<RRedpacketBean> redpacketList = new ArrayList<RRedpacketBean>();
				JSONArray jay = datas.getJSONArray("red_envelope_list");
				for (int i = 0; i < jay.length(); i++) {
					RRedpacketBean redPacket = gson.fromJson(jay.getString(i), RRedpacketBean.class);
					redpacketList.add(redPacket);
				}
				setData(redpacketList);
			}
		});

	}

	/**
	 * 每次刷新后重新设置值
	 * 
	 * @param list
	 */
	private void setData(List<RRedpacketBean> list) {
		if (list.size() <= 0) {
			if (page == 1) {
				AppTools.toast(getString(R.string.no_data));
			} else {
				AppTools.toast(getString(R.string.no_more_data));
			}
		} else {
			// Page 1 replaces the list and later pages append; an empty page only shows a toast.
			if (page == 1) {
				redpacketList.clear();
			}
			if (selectIds != null) {
				for (RRedpacketBean entity : list) {
					// Here selectIds is split on commas, so "12,15" marks packets 12 and 15 and
					// adds both amounts to sum.
					if (Arrays.asList(selectIds.split(",")).contains(String.valueOf(entity.getId()))) {
						entity.setChoose(1);
						sum += entity.getAmount();
					}
				}
			}
			redpacketList.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

}
