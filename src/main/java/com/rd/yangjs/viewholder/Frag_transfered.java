/*
 * Exposes the frag_transfered layout as a title bar RelativeLayout, three TextViews and a
 * pull-to-refresh list, each tied to its view id by @ViewInject, with getRId naming the layout.
 */
package com.rd.yangjs.viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

import library.PullToRefreshListView;

public class Frag_transfered extends AbstractViewHolder {

	@ViewInject(rid = R.id.title_bar_rl)
	public RelativeLayout title_bar_rl;
	@ViewInject(rid = R.id.invest_project_tv)
	public TextView invest_project_tv;
	@ViewInject(rid = R.id.invest_amount_tv)
	public TextView invest_amount_tv;
	@ViewInject(rid = R.id.invest_time_tv)
	public TextView invest_time_tv;

	/**
	 * Typed as the library PullToRefreshListView, not a plain ListView.
	 */
	@ViewInject(rid = R.id.invest_listview)
	public PullToRefreshListView invest_listview;

	


	@Override
	public final int getRId() {
		return R.layout.frag_transfered;
	}

}
