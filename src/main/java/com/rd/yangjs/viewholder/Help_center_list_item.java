/*
 * Holds the TextView and the RelativeLayout of the help_center_list_item layout, each found by its
 * @ViewInject id, with a final getRId fixed to that layout.
 */
package com.rd.yangjs.viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Help_center_list_item extends AbstractViewHolder {

	@ViewInject(rid = R.id.help_label)
	public TextView help_label;
	@ViewInject(rid = R.id.help_item)
	public RelativeLayout help_item;
	
	@Override
	public final int getRId() {
		return R.layout.help_center_list_item;
	}

}
