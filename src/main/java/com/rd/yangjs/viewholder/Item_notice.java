/*
 * Binds a notice row, and setData copies an RNewsBean into it: the title goes to the title view
 * and the time view is hidden.
 */
package com.rd.yangjs.viewholder;

import android.view.View;
import android.widget.TextView;

import com.rd.app.bean.r.RNewsBean;
import com.rd.app.utils.AppTools;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 消息列表
 * 
 */
public class Item_notice extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.item_notice;
	}

	@ViewInject(rid=R.id.notice_tv_title)
	public TextView notice_tv_title;

	@ViewInject(rid=R.id.notice_tv_time)
	public TextView notice_tv_time;

	@ViewInject(rid=R.id.notice_tv_content)
	public TextView notice_tv_content;

	public void setData(RNewsBean bean) {
		notice_tv_title.setText(bean.getTitle());
		// The formatted add time goes into the content view instead.
		notice_tv_time.setVisibility(View.GONE);
		// The long literal 1000L keeps the product in long arithmetic: an addtime of 1500000000
		// becomes 1500000000000, past the int range.
		notice_tv_content.setText(AppTools.timestampTotime(
				bean.getAddtime() * 1000L,"yyyy-MM-dd HH:mm"));
	}

}
