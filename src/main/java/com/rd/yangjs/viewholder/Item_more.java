/*
 * Fills one row of the more list from a VItemBean: setData reads each property off the bean and
 * hands it to a setter, and each setter changes only its own views. The top and bottom setters
 * switch padding and divider views between VISIBLE and GONE. The icon and right-text setters
 * attach compound drawables loaded through the application instance's resources.
 */
package com.rd.yangjs.viewholder;

import android.view.View;
import android.widget.TextView;

import com.rd.app.bean.VItemBean;
import com.rd.app.custom.MyApplication;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 更多界面子项
 * 
 */
public class Item_more extends AbstractViewHolder {

	@Override
	public int getRId() {

		return R.layout.item_more;
	}

	@ViewInject(rid=R.id.moreitem_topad)
	public View moreitem_topad;

	@ViewInject(rid=R.id.moreitem_topline)
	public View moreitem_topline;

	@ViewInject(rid=R.id.moreitem_bomline)
	public View moreitem_bomline;

	@ViewInject(rid=R.id.moreitem_bompad)
	public View moreitem_bompad;

	@ViewInject(rid=R.id.moreitem_bompadline)
	public View moreitem_bompadline;
	
	@ViewInject(rid=R.id.moreitem_tv_title)
	public TextView moreitem_tv_title;
	
	@ViewInject(rid=R.id.moreitem_tv_hint)
	public TextView moreitem_tv_hint;

	/**
	 * bean must not be null. The setters touch separate views, or separate properties of the title
	 * view, so the order of the five calls does not change the result.
	 */
	public void setData(VItemBean bean) {
		setTextDraw(bean.getDrawImageId());
		setTitle(bean.getTitle());
		setBottom(bean.isBottom());
		setTop(bean.isTop());
		setRightText(bean.getRightText(),bean.isArrow());
	}

	/**
	 * 设置图标
	 */
	public void setTextDraw(int resourceId) {
		// -1 means no icon: the existing left drawable is kept, not cleared.
		if (resourceId != -1) {
			moreitem_tv_title.setCompoundDrawablesWithIntrinsicBounds(
					MyApplication.getInstance().getResources()
							.getDrawable(resourceId), null, null, null);
		}

	}

	/**
	 * 设置标题
	 *
	 */
	public void setTitle(String title) {
		moreitem_tv_title.setText(title);

	}

	/**
	 * 设置board
	 */
	public void setTop(boolean isBoard) {
		// The top padding and the top line always share one visibility, both shown or both GONE.
		if (isBoard) {
			moreitem_topad.setVisibility(View.VISIBLE);
			moreitem_topline.setVisibility(View.VISIBLE);

		} else {
			moreitem_topad.setVisibility(View.GONE);
			moreitem_topline.setVisibility(View.GONE);

		}
	}

	/**
	 * 设置board
	 *
	 */
	public void setBottom(boolean isBoard) {
		// The padded bottom edge and the plain bottom divider are exclusive: true shows bomline
		// and bompad and hides bompadline, false does the reverse.
		if (isBoard) {
			moreitem_bomline.setVisibility(View.VISIBLE);
			moreitem_bompad.setVisibility(View.VISIBLE);
			moreitem_bompadline.setVisibility(View.GONE);

		} else {
			moreitem_bomline.setVisibility(View.GONE);
			moreitem_bompad.setVisibility(View.GONE);
			moreitem_bompadline.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * 设置右侧文字
	 *
	 */
	public void setRightText(String text,boolean showArrow) {
		// A null text skips every change, so the hint keeps whatever text and arrow it already
		// had.
		if (text != null) {
			moreitem_tv_hint.setText(text);
			if (showArrow) {
				moreitem_tv_hint.setCompoundDrawablesWithIntrinsicBounds(null, null,
						MyApplication.getInstance().getResources()
								.getDrawable(R.drawable.arrow_right),null);
			} else {
				moreitem_tv_hint.setCompoundDrawablesWithIntrinsicBounds(null, null, null,null);
			}

		}
	}
}
