/*
 * Binds the ViewPager and LinearLayout of the guide_page layout to public fields through their
 * @ViewInject ids, with a final getRId returning that layout.
 */
package com.rd.yangjs.viewholder;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Guide_page extends AbstractViewHolder {

	@ViewInject(rid = R.id.index_tabPager)
	public ViewPager index_tabPager;
	@ViewInject(rid = R.id.index_tabiv)
	public LinearLayout index_tabiv;
	
	@Override
	public final int getRId() {
		return R.layout.guide_page;
	}

}
