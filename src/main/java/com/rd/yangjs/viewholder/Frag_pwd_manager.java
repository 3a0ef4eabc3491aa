/*
 * Holds a single ListView, pwd_manager_lv, tagged with its id in the layout that getRId names. Its
 * entries are list rows, not fixed views as in Frag_password_manager.
 */
package com.rd.yangjs.viewholder;

import android.widget.ListView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 密码管理 (列表式)
 */
public class Frag_pwd_manager extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.frag_pwd_manager;
	}

	@ViewInject(rid = R.id.pwd_manager_lv)
	public ListView pwd_manager_lv;
}
