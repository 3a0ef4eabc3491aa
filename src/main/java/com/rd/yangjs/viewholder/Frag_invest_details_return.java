/*
 * Holds the repayment-info views: four summary TextViews, labelled beside them, and
 * return_money_lv, a ListView. All of them are looked up by id in the layout that getRId names.
 */
package com.rd.yangjs.viewholder;

import android.widget.ListView;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 投资详情: 回款信息
 */
public class Frag_invest_details_return extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_invest_details_return;
	}

	@ViewInject(rid = R.id.return_money_tv)// 已返现金
	public TextView return_money_tv;

	@ViewInject(rid = R.id.return_time_tv)// 预计回现日期
	public TextView return_time_tv;

	@ViewInject(rid = R.id.total_period_tv)// 总期数
	public TextView total_period_tv;

	@ViewInject(rid = R.id.already_return_tv)// 已返期数
	public TextView already_return_tv;

	@ViewInject(rid = R.id.return_money_lv)
	public ListView return_money_lv;
}
