/*
 * Binds only the ExpandableListView of R.layout.colletion_record_expandlistview, exposed as
 * expendlist to match its R.id spelling.
 */
package com.rd.yangjs.viewholder;

import android.widget.ExpandableListView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Colletion_record_expandlistview extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.colletion_record_expandlistview;
	}
	@ViewInject(rid = R.id.expendlist)
	public ExpandableListView expendlist;
}
