/*
 * Holder for layout frag_experienceinfo: name, amount, rate, term and description TextViews filled
 * by ReflectUtils.injectViewHolder. Several of its ids also appear in Frag_experiencedetail, but
 * each holder looks them up only in its own inflated root.
 */
package com.rd.yangjs.viewholder;

import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 体验标基本信息
 */
public class Frag_experienceinfo extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_experienceinfo;
	}

	@ViewInject(rid = R.id.experience_tv_name)
	public TextView experience_tv_name;

	@ViewInject(rid = R.id.experience_tv_investmoney)
	public TextView experience_tv_investmoney;

	@ViewInject(rid = R.id.experience_tv_apr)
	public TextView experience_tv_apr;

	@ViewInject(rid = R.id.experience_tv_timelimit)
	public TextView experience_tv_timelimit;

	@ViewInject(rid = R.id.experience_tv_desc)
	public TextView experience_tv_desc;
}
