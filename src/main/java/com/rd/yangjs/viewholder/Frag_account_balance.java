/*
 * Holder for layout frag_account_balance. After inflating, ReflectUtils.injectViewHolder sets the
 * balance text and the recharge and withdraw views from their @ViewInject ids.
 */
package com.rd.yangjs.viewholder;

import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 账户余额: 可用余额和充值、提现入口
 */
public class Frag_account_balance extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.frag_account_balance;
	}

	/**可用余额*/
	@ViewInject(rid = R.id.balance_tv_total)
	public TextView balance_tv_total;

	@ViewInject(rid = R.id.balance_tv_recharge)
	public TextView balance_tv_recharge;

	@ViewInject(rid = R.id.balance_tv_withdraw)
	public TextView balance_tv_withdraw;
}
