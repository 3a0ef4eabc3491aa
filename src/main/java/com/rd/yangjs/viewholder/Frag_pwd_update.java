/*
 * Holds the password-change views: getRId names the layout, and each field carries its view id.
 * There are three password rows, old, new and confirm, each an EditText with a clear icon; only
 * new and confirm also have an eye icon. Hiding the old password means hiding update_rl_old_pwd,
 * the row that holds it.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 修改密码: 原密码 (设置交易密码时隐藏)、新密码、确认密码
 */
public class Frag_pwd_update extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.frag_pwd_update;
	}

	/**原密码一行*/
	@ViewInject(rid = R.id.update_rl_old_pwd)
	public RelativeLayout update_rl_old_pwd;

	@ViewInject(rid = R.id.pwd_update_et_old_pwd)
	public EditText pwd_update_et_old_pwd;

	@ViewInject(rid = R.id.update_iv_clear_old)
	public ImageView update_iv_clear_old;

	@ViewInject(rid = R.id.pwd_update_et_new_pwd)
	public EditText pwd_update_et_new_pwd;

	@ViewInject(rid = R.id.update_iv_clear_new)
	public ImageView update_iv_clear_new;

	/**
	 * Eye icon for the new password; pwd_update_iv_confirm_eye is the one for the confirm field.
	 */
	@ViewInject(rid = R.id.pwd_update_iv_eye)
	public ImageView pwd_update_iv_eye;

	@ViewInject(rid = R.id.pwd_update_et_confirm_pwd)
	public EditText pwd_update_et_confirm_pwd;

	@ViewInject(rid = R.id.update_iv_clear_confirm_new)
	public ImageView update_iv_clear_confirm_new;

	@ViewInject(rid = R.id.pwd_update_iv_confirm_eye)
	public ImageView pwd_update_iv_confirm_eye;

	@ViewInject(rid = R.id.update_btn_confirm)
	public Button update_btn_confirm;

	/**忘记交易密码 (仅修改交易密码时显示)*/
	@ViewInject(rid = R.id.pay_tv_forget_pwd)
	public TextView pay_tv_forget_pwd;
}
