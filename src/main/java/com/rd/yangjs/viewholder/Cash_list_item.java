/*
 * Binds the views of one R.layout.cash_list_item row to fields, covering both the time and status
 * line and the cash, fee, balance and bank details.
 */
package com.rd.yangjs.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Cash_list_item extends AbstractViewHolder {
	@Override
    public final int getRId() {
		return R.layout.cash_list_item;
	}

	/**
	 * The two time fields are declared in reverse order, which does not matter, since binding goes
	 * by each R.id and not by field order.
	 */
	@ViewInject(rid = R.id.listitem_tv_time2)
	public TextView listitem_tv_time2;//提现时间点

	@ViewInject(rid = R.id.listitem_tv_time1)
	public TextView listitem_tv_time1;// 年月日时间,活动到账时间

	@ViewInject(rid = R.id.listitem_tv_money)
	public TextView listitem_tv_money;//钱数

	@ViewInject(rid = R.id.listitem_tv_enddivide)
	public TextView listitem_tv_enddivide;

	/**
	 * time_point and top_line are bound as TextView, so any recolouring of them goes through
	 * TextView or View methods.
	 */
	@ViewInject(rid = R.id.time_point)
	public TextView time_point;//小点点

	@ViewInject(rid = R.id.top_line)
	public TextView top_line;//时间轴,需要根据状态进行颜色改变

	@ViewInject(rid = R.id.listview_bg)
	public LinearLayout listview_bg;//需要换颜色

	@ViewInject(rid = R.id.cash_money)
	public TextView cash_money;//提现金额

	@ViewInject(rid = R.id.fee_layout)
	public LinearLayout fee_layout;//手续费布局

	@ViewInject(rid = R.id.fee)
	public TextView fee;//手续费

	@ViewInject(rid = R.id.balance)
	public TextView balance;//提现到帐金额

	@ViewInject(rid = R.id.hide_bank_no)
	public TextView hide_bank_no;//银行卡号--隐藏前六位

	@ViewInject(rid = R.id.bank_name)
	public TextView bank_name;//开户行名称

	@ViewInject(rid = R.id.cash_status)
	public TextView cash_status;//提现状态
}
