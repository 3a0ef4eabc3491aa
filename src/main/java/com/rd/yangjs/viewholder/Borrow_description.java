/*
 * Binds the one WebView of R.layout.borrow_description to content_web; nothing in this class loads
 * content into it.
 */
package com.rd.yangjs.viewholder;

import android.webkit.WebView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Borrow_description extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.borrow_description;
	}
	@ViewInject(rid = R.id.content_web)
	public WebView content_web;

}
