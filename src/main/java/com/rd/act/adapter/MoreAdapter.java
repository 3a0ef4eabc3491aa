/*
 * Feeds a ListView one row per VItemBean, each drawn by an Item_more holder. The adapter keeps the
 * caller's list object, so edits the caller makes to that list show once it calls
 * notifyDataSetChanged.
 */
package com.rd.act.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.VItemBean;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Item_more;

import java.util.List;

/**
 * 更多/设置类列表: 每行一个 VItemBean, 用 Item_more 显示. 持有调用方的 list 本身, 调用方改完 list 后
 * notifyDataSetChanged 即可.
 */
public class MoreAdapter extends BaseAdapter {

	private List<VItemBean> list;

	public MoreAdapter(List<VItemBean> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public VItemBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_more holder;
		// A fresh row is inflated with no parent and its holder is stored in the tag; a recycled
		// row already carries its holder there, so inflation happens only for new rows.
		if (convertView == null) {
			holder = ReflectUtils.injectViewHolder(Item_more.class, LayoutInflater.from(parent.getContext()), null);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		} else {
			holder = (Item_more) convertView.getTag();
		}
		holder.setData(list.get(position));
		return convertView;
	}
}
