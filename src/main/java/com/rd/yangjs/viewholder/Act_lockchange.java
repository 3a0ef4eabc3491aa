/*
 * Binds the views of R.layout.act_lockchange to public fields: each @ViewInject gives the R.id
 * meant for the field below it, and getRId names the layout.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.app.lock.LockPatternView;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Act_lockchange extends AbstractViewHolder {
	/**
	 * Final, so no subclass can point this holder at another layout.
	 */
	@Override
    public final int getRId() {
		return R.layout.act_lockchange;
	}

	@ViewInject(rid = R.id.action_bar)
	public RelativeLayout action_bar;

	@ViewInject(rid = R.id.actionbar_tv_name)
	public TextView actionbar_tv_name;

	@ViewInject(rid = R.id.actionbar_btn_left)
	public ImageView actionbar_btn_left;// 左边的返回图标

	@ViewInject(rid = R.id.actionbar_iv_right)
	public ImageView actionbar_iv_right;// 右边的图标

	@ViewInject(rid = R.id.lock_change_hint)
	public TextView lock_change_hint;

	@ViewInject(rid = R.id.lock_forget_hint)
	public TextView lock_forget_hint;

	@ViewInject(rid = R.id.lock_change_pattern)
	public LockPatternView lock_change_pattern;


}
