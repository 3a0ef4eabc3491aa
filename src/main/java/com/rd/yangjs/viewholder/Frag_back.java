/*
 * Holder for layout frag_back with the feedback EditText and the characters-left TextView, both
 * set by ReflectUtils.injectViewHolder. Updating the count is left to the page.
 */
package com.rd.yangjs.viewholder;

import android.widget.EditText;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 意见反馈: 输入框和剩余字数.
 */
public class Frag_back extends AbstractViewHolder {

	@Override
	public int getRId() {
		return R.layout.frag_back;
	}

	@ViewInject(rid = R.id.back_et_content)
	public EditText back_et_content;
	@ViewInject(rid = R.id.back_tv_num)
	public TextView back_tv_num;
}
