/*
 * Wraps the include_pull_listview layout as a PullToRefreshListView plus three empty_ views, a
 * RelativeLayout, an ImageView and a TextView. Each is bound to its id through @ViewInject.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

import library.PullToRefreshListView;

public class Include_pull_listview extends AbstractViewHolder {
	
	@ViewInject(rid=R.id.pl_listview)
	public PullToRefreshListView pl_listview;
	@ViewInject(rid=R.id.empty_view_icon)
	public ImageView empty_view_icon;
	@ViewInject(rid=R.id.empty_tv)
	public TextView empty_tv;
	@ViewInject(rid=R.id.empty_view)
	public RelativeLayout empty_view;
	
	/**
	 * Not final, so a subclass can point the same fields at a different layout.
	 */
	@Override
	public int getRId() {
		return R.layout.include_pull_listview;
	}
}
