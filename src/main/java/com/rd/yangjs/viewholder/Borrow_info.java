/*
 * Exposes only the image_container layout of R.layout.borrow_info; getRId is final, so subclasses
 * keep that layout.
 */
package com.rd.yangjs.viewholder;

import android.widget.LinearLayout;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Borrow_info extends AbstractViewHolder {
	@Override
    public final int getRId() {

		return R.layout.borrow_info;
	}
	@ViewInject(rid = R.id.image_container)
	public LinearLayout image_container;
}
