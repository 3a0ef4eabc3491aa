/*
 * Backs a help-center list with a plain string array and shows each entry's text in one label.
 * Rows are recycled: a new holder is injected only when no convertView is supplied, and it is kept
 * on the view's tag for later calls.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Help_center_list_item;

public class HelpCenterAdapter extends BaseAdapter {

	private String[] mData;
	private Context mContext;

	public HelpCenterAdapter(Context context, String[] data) {
		super();
		this.mData = data;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mData.length;
	}

	@Override
	public String getItem(int position) {
		return mData[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Help_center_list_item holder;
		if (convertView == null) {
			holder = ReflectUtils.injectViewHolder(Help_center_list_item.class, LayoutInflater.from(mContext), null);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		} else {
			holder = (Help_center_list_item) convertView.getTag();
		}
		// The label is rebound on every call because a recycled row still shows the text of the
		// entry it held before.
		holder.help_label.setText(mData[position]);
		return convertView;
	}

}
