/*
 * Shows a help-center answer: it sets the common-questions header and puts the "content" extra
 * from the host activity's intent into the detail label, also reading a "position" extra.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Help_center_detail;

/**
 * 帮助中心详情
 */
public class HelpCenterDetailFrag extends BasicFragment<Help_center_detail>{
	private String content;
	private String position;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, getString(R.string.common_questions), null);
		Intent intent = getActivity().getIntent();
		content=intent.getStringExtra("content");
		position=intent.getStringExtra("position");
		viewHolder.help_center_detail_label.setText(content);
		if(position != null && "30".equals(position)){ 
		}
	}
}
