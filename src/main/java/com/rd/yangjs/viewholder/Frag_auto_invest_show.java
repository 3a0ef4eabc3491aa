/*
 * Holder for layout frag_auto_invest_show, filled by ReflectUtils.injectViewHolder from each
 * @ViewInject id. It binds four read-only TextViews for the saved amount, rate, term and repayment
 * type, plus a 修改 button.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 自动投标设置 (只读) 页
 */
public class Frag_auto_invest_show extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_auto_invest_show;
	}

	@ViewInject(rid = R.id.auto_invest_tv_money)// 投标金额
	public TextView auto_invest_tv_money;

	@ViewInject(rid = R.id.auto_invest_tv_apr)// 年利率
	public TextView auto_invest_tv_apr;

	@ViewInject(rid = R.id.auto_invest_tv_time)// 借款期限
	public TextView auto_invest_tv_time;

	@ViewInject(rid = R.id.auto_invest_tv_repay_type)// 还款方式
	public TextView auto_invest_tv_repay_type;

	@ViewInject(rid = R.id.auto_invest_btn)// 修改
	public Button auto_invest_btn;
}
