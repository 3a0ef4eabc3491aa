/*
 * Holder for layout frag_bank with one ListView of cards, filled by ReflectUtils.injectViewHolder;
 * the page supplies its adapter.
 */
package com.rd.yangjs.viewholder;

import android.widget.ListView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 银行卡列表
 */
public class Frag_bank extends AbstractViewHolder {

	@ViewInject(rid = R.id.bank_list)
	public ListView bank_list;//卡列表

	@Override
	public int getRId() {
		return R.layout.frag_bank;
	}

}
