/*
 * Names the recharge row layout through a final getRId and tags thirteen views by id. These are
 * amount, method and status, a fee layout with its fee text, balance, time and a top line. There
 * are also listitem_ views for an end divider, money and two time fields, and the listview_bg
 * layout.
 */
package com.rd.yangjs.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 充值
 */
public class Recharge_list_item extends AbstractViewHolder {

	@Override
	public final int getRId() {
		return R.layout.recharge_list_item;
	}

	@ViewInject(rid=R.id.recharge_money)
	public TextView recharge_money;//充值金额
	
	@ViewInject(rid=R.id.recharge_type)
	public TextView recharge_type;//充值方式
	
	@ViewInject(rid=R.id.recharge_status)
	public TextView recharge_status;//充值状态
	
	/**
	 * fee_layout wraps the fee text, so the fee entry can be shown or hidden as one unit.
	 */
	@ViewInject(rid=R.id.fee_layout)
    public LinearLayout fee_layout;//手续费栏目
	
	@ViewInject(rid=R.id.fee)
    public TextView fee;//手续费
	
	@ViewInject(rid=R.id.balance)
    public TextView balance;//账户余额

	@ViewInject(rid=R.id.time_point)
    public TextView time_point; //时间
	
	@ViewInject(rid=R.id.top_line)
    public TextView top_line; //顶头line

	@ViewInject(rid=R.id.listitem_tv_enddivide)
    public TextView listitem_tv_enddivide;

	@ViewInject(rid=R.id.listitem_tv_money)
    public TextView listitem_tv_money;

	@ViewInject(rid=R.id.listitem_tv_time1)
    public TextView listitem_tv_time1;

	@ViewInject(rid=R.id.listitem_tv_time2)
    public TextView listitem_tv_time2;

	@ViewInject(rid=R.id.listview_bg)
    public LinearLayout listview_bg;

}
