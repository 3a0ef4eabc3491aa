/*
 * Compound view that only inflates its layout into itself, vertically. Both constructors share
 * init, so it works whether it is created in code or from XML.
 */
package com.rd.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.rd.yangjs.R;

/**
 * 我的账户第二页 (view_account_product): 两个产品入口, 由宿主切换显示。
 */
public class AccountProductView extends LinearLayout {

	public AccountProductView(Context context) {
		super(context);
		init(context);
	}

	public AccountProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.view_account_product, this);
	}
}
