/*
 * Shows the user's transferable bonds as a pull-to-refresh list whose loading belongs to the
 * parent MyTransferRecordFrag. Both pull directions call its canTransferHttp, and the parent hands
 * the results back through setData. page holds the last page that brought rows, so a pull-up asks
 * for the page after it.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.rd.act.adapter.CanTransferAdapter;
import com.rd.app.bean.r.RMyTransferBean;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_transfered;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 可转让的债权列表 (债权转让的第一个标签页)。数据由 MyTransferRecordFrag.canTransferHttp 请求后经
 * setData 交来; 下拉、上拉也交给它。行内的"转让"按钮打开发起转让页。
 */
public class CanTransferTab extends BasicFragment<Frag_transfered> {

	private List<RMyTransferBean> mList = new ArrayList<RMyTransferBean>();
	private CanTransferAdapter mAdapter;
	private int page = 1;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mAdapter = new CanTransferAdapter(getActivity(), mList);
		viewHolder.invest_listview.setAdapter(mAdapter);
		viewHolder.invest_listview.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.invest_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				MyTransferRecordFrag host = host();
				if (host != null) {
					host.canTransferHttp(1);
				} else {
					// Outside that parent nothing can load, so the refresh indicator is stopped at
					// once.
					refreshView.onRefreshComplete();
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				MyTransferRecordFrag host = host();
				if (host != null) {
					host.canTransferHttp(page + 1);
				} else {
					refreshView.onRefreshComplete();
				}
			}
		});
		// Before any data arrives, the title row shows a count of 0 and a range built from zeros.
		showSummary(0, 0);
	}

	/**
	 * 第 1 页替换列表, 之后的页追加; 空的后续页只提示没有更多。
	 */
	public void setData(List<RMyTransferBean> list, int page, double aprH, double aprL) {
		// mAdapter is created in onActivityCreated, so the parent must not call this method before
		// then.
		if (page <= 1) {
			mList.clear();
			this.page = 1;
		} else if (list.isEmpty()) {
			AppTools.toast(getString(R.string.no_more_data));
		} else {
			this.page = page;
		}
		mList.addAll(list);
		// The rate range goes to the adapter along with the rows.
		mAdapter.notifyDataSetChanged(aprH, aprL);
		showSummary(aprH, aprL);
	}

	/** 标题行: 笔数与可设的折让率范围 */
	private void showSummary(double aprH, double aprL) {
		viewHolder.invest_project_tv.setText("共" + mList.size() + getString(R.string.unit_tiao));
		viewHolder.invest_amount_tv.setText(getString(R.string.transfer_discount));
		// The low rate comes first, shown as aprL%~aprH%.
		viewHolder.invest_time_tv.setText(MathUtils.getNumberString(aprL) + "%~" + MathUtils.getNumberString(aprH) + "%");
	}

	private MyTransferRecordFrag host() {
		Fragment parent = getParentFragment();
		return parent instanceof MyTransferRecordFrag ? (MyTransferRecordFrag) parent : null;
	}
}
