/*
 * Holds the four TextViews of the item_collection layout, username, time, money and qi, each bound
 * by its @ViewInject id, with a non-final getRId returning that layout.
 */
package com.rd.yangjs.viewholder;

import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Item_collection extends AbstractViewHolder {

	@ViewInject(rid = R.id.collection_tv_username)
	public TextView collection_tv_username;
	@ViewInject(rid = R.id.collection_tv_time)
	public TextView collection_tv_time;
	@ViewInject(rid = R.id.collection_tv_money)
	public TextView collection_tv_money;
	@ViewInject(rid = R.id.collection_tv_qi)
	public TextView collection_tv_qi;
	@Override
	public int getRId() {
		return R.layout.item_collection;
	}

}
