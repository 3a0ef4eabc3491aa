/*
 * Holds the investment-info views of the investment details: getRId names the layout, and the six
 * fields are read-only TextViews tagged with their ids, each labelled beside it. Nothing here is
 * editable.
 */
package com.rd.yangjs.viewholder;

import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 投资详情: 投资信息
 */
public class Frag_invest_details_invest extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_invest_details_invest;
	}

	@ViewInject(rid = R.id.invest_status_tv)// 状态
	public TextView invest_status_tv;

	@ViewInject(rid = R.id.invest_earnings_tv)// 收益
	public TextView invest_earnings_tv;

	@ViewInject(rid = R.id.invest_sum_tv)// 投资金额
	public TextView invest_sum_tv;

	@ViewInject(rid = R.id.invest_time_tv)// 投资时间
	public TextView invest_time_tv;

	@ViewInject(rid = R.id.payment_method_tv)// 还款方式
	public TextView payment_method_tv;

	@ViewInject(rid = R.id.order_reference_tv)// 订单参考
	public TextView order_reference_tv;
}
