/*
 * Binds layout frag_about_us to public fields. ReflectUtils.injectViewHolder fills each annotated
 * field with the view of its rid, so each field type must match its view or the reflective set
 * fails.
 */
package com.rd.yangjs.viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 关于我们: 三个介绍页入口, 客服电话, 官方微博和微信.
 */
public class Frag_about_us extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_about_us;
	}

	@ViewInject(rid = R.id.about_tv_about)
	public TextView about_tv_about;
	@ViewInject(rid = R.id.about_tv_finance)
	public TextView about_tv_finance;
	@ViewInject(rid = R.id.about_tv_safety)
	public TextView about_tv_safety;
	/**
	 * The phone, Weibo and WeChat entries are bound as whole RelativeLayout rows.
	 */
	@ViewInject(rid = R.id.about_rl_phone)
	public RelativeLayout about_rl_phone;
	@ViewInject(rid = R.id.official_weibo_item)
	public RelativeLayout official_weibo_item;
	@ViewInject(rid = R.id.official_weixin_item)
	public RelativeLayout official_weixin_item;
}
