/*
 * Shows one HTML string, passed in through newInstance's arguments, in a WebView.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;

import com.rd.yangjs.viewholder.Borrow_description;

/**
 * 了解项目 / 项目描述: shows the borrow's HTML description.
 */
public class BorrowDecriptionTabContent extends BasicFragment<Borrow_description> {

	public static BorrowDecriptionTabContent newInstance(String content) {
		BorrowDecriptionTabContent fragment = new BorrowDecriptionTabContent();
		Bundle bundle = new Bundle();
		bundle.putString("content", content);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Missing arguments, a missing key or an empty string all fall back to a grey placeholder
		// paragraph.
		String content = getArguments() == null ? null : getArguments().getString("content");
		if (content == null || content.length() == 0) {
			content = "<p style=\"color:#999999\">暂无项目描述</p>";
		}
		// The null base URL means the content is loaded with no page address to resolve relative
		// links against.
		viewHolder.content_web.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
	}
}
