/*
 * Message list with swipe-to-refresh, paging triggered by scrolling, and an edit mode for batch
 * actions. Paging uses three ints: requestList sets requested at once, and onData sets page and
 * pageTotal, so the scroll listener asks for more only when no newer page is pending. An adapter
 * subclass binds each row's checkbox to the selected map and sends taps to onRowClick. setEditMode
 * switches the adapter's del flag, the footer and the header button, and clears the selection on
 * exit. Read and delete send comma-joined ids and change the local list only after the server
 * answers.
 */
package com.rd.app.activity.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.google.gson.Gson;
import com.rd.act.adapter.MyMsgAdapter;
import com.rd.app.activity.Interface.BackHandledInterface;
import com.rd.app.activity.MsgContentAct;
import com.rd.app.bean.r.RMsgBean;
import com.rd.app.bean.s.SMsgSettingBean;
import com.rd.app.bean.s.SRecordBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.core.view.self.popup.GetDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_my_msg;
import com.rd.yangjs.viewholder.Item_my_msg;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心: extra/messageList.html 的消息, 下拉刷新, 滑到底加载下一页. 点一条打开详情并标为已读.
 * 标题栏右侧 "编辑" 进入编辑: 点行勾选, 底部 全选 / 标为已读 / 删除 (extra/messageSetting.html);
 * 编辑时返回键先退出编辑.
 */
public class MyMsgFrag extends BackHandledFragment<Frag_my_msg> implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener {

	/**
	 * Rows per request, sent as pagesize.
	 */
	private static final int PAGE_SIZE = 10;

	private List<RMsgBean> list = new ArrayList<RMsgBean>();
	/**
	 * The subclass built in initView; its del flag is what edit mode means everywhere else.
	 */
	private MyMsgAdapter adapter;
	/** 编辑时勾选的消息, 按 id */
	private Map<Integer, RMsgBean> selected = new LinkedHashMap<Integer, RMsgBean>();
	/** 已取到的页和总页数 */
	private int page = 1;
	/**
	 * Set from page_total in each response; paging stops once page reaches it.
	 */
	private int pageTotal = 1;
	/** 最后请求的页; 大于 page 表示那一页还没来 (或没取到, 下拉刷新重来) */
	private int requested = 1;
	private Dialog dialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 宿主的返回键交给本页, 须在第一次按返回前登记
		((BackHandledInterface) getActivity()).setSelectedFragment(this);
		// Must run before requestList, because onData notifies the adapter.
		initView();
		requestList(1);
	}

	private void initView() {
		adapter = new MyMsgAdapter(getActivity(), list) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The base getView runs first; the checkbox state and the row click listener are
				// then set from this fragment's state.
				View row = super.getView(position, convertView, parent);
				final RMsgBean bean = getItem(position);
				// The row's tag is cast to Item_my_msg to reach its checkbox.
				Item_my_msg holder = (Item_my_msg) row.getTag();
				holder.msg_iv_check.setChecked(selected.containsKey(bean.getId()));
				// 行的点击由本页处理: 编辑时勾选, 否则打开详情
				row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onRowClick(bean);
					}
				});
				return row;
			}
		};
		viewHolder.msg_list.setAdapter(adapter);
		viewHolder.msg_list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// 滑到最后一行时取下一页
				if (requested <= page && totalItemCount > 0 && page < pageTotal
						&& firstVisibleItem + visibleItemCount >= totalItemCount) {
					requestList(page + 1);
				}
			}
		});
		viewHolder.msg_refresh.setColorSchemeColors(0xFF33B5E5, 0xFFFF4444, 0xFFFFBB33, 0xFF99CC00);
		viewHolder.msg_refresh.setOnRefreshListener(this);
		viewHolder.msg_select_text.setOnClickListener(this);
		viewHolder.msg_read_all.setOnClickListener(this);
		viewHolder.msg_delete_all.setOnClickListener(this);
		setEditMode(false);
	}

	@Override
	public void onRefresh() {
		requestList(1);
	}

	private void requestList(final int askedPage) {
		// Set before sending, so the scroll listener sees the request as pending.
		requested = askedPage;
		SRecordBean bean = new SRecordBean();
		bean.setPage(askedPage);
		bean.setPagesize(PAGE_SIZE);
		NetUtils.send("extra/messageList.html", bean, new EasyRequset(getActivity(), viewHolder.msg_refresh) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				JSONArray array = data.getJSONArray("message_list");
				// Page 1 also drops the selection, since the selected ids may no longer be in the
				// list.
				if (askedPage == 1) {
					list.clear();
					selected.clear();
				}
				Gson gson = new Gson();
				for (int i = 0; i < array.length(); i++) {
					list.add(gson.fromJson(array.getString(i), RMsgBean.class));
				}
				page = askedPage;
				// Without page_total, the asked page is treated as the last one.
				pageTotal = data.optInt("page_total", askedPage);
				if (askedPage == 1 && list.isEmpty()) {
					AppTools.toast(getString(R.string.no_data));
				}
				updateSelectText();
				adapter.notifyDataSetChanged();
			}
		});
	}

	private void onRowClick(RMsgBean bean) {
		if (adapter.isDel()) {
			// In edit mode a tap only toggles the message's membership in selected, keyed by id.
			if (selected.containsKey(bean.getId())) {
				selected.remove(bean.getId());
			} else {
				selected.put(bean.getId(), bean);
			}
			updateSelectText();
			adapter.notifyDataSetChanged();
			return;
		}
		// Status 0 is treated as unread. Only unread messages send a read request, and the details
		// open without waiting for its answer.
		if (bean.getStatus() == 0) {
			List<RMsgBean> one = new ArrayList<RMsgBean>();
			one.add(bean);
			markRead(one);
		}
		Intent intent = new Intent();
		intent.putExtra("title", bean.getTitle());
		intent.putExtra("content", bean.getContent());
		// addtime 是秒, 详情再乘 1000
		intent.putExtra("time", bean.getAddtime());
		ActivityUtils.push(getActivity(), MsgContentAct.class, intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.msg_select_text:
				// 全选 / 取消全选
				if (!list.isEmpty() && selected.size() == list.size()) {
					selected.clear();
				} else {
					for (RMsgBean bean : list) {
						selected.put(bean.getId(), bean);
					}
				}
				updateSelectText();
				adapter.notifyDataSetChanged();
				break;
			case R.id.msg_read_all:
				if (selected.isEmpty()) {
					AppTools.toast("请先选择消息");
				} else {
					// A copy is taken because setEditMode(false) clears selected right after.
					markRead(new ArrayList<RMsgBean>(selected.values()));
					setEditMode(false);
				}
				break;
			case R.id.msg_delete_all:
				if (selected.isEmpty()) {
					AppTools.toast("请先选择消息");
				} else {
					dialog = new GetDialog().getHintDialog(getActivity(), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// Copied on confirm, before the delete answer calls setEditMode(false)
							// and clears selected.
							delete(new ArrayList<RMsgBean>(selected.values()));
						}
					}, getString(R.string.msg_delete_confirm), true);
					dialog.show();
				}
				break;
			default:
				break;
		}
	}

	private void markRead(final List<RMsgBean> beans) {
		SMsgSettingBean bean = new SMsgSettingBean();
		bean.setType(SMsgSettingBean.TYPE_READ);
		bean.setIds(joinIds(beans));
		NetUtils.send("extra/messageSetting.html", bean, new EasyRequset(getActivity()) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				for (RMsgBean msg : beans) {
					// Status becomes 1 only after the server accepts, so a failed request leaves
					// the rows unread on screen.
					msg.setStatus(1);
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	private void delete(final List<RMsgBean> beans) {
		SMsgSettingBean bean = new SMsgSettingBean();
		bean.setType(SMsgSettingBean.TYPE_DELETE);
		bean.setIds(joinIds(beans));
		NetUtils.send("extra/messageSetting.html", bean, new EasyRequset(getActivity(), true) {
			@Override
			protected void onData(JSONObject data) throws JSONException {
				// Removes the same bean objects that were taken from list when they were selected.
				list.removeAll(beans);
				setEditMode(false);
				AppTools.toast("删除成功");
			}
		});
	}

	private static String joinIds(List<RMsgBean> beans) {
		StringBuilder sb = new StringBuilder();
		for (RMsgBean bean : beans) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			// Ids 3, 7 and 12 give "3,7,12"; an empty list gives an empty string.
			sb.append(bean.getId());
		}
		return sb.toString();
	}

	/** 进入或退出编辑: 勾选框, 底部操作栏, 标题栏右侧文字; 退出时清空勾选. */
	private void setEditMode(final boolean edit) {
		adapter.setDel(edit);
		if (!edit) {
			selected.clear();
		}
		viewHolder.msg_footer.setVisibility(edit ? View.VISIBLE : View.GONE);
		// The header button is re-registered on each switch with the new label, and its listener
		// toggles edit mode.
		setHeader(true, getString(R.string.my_msg_manager_title), edit ? "完成" : "编辑", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setEditMode(!adapter.isDel());
			}
		});
		// Refreshes the select-all label and redraws the checkboxes for the new mode.
		updateSelectText();
		adapter.notifyDataSetChanged();
	}

	private void updateSelectText() {
		// Counts as all selected only with a non-empty list, so with no messages the label stays
		// at select-all.
		boolean all = !list.isEmpty() && selected.size() == list.size();
		viewHolder.msg_select_text.setText(all ? "取消全选" : getString(R.string.msg_select_text));
	}

	/**
	 * 编辑中: 退出编辑, 留在本页; 否则让 activity 关闭.
	 */
	@Override
	public boolean onBackPressed() {
		// The null check covers a back press before initView has created the adapter.
		if (adapter != null && adapter.isDel()) {
			setEditMode(false);
			return false;
		}
		return true;
	}
}
