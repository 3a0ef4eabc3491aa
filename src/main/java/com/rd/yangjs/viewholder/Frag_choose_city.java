/*
 * Holder for layout frag_choose_city with two ListViews, provinces and cities, bound by
 * ReflectUtils.injectViewHolder. Linking a province pick to the city list is up to the page.
 */
package com.rd.yangjs.viewholder;

import android.widget.ListView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 选择所在地
 */
public class Frag_choose_city extends AbstractViewHolder {

	@ViewInject(rid = R.id.id_province)
	public ListView id_province;//省份列表
	@ViewInject(rid = R.id.id_city)
	public ListView id_city;//城市列表

	@Override
	public int getRId() {
		return R.layout.frag_choose_city;
	}

}
