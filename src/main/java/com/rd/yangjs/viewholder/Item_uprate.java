/*
 * Tags seven views of the uprate row layout by id: a container, a selection image, amount,
 * percent, time and title text, and a status image. Unlike the redpacket row it has no background
 * layout or limit fields. Callers fill every field.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Item_uprate extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.item_uprate;
	}
	
	@ViewInject(rid=R.id.uprate_all)
	public LinearLayout uprate_all;
	
	@ViewInject(rid=R.id.uprate_iv_select)
	public ImageView uprate_iv_select;
	
	@ViewInject(rid=R.id.uprate_tv_amount)
	public TextView uprate_tv_amount;
	
	@ViewInject(rid=R.id.uprate_tv_percent)
	public TextView uprate_tv_percent;
	
	@ViewInject(rid=R.id.uprate_tv_time)
	public TextView uprate_tv_time;
	
	@ViewInject(rid=R.id.uprate_tv_title)
	public TextView uprate_tv_title;
	
	@ViewInject(rid=R.id.uprate_iv_status)
	public ImageView uprate_iv_status;
	
	
	
	

}
