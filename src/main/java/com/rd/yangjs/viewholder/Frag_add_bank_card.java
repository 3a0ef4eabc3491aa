/*
 * Holder for layout frag_add_bank_card, whose fields ReflectUtils.injectViewHolder fills. The card
 * holder and card number are typed into EditTexts. The bank and area are TextViews inside
 * RelativeLayout rows, so the page sets them rather than the user typing them.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 添加银行卡
 */
public class Frag_add_bank_card extends AbstractViewHolder {

	/**
	 * Declared before getRId; declaration order does not matter to injection.
	 */
	@ViewInject(rid = R.id.add_bank_et_bank_realname)
	public EditText add_bank_et_bank_realname;//持卡人
	@ViewInject(rid = R.id.add_bank_rl_bank_bankname)
	public RelativeLayout add_bank_rl_bank_bankname;//开户行一栏
	@ViewInject(rid = R.id.add_bank_tv_bank_bankname)
	public TextView add_bank_tv_bank_bankname;//开户行
	@ViewInject(rid = R.id.add_bank_et_bank_bankno)
	public EditText add_bank_et_bank_bankno;//卡号
	@ViewInject(rid = R.id.add_bank_rl_bank_areas)
	public RelativeLayout add_bank_rl_bank_areas;//所在地一栏
	@ViewInject(rid = R.id.add_bank_tv_bank_areas)
	public TextView add_bank_tv_bank_areas;//所在地
	@ViewInject(rid = R.id.add_bank_btn_bank_submit)
	public Button add_bank_btn_bank_submit;//提交

	@Override
	public int getRId() {
		return R.layout.frag_add_bank_card;
	}

}
