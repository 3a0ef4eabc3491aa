/*
 * Names the message row layout through a final getRId, which subclasses cannot change, and tags
 * six views by id, including a CheckBox. It holds no logic.
 */
package com.rd.yangjs.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Item_my_msg extends AbstractViewHolder {

	@Override
	public final int getRId() {
		return R.layout.item_my_msg;
	}
	@ViewInject(rid=R.id.msg_iv_red)
	public ImageView msg_iv_red;
	@ViewInject(rid=R.id.msg_tv_time)
	public TextView msg_tv_time;
	@ViewInject(rid=R.id.msg_iv_check)
	public CheckBox msg_iv_check;
	@ViewInject(rid=R.id.msg_tv_content)
	public TextView msg_tv_content;
	@ViewInject(rid=R.id.msg_tv_appname)
	public TextView msg_tv_appname;
	@ViewInject(rid=R.id.msg_tv_title)
	public TextView msg_tv_title;
}
