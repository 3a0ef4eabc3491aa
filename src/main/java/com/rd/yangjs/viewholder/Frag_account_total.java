/*
 * Holder for layout frag_account_total. ReflectUtils.injectViewHolder fills the progress ring and
 * the six amount text views by @ViewInject id.
 */
package com.rd.yangjs.viewholder;

import android.widget.TextView;

import com.rd.app.customview.BalanceProgressBar;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 资产总额: 进度环 (可用 / 冻结占比) 和各项金额
 */
public class Frag_account_total extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.frag_account_total;
	}

	/**
	 * Must be a BalanceProgressBar at balance_pl. Another view type there makes Field.set throw
	 * IllegalArgumentException during injection.
	 */
	@ViewInject(rid = R.id.balance_pl)
	public BalanceProgressBar balance_pl;

	/**资产总额*/
	@ViewInject(rid = R.id.balance_tv_total)
	public TextView balance_tv_total;

	/**可用余额*/
	@ViewInject(rid = R.id.balance_tv_use_balance)
	public TextView balance_tv_use_balance;

	/**冻结金额*/
	@ViewInject(rid = R.id.balance_tv_freeze)
	public TextView balance_tv_freeze;

	/**待收总额*/
	@ViewInject(rid = R.id.balance_tv_collection)
	public TextView balance_tv_collection;

	/**待收本金*/
	@ViewInject(rid = R.id.balance_tv_daishou_capital)
	public TextView balance_tv_daishou_capital;

	/**待收利息*/
	@ViewInject(rid = R.id.balance_tv_daishou_interest)
	public TextView balance_tv_daishou_interest;
}
