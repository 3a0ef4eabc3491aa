/*
 * Binds the views of the invest_record_list_item layout to public fields: eight TextViews and a
 * HorizontalDashedLineView from the app's own customview package. Each field takes its view id
 * from @ViewInject, and getRId returns the item layout. The holder holds references only; filling
 * the texts is left to its caller.
 */
package com.rd.yangjs.viewholder;

import android.widget.TextView;

import com.rd.app.customview.HorizontalDashedLineView;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Invest_record_list_item extends AbstractViewHolder {

	@ViewInject(rid = R.id.invest_name_tv)
	public TextView invest_name_tv;
	@ViewInject(rid = R.id.invest_amount_tv)
	public TextView invest_amount_tv;

	@ViewInject(rid = R.id.invest_apr_tv)
	public TextView invest_apr_tv;
	/**
	 * The spelling begain is part of both the field and the id, so it has to match the layout
	 * exactly.
	 */
	@ViewInject(rid = R.id.begain_interest_date_tv)
	public TextView begain_interest_date_tv;

	@ViewInject(rid = R.id.invest_dashedlineview)
	public HorizontalDashedLineView invest_dashedlineview;

	@ViewInject(rid = R.id.invest_record_yishou_tv)
	public TextView invest_record_yishou_tv;
	@ViewInject(rid = R.id.invest_record_daishou_tv)
	public TextView invest_record_daishou_tv;
	
	@ViewInject(rid = R.id.invest_record_total_interest_tv)
	public TextView invest_record_total_interest_tv;
	
	@ViewInject(rid = R.id.end_interest_date_tv)
	public TextView end_interest_date_tv;

	@Override
	public int getRId() {
		return R.layout.invest_record_list_item;
	}

}
