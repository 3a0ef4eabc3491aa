/*
 * Maps the views of R.layout.back_money_record to fields; getRId is final, so the layout id stays
 * fixed for any subclass.
 */
package com.rd.yangjs.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Back_money_record extends AbstractViewHolder {
	@Override
    public final int getRId() {
		return R.layout.back_money_record;
	}

	/**
	 * Plain View fields are declared with the base View type, so only View methods are reachable
	 * through them.
	 */
	@ViewInject(rid = R.id.v_top)
	public View v_top;

	@ViewInject(rid = R.id.v_center)
	public View v_center;

	@ViewInject(rid = R.id.iv_return)
	public ImageView iv_return;


	@ViewInject(rid = R.id.back_time_tv)
	public TextView back_time_tv;

	@ViewInject(rid = R.id.back_money_tv)
	public TextView back_money_tv;

	@ViewInject(rid = R.id.back_per_tv)
	public TextView back_per_tv;
}
