/*
 * Holds one view, invest_listview, a PullToRefreshListView from the library package, tagged with
 * its id in the layout that getRId names.
 */
package com.rd.yangjs.viewholder;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

import library.PullToRefreshListView;

/**
 * 标题栏 + 可上下拉的记录列表 (投标记录, 自动投标记录)
 */
public class Frag_invest_record extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_invest_record;
	}

	@ViewInject(rid = R.id.invest_listview)
	public PullToRefreshListView invest_listview;
}
