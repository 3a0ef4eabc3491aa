/*
 * Shows the paged notice list. Pull-down reloads page 1, pull-up asks for the next page, and each
 * reply replaces or extends the list that NoticeAdapter draws from. The page field is the only
 * paging state. httpNotice gets the page it asked for, so the callback can tell a first page from
 * a later one and step page back when a later page is empty. Tapping a row opens NoticeContentAct
 * with the notice id and the fixed nid.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rd.act.adapter.NoticeAdapter;
import com.rd.app.activity.NoticeContentAct;
import com.rd.app.bean.r.RNewsBean;
import com.rd.app.bean.s.SNoticeListBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_news;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 平台公告: extra/noticeList.html (nid = notice) 的标题和发布时间, 下拉刷新, 上拉翻页; 点一条看详情.
 */
public class NewFrag extends BasicFragment<Frag_news> {

	/**
	 * Sent as the list filter and passed on to the detail screen, so the detail request asks for
	 * the same kind of item.
	 */
	private static final String NID = "notice";

	/**
	 * The same list object is given to NoticeAdapter. It is changed in place and then announced
	 * with notifyDataSetChanged.
	 */
	private List<RNewsBean> list = new ArrayList<RNewsBean>();
	private NoticeAdapter adapter;
	/** 最后请求的页 */
	private int page = 1;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHeader(true, getString(R.string.more_news), null);
		adapter = new NoticeAdapter(list);
		viewHolder.pl_nodivider_listview.setAdapter(adapter);
		// BOTH turns on both pull-down (refresh) and pull-up (next page).
		viewHolder.pl_nodivider_listview.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.pl_nodivider_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				httpNotice(page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Advances before the request; if that page comes back empty, the callback steps
				// it back.
				page++;
				httpNotice(page);
			}
		});
		viewHolder.pl_nodivider_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 列表第 0 行是刷新提示行
				RNewsBean notice = list.get(position - 1);
				Intent intent = new Intent();
				intent.putExtra("id", notice.getId());
				intent.putExtra("nid", NID);
				ActivityUtils.push(getActivity(), NoticeContentAct.class, intent);
			}
		});
		httpNotice(page);
	}

	/**
	 * askedPage is captured so the reply is judged by the page it was sent for, not by page, which
	 * another pull can change while this request is still in flight.
	 */
	private void httpNotice(final int askedPage) {
		SNoticeListBean bean = new SNoticeListBean();
		bean.setNid(NID);
		bean.setPage(askedPage);
		NetUtils.send("extra/noticeList.html", bean, new EasyRequset(getActivity(), viewHolder.pl_nodivider_listview) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				JSONArray array = data.getJSONArray("notice_list");
				// Page 1 replaces the list; any later page appends.
				if (askedPage == 1) {
					list.clear();
				}
				Gson gson = new Gson();
				for (int i = 0; i < array.length(); i++) {
					list.add(gson.fromJson(array.getString(i), RNewsBean.class));
				}
				// Example: page is 3 and page 3 returns nothing, so page becomes 2 and the next
				// pull-up asks for 3 again. An empty page 1 only shows the no-data toast.
				if (array.length() == 0) {
					if (askedPage > 1) {
						// 没有下一页: 页码退回, 下次上拉仍取这一页
						page = askedPage - 1;
						AppTools.toast(getString(R.string.no_more_data));
					} else {
						AppTools.toast(getString(R.string.no_data));
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
	}
}
