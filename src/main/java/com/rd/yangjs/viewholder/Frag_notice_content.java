/*
 * Holds the notice-detail views: getRId names the layout, and each field carries its view id. The
 * back control is noticecontent_ll_back, a LinearLayout of this screen's own rather than a shared
 * bar's id. The body is a WebView, not a TextView.
 */
package com.rd.yangjs.viewholder;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 公告详情: 自带返回键的标题栏, 公告标题, 发布时间, 正文 (HTML).
 */
public class Frag_notice_content extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_notice_content;
	}

	@ViewInject(rid = R.id.noticecontent_ll_back)
	public LinearLayout noticecontent_ll_back;
	@ViewInject(rid = R.id.noticecontent_tv_title)
	public TextView noticecontent_tv_title;
	@ViewInject(rid = R.id.noticecontent_tv_addtime)
	public TextView noticecontent_tv_addtime;
	@ViewInject(rid = R.id.noticecontent_web)
	public WebView noticecontent_web;
}
