/*
 * Tags the investment record row's three text views and three small image views by id. Each image
 * is its own field, so callers can show any mix of them per row.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 投资记录listitem
 * @title Record_listview_item.java
 * 
 */
public class Record_listview_item extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.record_listview_item;
	}
	
	@ViewInject(rid=R.id.investrecord_tv_username)
	public TextView investrecord_tv_username;
	
	@ViewInject(rid=R.id.investrecord_tv_money)
	public TextView investrecord_tv_money;
	
	@ViewInject(rid=R.id.investrecord_tv_time)
	public TextView investrecord_tv_time;
	
	@ViewInject(rid=R.id.investrecord_iv_hong)
	public ImageView investrecord_iv_hong;//可用红包ImageView


	/**
	 * investrecord_iv_ti and investrecord_iv_xi are plain ImageViews like investrecord_iv_hong
	 * above, each set on its own.
	 */
	@ViewInject(rid=R.id.investrecord_iv_ti)
	public ImageView investrecord_iv_ti;

	@ViewInject(rid=R.id.investrecord_iv_xi)
	public ImageView investrecord_iv_xi;

}
