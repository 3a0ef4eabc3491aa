/*
 * Binds five TextViews of R.layout.collection_record_list_item to public fields, each tagged with
 * the R.id of its view.
 */
package com.rd.yangjs.viewholder;

import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Collection_record_list_item extends AbstractViewHolder {
	/**
	 * Returns the layout whose ids the fields below name; it is not final, so a subclass may
	 * change it.
	 */
	@Override
	public int getRId() {
		return R.layout.collection_record_list_item;
	}
	//表的名称
	@ViewInject(rid = R.id.invest_name_tv)
	public TextView invest_name_tv;
	//最新账户余额
	@ViewInject(rid = R.id.invest_amount_tv)
	public TextView invest_amount_tv;
	//还款期数
	@ViewInject(rid = R.id.total_period_tv)
	public TextView total_period_tv;
	//待收利息
	@ViewInject(rid = R.id.total_interest_tv)
	public TextView total_interest_tv;
	//起息日期
	@ViewInject(rid = R.id.begain_interest_date_tv)
	public TextView begain_interest_date_tv;

}
