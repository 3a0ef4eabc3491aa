/*
 * Binds the views of R.layout.do_transfer. It begins with the shared action bar and header fields.
 * A transfer form follows, with three EditText inputs, price text views, plus and minus controls,
 * an agreement CheckBox with its protocol text, and the commit button. The minus and plus fields
 * reuse ids that Do_flow_invest also binds.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Do_transfer extends AbstractViewHolder {
	/**
	 * Not final, so a subclass may return a different layout.
	 */
	@Override
	public int getRId() {
		return R.layout.do_transfer;
	}

	@ViewInject(rid = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@ViewInject(rid = R.id.actionbar_ll_right)
	public LinearLayout actionbar_ll_right;

	@ViewInject(rid = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	@ViewInject(rid = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

	@ViewInject(rid = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;

	@ViewInject(rid = R.id.include_tv_cancel)//意见反馈
			public TextView include_tv_cancel;

	@ViewInject(rid = R.id.include_iv_btn)//登录
			public ImageView include_iv_btn;

	@ViewInject(rid = R.id.include_iv_left)//和分享
			public ImageView include_iv_left;

	@ViewInject(rid = R.id.include_ll_top)//第二排
			public LinearLayout include_ll_top;

	@ViewInject(rid = R.id.include_iv_right)//同步
			public ImageView include_iv_right;

	@ViewInject(rid = R.id.include_ll_record)//今日收益登录文字
			public LinearLayout include_ll_record;

	@ViewInject(rid = R.id.include_tv_tab1)//总资产
			public TextView include_tv_tab1;

	@ViewInject(rid = R.id.include_tv_tab2)//昨日收益
			public TextView include_tv_tab2;
//---------------------债券转让----------
	@ViewInject(rid = R.id.debt_name_et)
	public EditText debt_name_et;// 债权名称

	/**
	 * transfer_amount_et and transfer_discount_et are EditTexts holding raw user text; callers
	 * must handle empty or non-numeric input before doing arithmetic with it.
	 */
	@ViewInject(rid = R.id.transfer_amount_et)
	public EditText transfer_amount_et;// 转让本金

	@ViewInject(rid = R.id.debt_price)
	public TextView debt_price;// 当前转让价格

	@ViewInject(rid = R.id.minus_layout)
	public RelativeLayout minus_layout;// 减法

	@ViewInject(rid = R.id.transfer_discount_et)
	public EditText transfer_discount_et;// 债权折让率

	@ViewInject(rid = R.id.plus_layout)
	public RelativeLayout plus_layout;// 加法

	@ViewInject(rid = R.id.debt_old_price_tv)
	public TextView debt_old_price_tv;// 原债权价格

	@ViewInject(rid = R.id.commit_to_transfer_btn)
	public Button commit_to_transfer_btn;// 确认转让

	@ViewInject(rid = R.id.transfer_protocol)// 转让协议
			public TextView transfer_protocol;

	/**
	 * Its checked state is read through isChecked; nothing in this class ties it to
	 * commit_to_transfer_btn.
	 */
	@ViewInject(rid = R.id.register_ck_agreement)
	public CheckBox register_ck_agreement;

	@ViewInject(rid = R.id.minus_iv)
	public ImageView minus_iv; // 购买金额减法

	@ViewInject(rid = R.id.plus_iv)
	public ImageView plus_iv; // 购买金额加法
}
