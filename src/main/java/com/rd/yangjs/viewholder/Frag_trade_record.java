/*
 * Maps the views of the frag_trade_record layout onto public fields, each matched to its view by
 * the id in its @ViewInject annotation, while getRId supplies the layout. The first thirteen
 * fields are the same include_ and actionbar_ ids found in other holders here. The last four are
 * RelativeLayout rows, each with its own id.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Frag_trade_record extends AbstractViewHolder {

	@ViewInject(rid = R.id.include_tv_cancel)
	public TextView include_tv_cancel;
	@ViewInject(rid = R.id.include_iv_left)
	public ImageView include_iv_left;
	@ViewInject(rid = R.id.include_iv_right)
	public ImageView include_iv_right;
	@ViewInject(rid = R.id.include_tv_tab1)
	public TextView include_tv_tab1;
	@ViewInject(rid = R.id.include_tv_tab2)
	public TextView include_tv_tab2;
	@ViewInject(rid = R.id.include_iv_btn)
	public ImageView include_iv_btn;
	@ViewInject(rid = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;
	@ViewInject(rid = R.id.include_ll_record)
	public LinearLayout include_ll_record;
	@ViewInject(rid = R.id.include_ll_top)
	public LinearLayout include_ll_top;
	@ViewInject(rid = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;
	@ViewInject(rid = R.id.actionbar_ll_right)
	public LinearLayout actionbar_ll_right;
	
	@ViewInject(rid = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;
	@ViewInject(rid = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;
	
	/**
	 * These four rows are particular to this layout. invest_record_item is also used by
	 * Frag_transfer_detail, and since R.id constants are app-wide, both holders refer to the same
	 * constant.
	 */
	@ViewInject(rid = R.id.tender_auto_item)
	public RelativeLayout tender_auto_item;
	@ViewInject(rid = R.id.charge_cashed_item)
	public RelativeLayout charge_cashed_item;
	@ViewInject(rid = R.id.return_money_item)
	public RelativeLayout return_money_item;
	@ViewInject(rid = R.id.invest_record_item)
	public RelativeLayout invest_record_item;
	/**
	 * Declared final, so no subclass can bind these fields to a different layout.
	 */
	@Override
	public final int getRId() {
		return R.layout.frag_trade_record;
	}

}
