/*
 * Holds a SimpleViewPagerIndicator and a ViewPager, tagged indicator and list_vp_list. The same
 * ids recur in Frag_my_record (indicator) and Frag_my_discount (list_vp_list).
 */
package com.rd.yangjs.viewholder;

import android.support.v4.view.ViewPager;

import com.rd.app.customview.SimpleViewPagerIndicator;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 标题栏, 标签指示器, 下面是各标签页的 ViewPager.
 */
public class Frag_product_list extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_product_list;
	}

	@ViewInject(rid = R.id.indicator)
	public SimpleViewPagerIndicator indicator;

	@ViewInject(rid = R.id.list_vp_list)
	public ViewPager list_vp_list;
}
