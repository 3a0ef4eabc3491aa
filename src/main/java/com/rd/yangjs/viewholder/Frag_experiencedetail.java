/*
 * Holder for layout frag_experiencedetail, filled by ReflectUtils.injectViewHolder. It binds the
 * name, rate, amount and term, the available experience money, the expected interest, entry texts
 * for info and description, and a buy TextView.
 */
package com.rd.yangjs.viewholder;

import android.widget.ScrollView;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 体验标详情
 */
public class Frag_experiencedetail extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_experiencedetail;
	}

	@ViewInject(rid = R.id.experience_sc)
	public ScrollView experience_sc;

	@ViewInject(rid = R.id.experience_tv_name)
	public TextView experience_tv_name;

	/**
	 * Injection matches by rid only, so the field can be renamed freely, but the id must match the
	 * layout.
	 */
	@ViewInject(rid = R.id.expeirence_tv_apr)// 年化收益
	public TextView expeirence_tv_apr;

	@ViewInject(rid = R.id.experience_tv_investmoney)
	public TextView experience_tv_investmoney;

	@ViewInject(rid = R.id.experience_tv_timelimit)
	public TextView experience_tv_timelimit;

	@ViewInject(rid = R.id.experience_tv_money)// 可用体验金
	public TextView experience_tv_money;

	@ViewInject(rid = R.id.experience_tv_interest)// 预期收益
	public TextView experience_tv_interest;

	@ViewInject(rid = R.id.experience_tv_info)// 基本信息
	public TextView experience_tv_info;

	@ViewInject(rid = R.id.experience_tv_illustrate)// 项目说明
	public TextView experience_tv_illustrate;

	/**
	 * 立即体验 is a TextView, not a Button, so any click listener is set on it directly.
	 */
	@ViewInject(rid = R.id.experience_tv_buy)// 立即体验
	public TextView experience_tv_buy;
}
