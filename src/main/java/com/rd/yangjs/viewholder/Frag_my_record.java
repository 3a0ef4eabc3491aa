/*
 * Holds the record screen's views: getRId names the layout, and each field carries its view id. A
 * tab indicator sits over bottom_viewpager, and title_bar_rl holds four column-heading TextViews:
 * project, time, amount and status.
 */
package com.rd.yangjs.viewholder;

import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.app.customview.SimpleViewPagerIndicator;
import com.rd.yangjs.R;

/**
 * 记录页 (TradeRecordDetailFrag, TransferDetailFrag): 标签, 列标题行, 页面
 */
public class Frag_my_record extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_my_record;
	}

	@ViewInject(rid = R.id.indicator)
	public SimpleViewPagerIndicator indicator;

	@ViewInject(rid = R.id.bottom_viewpager)
	public ViewPager bottom_viewpager;

	@ViewInject(rid = R.id.title_bar_rl)// 列标题行
	public RelativeLayout title_bar_rl;

	@ViewInject(rid = R.id.invest_project_tv)
	public TextView invest_project_tv;

	/**
	 * invest_time_tv and invest_status_tv share their R.id constants with
	 * Frag_invest_details_invest; each resolves within whichever layout its holder uses.
	 */
	@ViewInject(rid = R.id.invest_time_tv)
	public TextView invest_time_tv;

	@ViewInject(rid = R.id.invest_amount_tv)
	public TextView invest_amount_tv;

	@ViewInject(rid = R.id.invest_status_tv)
	public TextView invest_status_tv;
}
