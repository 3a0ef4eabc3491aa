/*
 * A holder with no injected fields: injectViewHolder only inflates layout
 * frag_experienceillustrate and stores its root.
 */
package com.rd.yangjs.viewholder;

import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 体验标项目说明 (静态文字)
 */
public class Frag_experienceillustrate extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_experienceillustrate;
	}

}
