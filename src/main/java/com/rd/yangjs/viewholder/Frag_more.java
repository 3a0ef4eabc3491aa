/*
 * Holds the 更多 screen's views: getRId names the layout, and each field carries its view id. Every
 * entry is a TextView except the version row.
 */
package com.rd.yangjs.viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 更多: 邀请好友, 关于我们, 平台活动, 平台公告, 常见问题, 版本.
 */
public class Frag_more extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_more;
	}

	@ViewInject(rid = R.id.more_tv_invite)
	public TextView more_tv_invite;
	@ViewInject(rid = R.id.more_tv_about)
	public TextView more_tv_about;
	@ViewInject(rid = R.id.more_tv_activity)
	public TextView more_tv_activity;
	@ViewInject(rid = R.id.more_tv_notice)
	public TextView more_tv_notice;
	@ViewInject(rid = R.id.more_tv_help)
	public TextView more_tv_help;
	/**
	 * The version row's RelativeLayout is kept apart from more_tv_version, so the row and the text
	 * that shows the version are separate fields.
	 */
	@ViewInject(rid = R.id.more_rl_version)
	public RelativeLayout more_rl_version;
	@ViewInject(rid = R.id.more_tv_version)
	public TextView more_tv_version;
}
