/*
 * Loads the auto-investment log once, when the activity is created: it sets the header, binds an
 * adapter to a shared list, then requests page 1 and appends every returned record. There is no
 * paging or pull-to-refresh here, so only the first page the server returns is ever shown.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.rd.act.adapter.AutoRecordAdapter;
import com.rd.app.bean.r.RAutoRecordBean;
import com.rd.app.bean.s.SRecordBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_invest_record;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动投资Frag
 *
 */
public class MyAutoRecordFrag extends BasicFragment<Frag_invest_record> {
	private int id;
	private List<RAutoRecordBean> mAutoList = new ArrayList<RAutoRecordBean>();
	private AutoRecordAdapter mAdapter;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		id = getActivity().getIntent().getIntExtra("id", 0);
		// initView must run before callHttp, because the response handler notifies mAdapter, and
		// that adapter exists only after initView.
		initView();
		callHttp();
	}
	private void callHttp() {
		SRecordBean requestBean = new SRecordBean();
		requestBean.setPage(1);
		NetUtils.send("invest/myAutoLog.html", requestBean, new EasyRequset(getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				Gson gson = new Gson();
				JSONArray array = data.getJSONArray("list");
				for(int i = 0;i < array.length();i ++) {
					// Each array element is turned back into JSON text and parsed by Gson into a
					// record bean, preserving the server's order.
					RAutoRecordBean record = gson.fromJson(array.get(i).toString(), RAutoRecordBean.class);
					mAutoList.add(record);
				}
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	private void initView() {
		setHeader(true, getString(R.string.tender_auto_record), null);
		mAdapter = new AutoRecordAdapter(getActivity(), mAutoList);
		getViewHolder().invest_listview.setAdapter(mAdapter);
	}
}
