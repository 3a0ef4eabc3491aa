/*
 * Shows one row per RMyCollectionRecordBean. Each row holds the borrow name, a period text built
 * from two period numbers, capital plus interest with a 元 suffix, and the repayment time. Rows
 * reuse their holder from the view tag.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RMyCollectionRecordBean;
import com.rd.app.utils.AppTools;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Item_collection;

import java.util.List;

public class MyCollectionRecordAdapter extends BaseAdapter {

	private List<RMyCollectionRecordBean> mData;
	private LayoutInflater inflater;
	private Context context;

	public MyCollectionRecordAdapter(Context context,
			List<RMyCollectionRecordBean> data) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.mData = data;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	public RMyCollectionRecordBean getItem(final int position) {
		return mData.get(position);
	}

	public long getItemId(final int position) {
		return position;
	}

	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		Item_collection viewHolder;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Item_collection.class,
					inflater, null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Item_collection) convertView.getTag();
		}

		RMyCollectionRecordBean bean = getItem(position);

		viewHolder.collection_tv_username.setText(bean.getBorrow_name());

		// R.string.period is a format resource; getString substitutes period1 and period2 as its
		// arguments, in that order.
		viewHolder.collection_tv_qi.setText(
				context.getString(R.string.period, bean.getPeriod1(),
						bean.getPeriod2()));// 期数

		// Example: a capital of 1000.0 and interest of 12.5 give 1012.5, which is formatted by
		// doubleFormat before the suffix is added.
		double money = bean.getCapital() + bean.getInterest();

		viewHolder.collection_tv_money
				.setText((AppTools.doubleFormat(money)) + "元");// 金额

		// The repayment time is shown exactly as supplied, with no formatting.
		viewHolder.collection_tv_time.setText(bean.getRepayment_time());// 回款时间

		return convertView;
	}

}
