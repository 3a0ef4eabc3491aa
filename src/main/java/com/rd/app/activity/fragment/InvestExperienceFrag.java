/*
 * Lets the user pick experience-fund entries from a list passed in by the calling activity, with
 * the total capped by a usable amount. bindEvent reads the from, ids, can_use and list extras,
 * marks the beans whose ids appear in the comma-separated ids, and adds their amounts to sum. It
 * then binds the adapter and an item click that toggles each bean's choose flag while keeping sum
 * within canUseMoney. When from is 1, a header action joins the chosen ids with commas and pops
 * the activity with sum and ids. initList fetches a server page, and setData merges that page into
 * the same list.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.rd.act.adapter.ExperienceAdapter;
import com.rd.app.bean.r.RExperienceBean;
import com.rd.app.bean.s.SRecordBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.framework.log.Log;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_redpacket;
import com.rd.yangjs.viewholder.Item_experience;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择体验金
 */
public class InvestExperienceFrag extends BasicFragment<Frag_redpacket> {

	private int from;
	private String selectIds;
	private int page = 1;
	private SRecordBean record;
	private ExperienceAdapter adapter;
	private ArrayList<RExperienceBean> experienceList;
	/**
	 * The upper limit for sum, read from the can_use extra; it is 0 when the extra is absent.
	 */
	private int canUseMoney;
	/**
	 * Running total of the chosen amounts. The click handler and setData keep it in step with the
	 * choose flags.
	 */
	private int sum = 0;
	/**
	 * The done handler empties and refills this builder each time it runs.
	 */
	private StringBuilder ids = new StringBuilder();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindEvent();
	}

	private void bindEvent() {
		from = getActivity().getIntent().getIntExtra("from", 0);
		selectIds = getActivity().getIntent().getStringExtra("ids");
		canUseMoney = getActivity().getIntent().getIntExtra("can_use", 0);
		experienceList = (ArrayList<RExperienceBean>) getActivity().getIntent()
				.getSerializableExtra("list");
		// A missing or empty ids extra means nothing is preselected.
		if (!TextUtils.isEmpty(selectIds)) {
			// Ids are compared as strings. For example, "3,7" becomes ["3","7"], and beans with id
			// 3 or 7 start out chosen; "3, 7" with a space would not match id 7.
			List<String> idList = Arrays.asList(selectIds.split(","));
			for (RExperienceBean bean : experienceList) {
				if (idList.contains(String.valueOf(bean.getId()))) {
					bean.setChoose(1);
					sum += bean.getAmount();
				}
			}

		}
		Log.i("redPacket", "" + experienceList.size());
		if (from == 1) {
			setHeader(true, getString(R.string.choose_experience), "完成",
					new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Emptying the builder first keeps ids from an earlier tap from being
							// appended twice.
							ids.setLength(0);
							for (RExperienceBean bean : experienceList) {
								if (bean.getChoose() == 1) {
									ids.append(bean.getId() + ",");
								}
							}
							// Removes the trailing comma, so chosen ids 3 and 7 give "3,7". With
							// nothing chosen the builder stays empty and ids is sent as an empty
							// string.
							if(ids.length()!=0){
								ids.deleteCharAt(ids.length() - 1);
							}
							Intent intent = new Intent();
							intent.putExtra("sum", sum);
							intent.putExtra("ids", ids.toString());
							
							ActivityUtils.pop(getActivity(), intent);
						}
					});
		}
		adapter = new ExperienceAdapter(getActivity(), experienceList, from);
		viewHolder.redpacket_listview.setAdapter(adapter);
		viewHolder.redpacket_listview.setMode(PullToRefreshBase.Mode.DISABLED);
		viewHolder.redpacket_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Click positions are offset by one from experienceList indices, so
						// position 1 maps to index 0.
						RExperienceBean chooseBean = experienceList
								.get(arg2 - 1);
						Item_experience tag = (Item_experience) arg1.getTag();
						// Selecting adds the amount first and backs it out if the total passes
						// canUseMoney. For example, with canUseMoney 100, sum 80 and an amount of
						// 30, sum reaches 110, the toast shows, and sum returns to 80 with choose
						// left at 0. Deselecting subtracts the amount without any check.
						if (chooseBean.getChoose() == 0) {
							sum += chooseBean.getAmount();
							if(sum>canUseMoney){
								AppTools.toast("体验金使用总额不得超过"+canUseMoney+"元");
								sum -= chooseBean.getAmount();
							}else{
								chooseBean.setChoose(1);
							}
						} else {
							chooseBean.setChoose(0);
							sum -= chooseBean.getAmount();
						}
						adapter.notifyDataSetChanged();
					}
				});
	}

	public void initList() {
		record = new SRecordBean();
		record.setPage(page);

		NetUtils.send("invest/experienceList.html", record,
				new EasyRequset(getActivity(), viewHolder.redpacket_listview) {

					@Override
					protected void onData(JSONObject data) throws JSONException {
						Gson gson = new Gson();
						List<RExperienceBean> pageList = new ArrayList<RExperienceBean>();
						JSONArray array = data.getJSONArray("experience_list");
						for (int i = 0; i < array.length(); i++) {
							RExperienceBean bean = gson.fromJson(
									array.getString(i), RExperienceBean.class);
							pageList.add(bean);
						}
						// 设置列表内容
						setData(pageList);
					}
				});
		
	}

	/**
	 * 下拉刷新 上拉加载 判断列表内容
	 * 
	 * @param list
	 */
	private void setData(List<RExperienceBean> list) {
		// An empty page changes nothing in the list; it only shows the no-data toast on page 1 or
		// the no-more-data toast on later pages.
		if (list.size() <= 0) {
			// 已无数据
			if (page == 1) {// 第一页没内容
				AppTools.toast(getString(R.string.no_data));
			} else {
				AppTools.toast(getString(R.string.no_more_data));
			}
		} else {
			if (page == 1)
				this.experienceList.clear(); // 过滤重复数据
			
				// Beans in the new page whose ids appear in selectIds start out chosen and add to
				// sum, as bindEvent does for the passed-in list.
				if(selectIds!=null){
					for(RExperienceBean bean : list){
						if(Arrays.asList(selectIds.split(",")).contains(String.valueOf(bean.getId()))){
							bean.setChoose(1);
							sum += bean.getAmount();
						}
					}
				}
				
			
			experienceList.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}

}
