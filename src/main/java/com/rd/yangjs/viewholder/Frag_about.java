/*
 * Binds the views of R.layout.frag_about: the action bar and include_* header group, then an image
 * and a WebView.
 */
package com.rd.yangjs.viewholder;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Frag_about extends AbstractViewHolder {
	/**
	 * Not final, so a subclass may return a different layout id.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_about;
	}

	/**
	 * The actionbar_* and include_* fields here repeat those in Do_flow_invest, Do_invest_layout
	 * and Do_transfer by id, type and name.
	 */
	@ViewInject(rid = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@ViewInject(rid = R.id.actionbar_ll_right)
	public LinearLayout actionbar_ll_right;

	@ViewInject(rid = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	@ViewInject(rid = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

	@ViewInject(rid = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;

	@ViewInject(rid = R.id.include_tv_cancel)//意见反馈
			public TextView include_tv_cancel;

	@ViewInject(rid = R.id.include_iv_btn)//登录
			public ImageView include_iv_btn;

	@ViewInject(rid = R.id.include_iv_left)//和分享
			public ImageView include_iv_left;

	@ViewInject(rid = R.id.include_ll_top)//第二排
			public LinearLayout include_ll_top;

	@ViewInject(rid = R.id.include_iv_right)//同步
			public ImageView include_iv_right;

	@ViewInject(rid = R.id.include_ll_record)//今日收益登录文字
			public LinearLayout include_ll_record;

	@ViewInject(rid = R.id.include_tv_tab1)//总资产
			public TextView include_tv_tab1;

	@ViewInject(rid = R.id.include_tv_tab2)//昨日收益
			public TextView include_tv_tab2;

	/**
	 * about_iv has no counterpart in the other holders of this package.
	 */
	@ViewInject(rid = R.id.about_iv)
	public ImageView about_iv;
	/**
	 * webview_load is only bound here; nothing in this class loads a page into it.
	 */
	@ViewInject(rid = R.id.webview_load)
	public WebView webview_load;
}
