/*
 * Holds a TextView, an ImageView and a plain View for one bank entry, each bound by its
 * @ViewInject id. getRId returns list_bank, whose name differs from the class name, so search by
 * that layout name when editing it.
 */
package com.rd.yangjs.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 选择银行的adapter
 *
 */
public class Item_bank extends AbstractViewHolder {

	@ViewInject(rid = R.id.bankitem_tv_name)
	public TextView bankitem_tv_name;
	@ViewInject(rid = R.id.bankitem_iv_icon)
	public ImageView bankitem_iv_icon;
	@ViewInject(rid = R.id.moreitem_bompadline)
	public View moreitem_bompadline;

	@Override
	public final int getRId() {
		return R.layout.list_bank;
	}

}
