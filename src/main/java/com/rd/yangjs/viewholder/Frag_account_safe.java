/*
 * Holder for layout frag_account_safe, filled by ReflectUtils.injectViewHolder. Each setting comes
 * as a RelativeLayout row, paired where it has one with a TextView for its current state. A page
 * therefore binds the row and the text separately.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 账户安全: 头像、用户名、手机、实名、交易密码、密码管理、邮箱、退出登录
 */
public class Frag_account_safe extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.frag_account_safe;
	}

	/**头像, 点击更换*/
	@ViewInject(rid = R.id.account_riv_head)
	public ImageView account_riv_head;

	@ViewInject(rid = R.id.account_safe_tv_user_name)
	public TextView account_safe_tv_user_name;

	/**
	 * Bound phone number text; no row of its own is bound for it.
	 */
	@ViewInject(rid = R.id.account_safe_tv_bind_phone)
	public TextView account_safe_tv_bind_phone;

	/**实名认证*/
	@ViewInject(rid = R.id.account_safe_rl_pay_account)
	public RelativeLayout account_safe_rl_pay_account;

	/**
	 * Status text paired with the 实名认证 row.
	 */
	@ViewInject(rid = R.id.account_safe_tv_pay_account)
	public TextView account_safe_tv_pay_account;

	/**交易密码*/
	@ViewInject(rid = R.id.account_safe_rl_update_pay_pwd)
	public RelativeLayout account_safe_rl_update_pay_pwd;

	/**
	 * Status text paired with the 交易密码 row.
	 */
	@ViewInject(rid = R.id.account_safe_tv_pay)
	public TextView account_safe_tv_pay;

	/**密码管理*/
	@ViewInject(rid = R.id.account_safe_rl_pwd_manager)
	public RelativeLayout account_safe_rl_pwd_manager;

	/**绑定邮箱*/
	@ViewInject(rid = R.id.account_safe_rl_bind_email)
	public RelativeLayout account_safe_rl_bind_email;

	/**
	 * Status text paired with the 绑定邮箱 row.
	 */
	@ViewInject(rid = R.id.account_safe_tv_bind_email)
	public TextView account_safe_tv_bind_email;

	/**退出登录*/
	@ViewInject(rid = R.id.account_safe_btn_login_out)
	public Button account_safe_btn_login_out;
}
