package com.rd.core.view.self.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Pay_dialog;
import com.rd.yangjs.R;

/**
 * 购买对话框 over the Pay_dialog holder (layout pay_dialog): title, hint, password inputs, 取消
 * (dismisses) and 确定 (the page's listener).
 */
public class PayDialog extends Dialog {

	private final Pay_dialog holder;

	public PayDialog(Context context) {
		super(context, R.style.CustomDialog);
		holder = ReflectUtils.injectViewHolder(Pay_dialog.class, LayoutInflater.from(context), null);
		holder.dia_tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(holder.getRootView());
		GetDialog.setWidth(this, context, Gravity.CENTER, 0.8f);
	}

	public Pay_dialog getHolder() {
		return holder;
	}
}
