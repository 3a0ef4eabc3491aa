/*
 * Lists experience items ten per page from invest/experienceList.html; pulling down reloads page 1
 * and pulling up fetches the next page. When launched with a from extra of 1 it works as a picker:
 * a header action totals the amounts of items marked chosen and returns them with their
 * comma-joined ids. Otherwise the header bar is hidden. Ids passed in the ids extra are marked
 * chosen as each page arrives, before the page is added to the list.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.rd.act.adapter.ExperienceAdapter;
import com.rd.app.bean.r.RExperienceBean;
import com.rd.app.bean.s.SDiscount;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_redpacket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExperienceFrag extends BasicFragment<Frag_redpacket> {
	private SDiscount record;
	private List<RExperienceBean> experienceList = new ArrayList<RExperienceBean>();
	private ExperienceAdapter adapter;
	/**
	 * 1-based page number shared by the request and setData, which uses it to decide between
	 * replacing and appending.
	 */
	private int page = 1;
	private int from;
	private double sum=0;
	private StringBuilder ids;
	private String selectIds;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initList();
		bindEvent();
	}

	private void bindEvent() {
		from = getActivity().getIntent().getIntExtra("from", 0);
		selectIds = getActivity().getIntent().getStringExtra("ids");
		if (from == 1) {
			setHeader(true, getString(R.string.choose_redpacket), "完成", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					for (RExperienceBean bean : experienceList) {
						if(bean.getChoose()==1){
							sum=sum+bean.getAmount();
							if(ids==null){
								ids=new StringBuilder();
							}
							// Example: chosen items with ids 3 and 7 and amounts 10 and 5 build
							// "3,7,". The trailing comma is removed below, so the result carries
							// ids "3,7" and sum 15.0.
							ids=ids.append(bean.getId()).append(",");
						}
					}
					// ids stays null when nothing is chosen, so the screen closes with no result
					// data.
					if(ids!=null){
						ids.deleteCharAt(ids.length()-1);
						Intent data=new Intent();
						data.putExtra("sum", sum);
						data.putExtra("ids", ids.toString());
						ActivityUtils.pop(getActivity(), data);
					}else{
						ActivityUtils.pop(getActivity());
					}
				}
			});
		} else {
			viewHolder.include_rl_bar.setVisibility(View.GONE);
		}
		adapter = new ExperienceAdapter(getActivity(), experienceList, from);
		viewHolder.redpacket_listview.setAdapter(adapter);
		viewHolder.redpacket_listview.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.redpacket_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				page=1;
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
		NetUtils.send("invest/experienceList.html", record, new EasyRequset(getActivity(), viewHolder.redpacket_listview) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				Gson gson = new Gson();
				// setData merges this page into the adapter's list.
				List<RExperienceBean> pageList = new ArrayList<RExperienceBean>();
				JSONArray array = data.getJSONArray("experience_list");
				for (int i = 0; i < array.length(); i++) {
					// Each array element is read back as a JSON string and mapped by Gson onto
					// RExperienceBean.
					RExperienceBean bean = gson.fromJson(array.getString(i), RExperienceBean.class);
					pageList.add(bean);
				}
				setData(pageList);
			}
		});
	}

	private void setData(List<RExperienceBean> list) {
		if (list.size() > 0) {
			// Page 1 replaces the list; later pages are appended.
			if (page == 1) {
				experienceList.clear();
			}
			if(selectIds!=null){
				for (RExperienceBean bean : list) {
					// Items whose id is one of the comma-separated ids extra are pre-marked as chosen.
					if(Arrays.asList(selectIds.split(",")).contains(String.valueOf(bean.getId()))){
						bean.setChoose(1);
					}
				}
			}
			experienceList.addAll(list);
			adapter.notifyDataSetChanged();
		} else {
			// An empty page leaves the list unchanged and only shows a toast: no data on page 1,
			// no more data after it.
			if (page == 1) {
				AppTools.toast(getString(R.string.no_data));
			} else {
				AppTools.toast(getString(R.string.no_more_data));
			}
		}
	}

}
