/*
 * Tags nine views of the redpacket row layout by id: a container, a selection image, a background
 * layout, amount and amount-limit text, time and time-limit text, a title and a status image. The
 * class has no behaviour, so callers fill each field and switch the selection and status images
 * themselves.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Item_redpacket extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.item_redpacket;
	}
	
	@ViewInject(rid=R.id.redpacket_all)
	public LinearLayout redpacket_all;
	
	@ViewInject(rid=R.id.redpacket_iv_select)
	public ImageView redpacket_iv_select;
	
	@ViewInject(rid=R.id.redpacket_ll_bg)
	public LinearLayout redpacket_ll_bg;
	
	@ViewInject(rid=R.id.redpacket_tv_amount)
	public TextView redpacket_tv_amount;
	
	@ViewInject(rid=R.id.redpacket_tv_amountlimit)
	public TextView redpacket_tv_amountlimit;
	
	@ViewInject(rid=R.id.redpacket_tv_time)
	public TextView redpacket_tv_time;
	
	@ViewInject(rid=R.id.redpacket_tv_timelimit)
	public TextView redpacket_tv_timelimit;
	
	@ViewInject(rid=R.id.redpacket_tv_title)
	public TextView redpacket_tv_title;
	
	@ViewInject(rid=R.id.redpacket_iv_status)
	public ImageView redpacket_iv_status;
	
	
	
	

}
