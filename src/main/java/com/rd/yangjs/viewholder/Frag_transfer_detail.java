/*
 * Binds the TextViews and one row of the frag_transfer_detail layout to public fields, each
 * through the view id in its @ViewInject annotation, while getRId supplies the layout. Unlike
 * several screen holders here, it has no include_ or actionbar_ fields, so this class gives no
 * handle to any bar views.
 */
package com.rd.yangjs.viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Frag_transfer_detail extends AbstractViewHolder {
	
	@ViewInject(rid = R.id.debt_name_tv)
	public TextView debt_name_tv;
	@ViewInject(rid = R.id.transfer_project_tv)
	public TextView transfer_project_tv;
	@ViewInject(rid = R.id.transfer_progress_tv)
	public TextView transfer_progress_tv;
	
	@ViewInject(rid = R.id.invest_apr_tv)
	public TextView invest_apr_tv;
	@ViewInject(rid = R.id.return_money_date_tv)
	public TextView return_money_date_tv;
	@ViewInject(rid = R.id.remain_money_tv)
	public TextView remain_money_tv;
	
	@ViewInject(rid = R.id.invest_status_tv)
	public TextView invest_status_tv;
	@ViewInject(rid = R.id.debt_value_tv)
	public TextView debt_value_tv;
	@ViewInject(rid = R.id.discount_tv)
	public TextView discount_tv;
	
	@ViewInject(rid = R.id.transfer_price_tv)
	public TextView transfer_price_tv;
	@ViewInject(rid = R.id.transfer_apply_time_tv)
	public TextView transfer_apply_time_tv;
	
	/**
	 * Same id name as in Frag_trade_record, so both holders point at one R.id constant.
	 */
	@ViewInject(rid = R.id.invest_record_item)
	public RelativeLayout invest_record_item;
	
	@Override
	public final int getRId() {
		return R.layout.frag_transfer_detail;
	}
}
