/*
 * Shows the bid records of one bond in a pull list. It reads the bond id from the hosting
 * activity's intent, binds an adapter to a list it owns, then asks "bond/tenderList.html" for page
 * 1 and appends the returned records to that same list. The adapter and the request share
 * mInvestList, so the adapter must exist before callHttp runs.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.rd.act.adapter.InvestRecordAdapter;
import com.rd.app.bean.r.RInvestRcordBean;
import com.rd.app.bean.s.SInvestRecordBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.yangjs.viewholder.Include_pull_listview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestRecordTab  extends BasicFragment<Include_pull_listview>{

	
	
	
	private int id;
	private InvestRecordAdapter mAdapter;
	/**
	 * The adapter receives this same list object, so adding to it and then calling
	 * notifyDataSetChanged is how rows appear.
	 */
	private List<RInvestRcordBean> mInvestList=new ArrayList<RInvestRcordBean>();
	
	
	public static InvestRecordTab newInstance(int id) {
		InvestRecordTab fragment = new InvestRecordTab();
		Bundle bundle = new Bundle();
		bundle.putInt("id", id);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 用这个方法使得Fragment里面的控件已经被创建
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This is read from the activity intent, not from the arguments that newInstance stores; a
		// missing extra gives 0.
		id=getActivity().getIntent().getIntExtra("id", 0);
		mAdapter = new InvestRecordAdapter(getActivity(), mInvestList, 0); getViewHolder().pl_listview.setAdapter(mAdapter);
		callHttp();
	}
	
	private void callHttp(){
		SInvestRecordBean sInvestRecordBean=new SInvestRecordBean();
		sInvestRecordBean.setId(id);
		sInvestRecordBean.setPage(1);
		NetUtils.send("bond/tenderList.html", sInvestRecordBean, new EasyRequset(getActivity()) {
			
			@Override
			protected void onData(JSONObject datas) throws JSONException {
				Gson gson=new Gson();
				JSONArray jay= datas.getJSONArray("tender_list");
				List<RInvestRcordBean> mRInvestRcordBeans = new ArrayList<RInvestRcordBean>();
				for(int i=0;i<jay.length();i++){
					// Each array element is turned back into a JSON string and parsed by Gson, so
					// its fields map by name onto RInvestRcordBean.
					RInvestRcordBean mRInvestRcordBean=gson.fromJson(jay.get(i).toString(), RInvestRcordBean.class);
					mRInvestRcordBeans.add(mRInvestRcordBean);
				}
				mInvestList.addAll(mRInvestRcordBeans);
				mAdapter.notifyDataSetChanged();
			}
		});
	}

	
	

}
