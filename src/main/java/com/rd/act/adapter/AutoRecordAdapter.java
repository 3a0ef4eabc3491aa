/*
 * Binds a list of auto-tender record beans to list rows. getView reuses a recycled row's holder
 * from its tag, or builds a new one, then fills borrow name, tender money, time and a failure hint
 * from the bean at that position. The list is stored by reference, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RAutoRecordBean;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Auto_invest_item;

import java.util.List;

/**
 * 自动投标记录
 *
 */
public class AutoRecordAdapter extends BaseAdapter {

	private List<RAutoRecordBean> mData;
	private LayoutInflater inflater;

	public AutoRecordAdapter(Context context, List<RAutoRecordBean> mData) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.mData = mData;
	}
	
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public RAutoRecordBean getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Auto_invest_item viewHolder = null;
		if (convertView == null) {
			// A new holder is tagged onto its root view so that later calls with that recycled
			// view fetch it back instead of building it again.
			viewHolder = ReflectUtils.injectViewHolder(Auto_invest_item.class, inflater, null);
			convertView = viewHolder.getRootView();
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Auto_invest_item)convertView.getTag();
		}
		RAutoRecordBean record = getItem(position);
		
		viewHolder.borrow_name_tv.setText(record.getBorrowName());
		viewHolder.invest_money_total_tv.setText(MathUtils.getNumberString(record.getTenderMoney()));
        // getAddtime is scaled by 1000 from seconds to milliseconds before formatting, e.g.
        // 1500000000 becomes 1500000000000.
        viewHolder.invest_time_tv.setText(AppTools.timestampTotime(record.getAddtime() * 1000l, "yyyy-MM-dd HH:mm:ss"));
        
        viewHolder.auto_dashedview.setColor(0xffe5e5e5);
        
        // Both branches set the hint's visibility, so a recycled row that showed a failed record
        // does not keep its hint when it shows a status-1 record.
        if (record.getStatus() == 1) {
        	viewHolder.auto_invest_failure_hint_ll.setVisibility(View.GONE);
        }else {
        	viewHolder.auto_invest_failure_hint_ll.setVisibility(View.VISIBLE);
            viewHolder.auto_invest_failure_hint_tv.setText(record.getRemark());
        }
        
        
		return convertView;
	}

}
