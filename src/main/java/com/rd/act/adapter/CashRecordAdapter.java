/*
 * Shows withdrawal records: money, status, add time split into two parts, fee with a yuan unit,
 * bank name and the tail of the card number after its mask. A null list counts as empty.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RCashRecordBean;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Cash_list_item;

import java.util.List;

public class CashRecordAdapter extends BaseAdapter {

	private List<RCashRecordBean> list;
	private Context context;

	public CashRecordAdapter(Context context, List<RCashRecordBean> list) {
		this.list = list;
		this.context = context;

	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public RCashRecordBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cash_list_item viewHolder = null;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Cash_list_item.class, LayoutInflater.from(context), null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Cash_list_item) convertView.getTag();
		}
		// The first row hides its top line and all others show it; both cases are set so that
		// recycled rows stay correct.
		if (position == 0) {
			viewHolder.top_line.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.top_line.setVisibility(View.VISIBLE);
		}
		RCashRecordBean record = getItem(position);
		viewHolder.listitem_tv_money.setText(String.valueOf(record.getMoney()));
		viewHolder.cash_status.setText(record.getStatus());
		// addtime must hold a space between date and time; the part before it goes to time1 and
		// the part after it to time2. A value with no space fails at date[1].
		String[] date = record.getAddtime().split(" ");
		viewHolder.listitem_tv_time1.setText(date[0]);
		viewHolder.listitem_tv_time2.setText(date[1]);
		viewHolder.fee.setText(record.getFee() + context.getString(R.string.unit_yuan));
		viewHolder.bank_name.setText(record.getBank_name());
		// Keeps only what follows the last asterisk, so ****1234 shows 1234. With no asterisk,
		// lastIndexOf gives -1, the start becomes 0 and the whole string is kept.
		viewHolder.hide_bank_no.setText(record.getHide_bank_no().subSequence(
				record.getHide_bank_no().lastIndexOf("*") + 1,
				record.getHide_bank_no().length()));

		return convertView;
	}

}
