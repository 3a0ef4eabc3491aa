/*
 * Holds the two views of a message's details, its time and body TextViews, looked up by id in the
 * layout that getRId names.
 */
package com.rd.yangjs.viewholder;

import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 消息详情: 时间和正文, 标题在标题栏.
 */
public class Frag_msg_content extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_msg_content;
	}

	@ViewInject(rid = R.id.msg_content_tv_time)
	public TextView msg_content_tv_time;
	@ViewInject(rid = R.id.msg_content_tv_content)
	public TextView msg_content_tv_content;
}
