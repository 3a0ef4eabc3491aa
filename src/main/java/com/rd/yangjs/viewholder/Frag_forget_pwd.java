/*
 * Holds the views of the password-recovery screen. getRId names the layout to inflate, and each
 * public field carries in its ViewInject tag the id of the view it stands for. The fields fall
 * into two groups, each inside its own container LinearLayout, so a whole step can be shown or
 * hidden through its container alone.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 找回密码: step one (forget_pwd_ll_one) checks phone and SMS code, step two (forget_pwd_ll_two,
 * gone at first) sets the new password. The header is driven by setHeader.
 */
public class Frag_forget_pwd extends AbstractViewHolder {
	@Override
	public int getRId() {
		// Each tag below refers to a generated R.id constant, so removing one of these ids from
		// every layout breaks the build.
		return R.layout.frag_forget_pwd;
	}

	// 第一步
	@ViewInject(rid = R.id.forget_pwd_ll_one)
	public LinearLayout forget_pwd_ll_one;

	/**
	 * Phone number entered in step one; the clear icon that follows sits beside it.
	 */
	@ViewInject(rid = R.id.forget_pwd_et_phone)
	public EditText forget_pwd_et_phone;

	@ViewInject(rid = R.id.forget_pwd_iv_clear_phone)
	public ImageView forget_pwd_iv_clear_phone;

	@ViewInject(rid = R.id.forget_pwd_et_code)
	public EditText forget_pwd_et_code;

	@ViewInject(rid = R.id.forget_pwd_iv_clear_code)
	public ImageView forget_pwd_iv_clear_code;

	/**
	 * The control that requests the SMS code is a TextView, not a Button.
	 */
	@ViewInject(rid = R.id.forget_pwd_tv_get_code)
	public TextView forget_pwd_tv_get_code;

	@ViewInject(rid = R.id.forget_pwd_btn_next)
	public Button forget_pwd_btn_next;

	// 第二步
	@ViewInject(rid = R.id.forget_pwd_ll_two)
	public LinearLayout forget_pwd_ll_two;

	@ViewInject(rid = R.id.forget_pwd_et_pwd)
	public EditText forget_pwd_et_pwd;

	@ViewInject(rid = R.id.forget_pwd_iv_clear_pwd)
	public ImageView forget_pwd_iv_clear_pwd;

	/**
	 * Eye icon for the new password field; the confirm field has its own at
	 * forget_pwd_iv_eye_conf.
	 */
	@ViewInject(rid = R.id.forget_pwd_iv_eye)
	public ImageView forget_pwd_iv_eye;

	@ViewInject(rid = R.id.forget_pwd_et_confpwd)
	public EditText forget_pwd_et_confpwd;

	@ViewInject(rid = R.id.forget_pwd_iv_clear_pwd_conf)
	public ImageView forget_pwd_iv_clear_pwd_conf;

	@ViewInject(rid = R.id.forget_pwd_iv_eye_conf)
	public ImageView forget_pwd_iv_eye_conf;

	@ViewInject(rid = R.id.forget_pwd_btn_confirm)
	public Button forget_pwd_btn_confirm;
}
