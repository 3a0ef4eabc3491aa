/*
 * Lists investment records. Each row shows the investor's name and the add time formatted as a
 * date and time. It also shows three tag icons, each switched between two drawables by whether
 * use_exper_money, use_red_money or use_up_apr is positive. The caller's from value decides
 * whether the amount is filled in. Row views are recycled through the view tag.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RInvestRcordBean;
import com.rd.app.utils.AppTools;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Record_listview_item;

import java.util.List;

/***
 * 投资记录
 */
public class InvestRecordAdapter extends BaseAdapter {

	private List<RInvestRcordBean> mData;
	private LayoutInflater inflater;
	/**
	 * When from is 0, getView writes the money text; any other value leaves that label as inflated
	 * or as its recycled row left it.
	 */
	private int from;

	public InvestRecordAdapter(Context context, List<RInvestRcordBean> data,
			int from) {
		this.inflater = LayoutInflater.from(context);
		this.mData = data;
		this.from = from;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	public RInvestRcordBean getItem(final int position) {
		return mData.get(position);
	}

	public long getItemId(final int position) {
		return position;
	}

	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		Record_listview_item viewHolder;
		if (convertView == null) {
			viewHolder = ReflectUtils
					.injectViewHolder(Record_listview_item.class, inflater,
							null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Record_listview_item) convertView.getTag();
		}

		RInvestRcordBean bean = getItem(position);

		viewHolder.investrecord_tv_username.setText(bean.getUsername());
		// addtime is a string of seconds, multiplied by 1000 to get milliseconds; a non-numeric
		// value makes Long.valueOf throw.
		final String date = AppTools.timestampTotime(
				Long.valueOf(bean.getAddtime()) * 1000, "yyyy-MM-dd HH:mm:ss");
		viewHolder.investrecord_tv_time.setText(date);
		// Each of the three checks uses > 0, so a value of zero or below picks the second
		// drawable.
		if (bean.getUse_exper_money() > 0) {
			viewHolder.investrecord_iv_ti.setImageResource(R.drawable.tag_ti1);
		} else {
			viewHolder.investrecord_iv_ti.setImageResource(R.drawable.tag_ti2);
		}

		if (bean.getUse_red_money() > 0) {
			viewHolder.investrecord_iv_hong
					.setImageResource(R.drawable.tag_hong1);
		} else {
			viewHolder.investrecord_iv_hong
					.setImageResource(R.drawable.tag_hong2);
		}

		if (bean.getUse_up_apr() > 0) {
			viewHolder.investrecord_iv_xi.setImageResource(R.drawable.tag_xi1);
		} else {
			viewHolder.investrecord_iv_xi.setImageResource(R.drawable.tag_xi2);
		}

		if (from == 0) {
			// The money string is parsed as a double before formatting; a non-numeric value throws
			// here.
			viewHolder.investrecord_tv_money.setText(AppTools.doubleFormat(Double.valueOf(bean.getMoney())));
		}

		return convertView;
	}

}
