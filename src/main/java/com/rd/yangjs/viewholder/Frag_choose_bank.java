/*
 * Holder for layout frag_choose_bank: a single ListView of banks bound by
 * ReflectUtils.injectViewHolder, with the adapter coming from the page.
 */
package com.rd.yangjs.viewholder;

import android.widget.ListView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 选择开户行
 */
public class Frag_choose_bank extends AbstractViewHolder {

	@ViewInject(rid = R.id.choose_bank_list)
	public ListView choose_bank_list;//银行列表

	@Override
	public int getRId() {
		return R.layout.frag_choose_bank;
	}

}
