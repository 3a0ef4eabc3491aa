/*
 * Shows repayment content beans as rows, filling money, per and back time from the bean at each
 * position. Rows are recycled through the holder stored in the view tag. getView reads the list
 * directly rather than going through getItem.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RReturnContentBean;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Back_money_record;

import java.util.List;

public class BackMoneyListAdapter extends BaseAdapter {

	private List<RReturnContentBean> list;
	private Context mContext;
	public BackMoneyListAdapter(Context context, List<RReturnContentBean> list) {
		this.list = list;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Back_money_record viewHolder = null;
		if(convertView == null){
			// The inflater comes from the stored context for each new row; recycled rows skip this
			// branch and reuse the tagged holder.
			viewHolder = ReflectUtils.injectViewHolder(Back_money_record.class,  LayoutInflater.from(mContext), null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (Back_money_record)convertView.getTag();
		}
		RReturnContentBean backmoney = list.get(position);
		// getRmoney is turned into text with String.valueOf, while per and time_back are set as
		// returned.
		viewHolder.back_money_tv.setText(String.valueOf(backmoney.getRmoney()));
		viewHolder.back_per_tv.setText(backmoney.getPer());
		viewHolder.back_time_tv.setText(backmoney.getTime_back());
		
		
		return convertView;
	}

}
