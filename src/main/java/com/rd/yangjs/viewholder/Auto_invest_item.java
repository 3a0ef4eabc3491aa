/*
 * Holds the views of one R.layout.auto_invest_item row in public fields, each tagged with the R.id
 * of its view; nothing in this class assigns them, so the @ViewInject id is their only link to a
 * view.
 */
package com.rd.yangjs.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.app.customview.HorizontalDashedLineView;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Auto_invest_item extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.auto_invest_item;
	}
	@ViewInject(rid = R.id.borrow_name_tv)
	public TextView borrow_name_tv;
	@ViewInject(rid = R.id.auto_dashedview)
	public HorizontalDashedLineView auto_dashedview;
	@ViewInject(rid = R.id.invest_time_tv)
	public TextView invest_time_tv;
	@ViewInject(rid = R.id.invest_money_total_tv)
	public TextView invest_money_total_tv;
	/**
	 * Container of the failure hint text that is bound just below it.
	 */
	@ViewInject(rid = R.id.auto_invest_failure_hint_ll)
	public LinearLayout auto_invest_failure_hint_ll;
	@ViewInject(rid = R.id.auto_invest_failure_hint_tv)
	public TextView auto_invest_failure_hint_tv;
}
