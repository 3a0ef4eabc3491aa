/*
 * Shows one notice. It reads id and nid from the launching intent, requests that notice's detail,
 * and fills the title, the time and an HTML body from the returned RNewsBean. QuickRequest hands
 * the parsed bean to showNotice.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.app.bean.r.RNewsBean;
import com.rd.app.bean.s.SNoticeDetailBean;
import com.rd.app.cfg.AppConfig;
import com.rd.app.net.NetUtils;
import com.rd.app.net.QuickRequest;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.viewholder.Frag_notice_content;

/**
 * 公告详情: extras id (String) 和 nid (notice / question), 向 extra/noticeDetail.html 取标题, 时间和正文.
 */
public class NoticeContentFrag extends BasicFragment<Frag_notice_content> {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewHolder.noticecontent_ll_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.pop(getActivity());
			}
		});
		// Script inside the notice body does not run in this WebView.
		viewHolder.noticecontent_web.getSettings().setJavaScriptEnabled(false);
		Intent intent = getActivity().getIntent();
		// Both extras go into the request as read; getStringExtra gives null for a missing one.
		requestDetail(intent.getStringExtra("id"), intent.getStringExtra("nid"));
	}

	private void requestDetail(String id, String nid) {
		SNoticeDetailBean bean = new SNoticeDetailBean();
		bean.setId(id);
		bean.setNid(nid);
		NetUtils.send("extra/noticeDetail.html", bean, RNewsBean.class, new QuickRequest<RNewsBean>(getActivity(), true) {
			@Override
			protected void onDataBean(RNewsBean notice) {
				showNotice(notice);
			}
		});
	}

	private void showNotice(RNewsBean notice) {
		viewHolder.noticecontent_tv_title.setText(notice.getTitle());
		// Multiplies by 1000L so the product is computed as a long, turning the server's seconds
		// into the milliseconds the formatter takes.
		viewHolder.noticecontent_tv_addtime.setText(AppTools.timestampTotime(notice.getAddtime() * 1000L, "yyyy-MM-dd HH:mm"));
		// A null body becomes an empty page; plain concatenation would show the text "null".
		String content = notice.getContent() == null ? "" : notice.getContent();
		// Wraps the body in a small document with a UTF-8 meta so non-ASCII text decodes. The base
		// URL lets relative image and link paths resolve against AppConfig.URL.
		viewHolder.noticecontent_web.loadDataWithBaseURL(AppConfig.URL,
				"<html><head><meta charset=\"utf-8\"></head><body>" + content + "</body></html>",
				"text/html", "utf-8", null);
	}
}
