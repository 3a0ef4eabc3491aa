/*
 * Holds the views of one experience list row: getRId names the row layout, and each public field
 * is tagged with a view id, from a container and a selection image to amount, title, signal, time
 * and status views. The class has no logic of its own, so callers set text, images and visibility
 * on the fields directly.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 体验金item
 * @title Item_experience.java
 * 
 */
public class Item_experience extends AbstractViewHolder {

	/**
	 * Constant result, so every instance of this holder names the same row layout.
	 */
	@Override
	public int getRId() {
		return R.layout.item_experience;
	}
	@ViewInject(rid=R.id.experience_all)
	public LinearLayout experience_all;
	
	@ViewInject(rid=R.id.experience_iv_select)
	public ImageView experience_iv_select;
	
	@ViewInject(rid=R.id.experience_rl_bg)
	public RelativeLayout experience_rl_bg;
	
	@ViewInject(rid=R.id.experience_tv_amount)
	public TextView experience_tv_amount;
	
	@ViewInject(rid=R.id.experience_tv_title)
	public TextView experience_tv_title;
	
	@ViewInject(rid=R.id.experience_tv_signal)
	public TextView experience_tv_signal;
	
	@ViewInject(rid=R.id.experience_tv_time)
	public TextView experience_tv_time;
	
	
	@ViewInject(rid=R.id.experience_iv_status)
	public ImageView experience_iv_status;
	
	
	

}
