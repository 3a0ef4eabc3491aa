/*
 * Binds the views of R.layout.do_invest_layout. It starts with the same action bar and header
 * fields as the other invest and transfer holders, followed by the purchase form with amount
 * input, expected benefit and remaining copies. Three parallel sections follow, red_packet,
 * experience and up_rate, each bound as an _item layout, a label, an arrow, an _amount_tv text and
 * an _amount_item layout. It also binds bond discount fields, three rate TextViews each paired
 * with a plain View, and the buy_et_dxpwd input.
 */
package com.rd.yangjs.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Do_invest_layout extends AbstractViewHolder {
	/**
	 * Not final, unlike Do_flow_invest, so a subclass may swap the layout.
	 */
	@Override
	public int getRId() {
		return R.layout.do_invest_layout;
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

	@ViewInject(rid = R.id.include_tv_cancel)// 意见反馈
	public TextView include_tv_cancel;

	@ViewInject(rid = R.id.include_iv_btn)// 登录
	public ImageView include_iv_btn;

	@ViewInject(rid = R.id.include_iv_left)// 和分享
	public ImageView include_iv_left;

	@ViewInject(rid = R.id.include_ll_top)// 第二排
	public LinearLayout include_ll_top;

	@ViewInject(rid = R.id.include_iv_right)// 同步
	public ImageView include_iv_right;

	@ViewInject(rid = R.id.include_ll_record)// 今日收益登录文字
	public LinearLayout include_ll_record;

	@ViewInject(rid = R.id.include_tv_tab1)// 总资产
	public TextView include_tv_tab1;

	@ViewInject(rid = R.id.include_tv_tab2)// 昨日收益
	public TextView include_tv_tab2;

	@ViewInject(rid = R.id.invest_tv_usemoney)
	public TextView invest_tv_usemoney; // 购买金额

	/**
	 * Same input_amount_edit id as in Do_flow_invest; its text is raw user input, so callers must
	 * cope with empty or non-numeric values.
	 */
	@ViewInject(rid = R.id.input_amount_edit)
	public EditText input_amount_edit; // 输入金额

	@ViewInject(rid = R.id.invest_tv_benefit)
	public TextView invest_tv_benefit; // 预期收益

	@ViewInject(rid = R.id.invest_remain)
	public TextView invest_remain;// 剩余份数

	@ViewInject(rid = R.id.red_packet_label)
	public TextView red_packet_label;// 使用红包的标签

	@ViewInject(rid = R.id.red_packet_amount_tv)
	public TextView red_packet_amount_tv; // 红包是否可用

	/**
	 * LinearLayout here, while Do_flow_invest binds red_packet_item as RelativeLayout; the field
	 * type has to match the view in this holder's own layout.
	 */
	@ViewInject(rid = R.id.red_packet_item)
	public LinearLayout red_packet_item; // 红包可用布局

	@ViewInject(rid = R.id.red_packet_arrow)
	public ImageView red_packet_arrow;

	@ViewInject(rid = R.id.red_packet_amount_item)
	public LinearLayout red_packet_amount_item; // 红包不可用布局

	@ViewInject(rid = R.id.pay_commit_btn)
	public Button pay_commit_btn; // 支付按钮

	@ViewInject(rid = R.id.bond_discount_item)
	public LinearLayout bond_discount_item; // 债券折让率布局

	@ViewInject(rid = R.id.bond_discount_money)
	public TextView bond_discount_money; // 债券折让的钱数

	@ViewInject(rid = R.id.experience_item)
	public LinearLayout experience_item; // 使用体验金

	@ViewInject(rid = R.id.experience_arrow)
	public ImageView experience_arrow;

	@ViewInject(rid = R.id.experience_label)
	public TextView experience_label; // 体验金文字

	@ViewInject(rid = R.id.experience_amount_tv)
	public TextView experience_amount_tv; // 体验金是否可用

	@ViewInject(rid = R.id.experience_amount_item)
	public LinearLayout experience_amount_item; // 布局

	/**
	 * up_rate_item has no note, but follows the same five-field pattern as the red packet and
	 * experience groups.
	 */
	@ViewInject(rid = R.id.up_rate_item)
	public LinearLayout up_rate_item;

	@ViewInject(rid = R.id.up_rate_label)
	public TextView up_rate_label; // 加息券是否有

	@ViewInject(rid = R.id.up_rate_arrow)
	public ImageView up_rate_arrow;

	@ViewInject(rid = R.id.up_rate_amount_tv)
	public TextView up_rate_amount_tv; // 加息券文字

	@ViewInject(rid = R.id.up_rate_amount_item)
	public LinearLayout up_rate_amount_item;

	/**
	 * Each rate TextView is followed by a plain View field (buy_view_yjs, buy_view_gz,
	 * buy_view_bb), bound as View so only View methods apply to those.
	 */
	@ViewInject(rid = R.id.buy_tv_yjsapr)
	public TextView buy_tv_yjsapr; // 年加息

	@ViewInject(rid = R.id.buy_view_yjs)
	public View buy_view_yjs;

	@ViewInject(rid = R.id.buy_tv_gzapr)
	public TextView buy_tv_gzapr; // 固定

	@ViewInject(rid = R.id.buy_view_gz)
	public View buy_view_gz;

	@ViewInject(rid = R.id.buy_tv_bbapr)
	public TextView buy_tv_bbapr; // 浮动

	@ViewInject(rid = R.id.buy_view_bb)
	public View buy_view_bb;

	/**
	 * EditText input, so its content may be empty when read.
	 */
	@ViewInject(rid = R.id.buy_et_dxpwd)
	public EditText buy_et_dxpwd; // 动态密码

}
