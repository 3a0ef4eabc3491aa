/*
 * Holds the password EditText inpunt_pay_password and commit_btn, both tagged with their ids in
 * the layout that getRId names.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.EditText;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 支付密码输入
 */
public class Frag_pay_password_confirm extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.frag_pay_password_confirm;
	}

	@ViewInject(rid = R.id.inpunt_pay_password)
	public EditText inpunt_pay_password;

	@ViewInject(rid = R.id.commit_btn)
	public Button commit_btn;
}
