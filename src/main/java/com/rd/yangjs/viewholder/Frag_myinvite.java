/*
 * Holds three ImageViews, myinvite_iv1 to myinvite_iv3, tagged with their ids in the layout that
 * getRId names. No other view is bound.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 邀请好友: 三张活动图, 第二张点击分享
 */
public class Frag_myinvite extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.frag_myinvite;
	}

	@ViewInject(rid = R.id.myinvite_iv1)
	public ImageView myinvite_iv1;

	@ViewInject(rid = R.id.myinvite_iv2)
	public ImageView myinvite_iv2;

	@ViewInject(rid = R.id.myinvite_iv3)
	public ImageView myinvite_iv3;
}
