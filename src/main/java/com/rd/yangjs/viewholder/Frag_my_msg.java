/*
 * Holds the message-center views: getRId names the layout, and each field carries its view id.
 * msg_footer is the container of the three action texts, so showing or hiding it toggles the whole
 * edit bar at once.
 */
package com.rd.yangjs.viewholder;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 消息中心: 下拉刷新的消息列表; 编辑时底部出现 全选 / 全部已读 / 删除.
 */
public class Frag_my_msg extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_my_msg;
	}

	@ViewInject(rid = R.id.msg_refresh)
	public SwipeRefreshLayout msg_refresh;
	@ViewInject(rid = R.id.msg_list)
	public ListView msg_list;
	@ViewInject(rid = R.id.msg_footer)
	public LinearLayout msg_footer;
	@ViewInject(rid = R.id.msg_select_text)
	public TextView msg_select_text;
	@ViewInject(rid = R.id.msg_read_all)
	public TextView msg_read_all;
	@ViewInject(rid = R.id.msg_delete_all)
	public TextView msg_delete_all;
}
