/*
 * Holds the real-name views in two containers. open_account_ll_one has the editable name and
 * ID-card fields, their clear icons and the submit button. open_account_ll_two has read-only
 * TextViews of the confirmed name and card. The fields come before getRId here; field order has no
 * effect on which view each gets, since every tag names its own id.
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
 * 实名认证
 */
public class Frag_open_payaccount extends AbstractViewHolder {

	@ViewInject(rid = R.id.open_account_ll_one)
	public LinearLayout open_account_ll_one;//未认证: 填写表单
	@ViewInject(rid = R.id.open_pay_account_et_name)
	public EditText open_pay_account_et_name;//真实姓名
	@ViewInject(rid = R.id.open_pay_account_iv_clear_name)
	public ImageView open_pay_account_iv_clear_name;//清空姓名
	@ViewInject(rid = R.id.open_pay_account_et_card)
	public EditText open_pay_account_et_card;//身份证号
	@ViewInject(rid = R.id.open_pay_account_iv_clear_card)
	public ImageView open_pay_account_iv_clear_card;//清空身份证号
	@ViewInject(rid = R.id.open_pay_account_btn_open)
	public Button open_pay_account_btn_open;//提交认证
	@ViewInject(rid = R.id.open_account_ll_two)
	public LinearLayout open_account_ll_two;//已认证: 显示结果
	@ViewInject(rid = R.id.open_pay_account_realname)
	public TextView open_pay_account_realname;//已认证姓名
	@ViewInject(rid = R.id.open_pay_account_card)
	public TextView open_pay_account_card;//已认证身份证号

	@Override
	public int getRId() {
		return R.layout.frag_open_payaccount;
	}

}
