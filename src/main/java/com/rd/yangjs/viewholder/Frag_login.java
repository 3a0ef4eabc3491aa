/*
 * Holds the login screen's views: getRId names the layout, and each field carries its view id. The
 * four header ids are not login-specific; include_rl_bar, for one, is also bound in
 * Frag_redpacket. The form itself is the single custom LoginView.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.app.customview.LoginView;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 登录页: LoginFrag recolours the shared header (include_rl_bar, include_iv_left,
 * actionbar_tv_title, actionbar_ll_left) and drives the form through login_lv.
 */
public class Frag_login extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.frag_login;
	}

	@ViewInject(rid = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;

	@ViewInject(rid = R.id.include_iv_left)
	public ImageView include_iv_left;

	@ViewInject(rid = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

	@ViewInject(rid = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	/**
	 * 登录表单 (inflates view_login).
	 */
	@ViewInject(rid = R.id.login_lv)
	public LoginView login_lv;
}
