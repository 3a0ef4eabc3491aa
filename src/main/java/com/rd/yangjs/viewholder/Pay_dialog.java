/*
 * Binds the pay dialog layout. Besides the title, hint, divider and two button views, it tags a
 * forget text view and two EditText fields, input_psw and inpunt_trade_psw, from which callers
 * read what was typed.
 */
package com.rd.yangjs.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 购买对话框
 * 
 */
public class Pay_dialog extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.pay_dialog;
	}
	@ViewInject(rid=R.id.dia_tv_title)
	public TextView dia_tv_title;//标题
	
	@ViewInject(rid=R.id.dia_tv_hint)
	public TextView dia_tv_hint;//提示内容
	
	@ViewInject(rid=R.id.dia_dv)
	public View dia_dv;//分割线
	
	@ViewInject(rid=R.id.dia_tv_cancel)
	public TextView dia_tv_cancel;//取消
	
	@ViewInject(rid=R.id.dia_tv_ensuere)
	public TextView dia_tv_ensuere;//确定
	
	@ViewInject(rid=R.id.forget_tv)
	public TextView forget_tv;
	
	@ViewInject(rid=R.id.input_psw)
	public EditText input_psw;
	
	@ViewInject(rid=R.id.inpunt_trade_psw)
	public EditText inpunt_trade_psw;
}
