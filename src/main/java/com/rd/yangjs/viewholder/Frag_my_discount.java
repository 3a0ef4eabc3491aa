/*
 * Holds a SimpleViewPagerIndicator and the ViewPager beneath it, each tagged with its id in the
 * layout that getRId names. The pager's id, list_vp_list, is the same one Frag_product_list uses.
 */
package com.rd.yangjs.viewholder;

import android.support.v4.view.ViewPager;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.app.customview.SimpleViewPagerIndicator;
import com.rd.yangjs.R;

/**
 * 我的优惠券: 红包 / 体验金 / 加息券 三个标签页
 */
public class Frag_my_discount extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_my_discount;
	}

	@ViewInject(rid = R.id.my_discount_indicator)
	public SimpleViewPagerIndicator my_discount_indicator;

	@ViewInject(rid = R.id.list_vp_list)
	public ViewPager list_vp_list;
}
