/*
 * Holds a title bar and a PullToRefreshListView. The bar's id, include_rl_bar, is the same one
 * Frag_login binds for its header, so one R.id names the bar in both layouts.
 */
package com.rd.yangjs.viewholder;

import android.widget.RelativeLayout;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

import library.PullToRefreshListView;

/**
 * 红包 / 体验金 / 加息券列表 (作为标签页时隐藏标题栏)
 */
public class Frag_redpacket extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_redpacket;
	}

	@ViewInject(rid = R.id.include_rl_bar)// 标题栏
	public RelativeLayout include_rl_bar;

	@ViewInject(rid = R.id.redpacket_listview)
	public PullToRefreshListView redpacket_listview;
}
