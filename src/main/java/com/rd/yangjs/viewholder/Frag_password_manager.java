/*
 * Holds three entries. account_safe_rl_update_pwd and account_safe_rl_gesture are whole
 * RelativeLayout rows, while the pay-password entry is bound as its TextView. The ids keep an
 * account_safe prefix although the layout is frag_password_manager.
 */
package com.rd.yangjs.viewholder;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 密码管理: 修改登录密码、设置/修改交易密码、修改手势密码
 */
public class Frag_password_manager extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.frag_password_manager;
	}

	@ViewInject(rid = R.id.account_safe_rl_update_pwd)
	public RelativeLayout account_safe_rl_update_pwd;

	/**交易密码 (整行可点)*/
	@ViewInject(rid = R.id.account_safe_tv_paypwd)
	public TextView account_safe_tv_paypwd;

	@ViewInject(rid = R.id.account_safe_rl_gesture)
	public RelativeLayout account_safe_rl_gesture;
}
