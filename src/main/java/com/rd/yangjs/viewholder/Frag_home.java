/*
 * Holds the home screen's views: getRId names the layout, and each field carries the id of its
 * view. The fields fall into groups by prefix and container: the notice bar (home_ll_notice with
 * its text and close icon), the link row, and home_ll_new, which holds two parallel cards, new and
 * ty.
 */
package com.rd.yangjs.viewholder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.app.bean.r.RBanerBean;
import com.rd.app.customview.three.convenientbanner.ConvenientBanner;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 首页: 轮播图, 公告条, 快捷入口, 新手标/体验标, 推荐产品列表, 外面一层下拉刷新.
 */
public class Frag_home extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_home;
	}

	@ViewInject(rid = R.id.home_refresh)
	public SwipeRefreshLayout home_refresh;

	/**
	 * Generic over RBanerBean, so the banner's pages are built from that bean type.
	 */
	@ViewInject(rid = R.id.top_viewpager)
	public ConvenientBanner<RBanerBean> top_viewpager;

	@ViewInject(rid = R.id.home_ll_notice)
	public LinearLayout home_ll_notice;
	@ViewInject(rid = R.id.home_tv_notice)
	public TextView home_tv_notice;
	/**
	 * Close icon of the notice bar.
	 */
	@ViewInject(rid = R.id.home_iv_close)
	public ImageView home_iv_close;

	@ViewInject(rid = R.id.home_ll_link)
	public LinearLayout home_ll_link;
	@ViewInject(rid = R.id.home_tv_invite)
	public TextView home_tv_invite;
	@ViewInject(rid = R.id.home_tv_award)
	public TextView home_tv_award;

	@ViewInject(rid = R.id.home_ll_new)
	public LinearLayout home_ll_new;
	/**
	 * The new and ty cards follow the same three-text pattern: title, apr and timelimit.
	 */
	@ViewInject(rid = R.id.home_rl_new)
	public RelativeLayout home_rl_new;
	@ViewInject(rid = R.id.home_tv_newtitle)
	public TextView home_tv_newtitle;
	@ViewInject(rid = R.id.home_tv_newapr)
	public TextView home_tv_newapr;
	@ViewInject(rid = R.id.home_tv_newtimelimit)
	public TextView home_tv_newtimelimit;
	@ViewInject(rid = R.id.home_rl_ty)
	public RelativeLayout home_rl_ty;
	@ViewInject(rid = R.id.home_tv_tytitle)
	public TextView home_tv_tytitle;
	@ViewInject(rid = R.id.home_tv_tyapr)
	public TextView home_tv_tyapr;
	@ViewInject(rid = R.id.home_tv_tytimelimit)
	public TextView home_tv_tytimelimit;

	/**
	 * List of recommended products below the cards.
	 */
	@ViewInject(rid = R.id.home_lv)
	public ListView home_lv;
}
