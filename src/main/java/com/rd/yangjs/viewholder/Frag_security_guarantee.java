/*
 * Holds the security screen's views in two matching sets, each a title-row LinearLayout, a
 * TextView and an ExpandableLayout. The first set uses the suffixes 1 and el, the second 2 and
 * el2. Keep the sets paired by suffix when editing, since nothing in the types ties a title row to
 * its ExpandableLayout.
 */
package com.rd.yangjs.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.app.customview.ExpandableLayout;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 安全保障: two titled sections, each opening and closing its ExpandableLayout.
 */
public class Frag_security_guarantee extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_security_guarantee;
	}

	@ViewInject(rid = R.id.safety_ll_safe)// 安全保障 标题行
	public LinearLayout safety_ll_safe;

	@ViewInject(rid = R.id.safety_tv1)
	public TextView safety_tv1;

	@ViewInject(rid = R.id.safety_el)
	public ExpandableLayout safety_el;

	@ViewInject(rid = R.id.safety_ll_risk)// 风险提示 标题行
	public LinearLayout safety_ll_risk;

	@ViewInject(rid = R.id.safety_tv2)
	public TextView safety_tv2;

	@ViewInject(rid = R.id.safety_el2)
	public ExpandableLayout safety_el2;
}
