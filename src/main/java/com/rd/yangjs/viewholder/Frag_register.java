package com.rd.yangjs.viewholder;

import com.rd.app.customview.RegisterView;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 注册页: the header is driven by setHeader; RegisterFrag reads only the form.
 */
public class Frag_register extends AbstractViewHolder {
	@Override
	public int getRId() {
		return R.layout.frag_register;
	}

	/**
	 * 注册表单 (inflates view_register).
	 */
	@ViewInject(rid = R.id.register_rv)
	public RegisterView register_rv;
}
