/*
 * Lists notice beans in a ListView, each row bound through an Item_notice holder. It reads the
 * caller's own list, which the caller changes and then announces with notifyDataSetChanged.
 */
package com.rd.act.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RNewsBean;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Item_notice;

import java.util.List;

/**
 * 公告列表: 标题和发布时间 (Item_notice). 持有调用方的 list 本身.
 */
public class NoticeAdapter extends BaseAdapter {

	private List<RNewsBean> list;

	public NoticeAdapter(List<RNewsBean> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list means no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public RNewsBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_notice holder;
		// The holder is kept in the row's tag when the row is first inflated and read back when
		// the ListView hands that row back for reuse.
		if (convertView == null) {
			holder = ReflectUtils.injectViewHolder(Item_notice.class, LayoutInflater.from(parent.getContext()), null);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		} else {
			holder = (Item_notice) convertView.getTag();
		}
		holder.setData(list.get(position));
		return convertView;
	}
}
