/*
 * Holder for layout frag_auto_invest. ReflectUtils.injectViewHolder binds the title, the balance,
 * the on/off image, the parameter block and the record row by id.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 自动投标开关页
 */
public class Frag_auto_invest extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_auto_invest;
	}

	@ViewInject(rid = R.id.actionbar_tv_title)// 标题
	public TextView actionbar_tv_title;

	@ViewInject(rid = R.id.account_balance)// 可用余额
	public TextView account_balance;

	@ViewInject(rid = R.id.iv_status_right)// 开关
	public ImageView iv_status_right;

	/**
	 * Per its comment, shown only while the switch is on; the holder itself sets no visibility.
	 */
	@ViewInject(rid = R.id.auto_invest_ll_param)// 投标参数行, 开启时显示
	public LinearLayout auto_invest_ll_param;

	@ViewInject(rid = R.id.auto_invest_record)// 自动投标记录行
	public RelativeLayout auto_invest_record;
}
