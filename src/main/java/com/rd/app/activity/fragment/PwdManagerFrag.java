/*
 * Shows a header and a list of three password-change rows through MoreAdapter. The rows are built
 * from string resources in setData, and init puts them into the list view.
 */
package com.rd.app.activity.fragment;

import android.content.Context;
import android.os.Bundle;

import com.rd.act.adapter.MoreAdapter;
import com.rd.app.bean.VItemBean;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_pwd_manager;

import java.util.ArrayList;
import java.util.List;

/**
 * 密码管理
 * 
 */
public class PwdManagerFrag extends BasicFragment<Frag_pwd_manager> {

	private Context context;
	private List<VItemBean> list;
	private MoreAdapter adapter;

	/**
	 * The list is made once per fragment instance and outlives the view, which is why init empties
	 * it.
	 */
	public PwdManagerFrag() {
		list = new ArrayList<VItemBean>();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, getString(R.string.bottom_tv_more), null);
		init();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	private void init() {
		// Rows are added before the adapter is built. The list is emptied first, so a view made
		// anew shows the three rows once.
		list.clear();
		setData();
		adapter = new MoreAdapter(list);
		viewHolder.pwd_manager_lv.setAdapter(adapter);
	}

	/**
	 * 加载数据
	 */
	private void setData() {
		// Only the first row has the fourth argument true, and only the last row has the fifth
		// argument true.
		list.add(new VItemBean(getString(R.string.pwd_manager_tv_update_login_pwd),null,null,true,false));
		list.add(new VItemBean(getString(R.string.pwd_manager_tv_update_pay_pwd),null,null,false,false));
		list.add(new VItemBean(getString(R.string.pwd_manager_tv_update_gesture_pwd),null,null,false,true));
	}
}
