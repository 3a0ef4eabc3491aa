/*
 * Holds the widgets of the frag_success layout in public fields, so screen code can reach them
 * without looking each view up itself. Each field carries the view id in its @ViewInject
 * annotation, and getRId names the layout those ids are expected in. The include_ and actionbar_
 * fields repeat with the same ids in several holders here, so renaming one of those ids means
 * changing every holder that lists it.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Frag_success extends AbstractViewHolder {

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
	 * The four success_ fields are the ones specific to this layout; the others match fields in
	 * other holders.
	 */
	@ViewInject(rid = R.id.success_tv_money)
	public TextView success_tv_money;
	@ViewInject(rid = R.id.success_tv1)
	public TextView success_tv1;
	@ViewInject(rid = R.id.success_tv2)
	public TextView success_tv2;
	@ViewInject(rid = R.id.success_tv_content)
	public TextView success_tv_content;
	
	
	/**
	 * This getRId is not final, unlike some holders here, so a subclass could return another
	 * layout for the same fields.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_success;
	}

}
