/*
 * Holds one view, pl_nodivider_listview, a PullToRefreshListView looked up in the layout that
 * getRId names. Frag_invest_record has the same shape with another layout.
 */
package com.rd.yangjs.viewholder;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

import library.PullToRefreshListView;

/**
 * 标题栏加一个可上下拉的列表 (公告, 常见问题).
 */
public class Frag_news extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_news;
	}

	@ViewInject(rid = R.id.pl_nodivider_listview)
	public PullToRefreshListView pl_nodivider_listview;
}
