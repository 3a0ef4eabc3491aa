/*
 * Holds the help-center views: getRId names the layout, and listview is the only injected field,
 * bound to the generic R.id.listview.
 */
package com.rd.yangjs.viewholder;

import android.widget.ListView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 帮助中心: 标题栏加问题分类列表.
 */
public class Frag_help_center extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_help_center;
	}

	@ViewInject(rid = R.id.listview)
	public ListView listview;
}
