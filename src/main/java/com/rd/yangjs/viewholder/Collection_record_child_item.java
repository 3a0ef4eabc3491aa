/*
 * Binds the views of one R.layout.collection_record_child_item entry: the title_ll container and
 * four text fields, each tied to its R.id.
 */
package com.rd.yangjs.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Collection_record_child_item extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.collection_record_child_item;
	}
	/**
	 * The only container bound here; the other four fields are TextViews.
	 */
	@ViewInject(rid = R.id.title_ll)
	public LinearLayout title_ll;
	@ViewInject(rid = R.id.period_number_tv)
	public TextView period_number_tv;
	@ViewInject(rid = R.id.daishou_capital_tv)
	public TextView daishou_capital_tv;
	@ViewInject(rid = R.id.daishou_interest_tv)
	public TextView daishou_interest_tv;
	@ViewInject(rid = R.id.now_return_money_date)
	public TextView now_return_money_date;
}
