/*
 * Shows a user's investment records. Each row holds the borrow name, interest start and end dates,
 * the amount, the rate, and the interest still due, already received and in total. Rows are
 * recycled through the view tag and every field is rebound on each call, except the two dates when
 * they are null.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RMyInvestRecordBean;
import com.rd.app.utils.MathUtils;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Invest_record_list_item;

import java.util.List;

public class MyInvestRecordAdapter extends BaseAdapter {

	private List<RMyInvestRecordBean> mData;
	private LayoutInflater inflater;
	private Context context;
	private int status;

	public MyInvestRecordAdapter(Context context, List<RMyInvestRecordBean> data, int status) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.mData = data;
		this.status = status;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	public RMyInvestRecordBean getItem(final int position) {
		return mData.get(position);
	}

	public long getItemId(final int position) {
		return position;
	}

	public View getView(final int position, View convertView, final ViewGroup parent) {
		Invest_record_list_item viewHolder;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Invest_record_list_item.class, inflater, null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Invest_record_list_item) convertView.getTag();
		}

		RMyInvestRecordBean bean = getItem(position);

		viewHolder.invest_name_tv.setText(bean.getBorrow_name());

		// When a date is null its label is left unchanged and keeps whatever a recycled row last
		// showed.
		if (bean.getStart_date() != null) {
			// split(" ")[0] keeps only the text before the first space, so a date followed by a
			// time shows just the date; a value without a space is kept whole.
			viewHolder.begain_interest_date_tv.setText(String.format(context.getString(R.string.begain_interest_date),
					bean.getStart_date().split(" ")[0]));
		}

		if (bean.getEnd_date() != null) {
			viewHolder.end_interest_date_tv.setText(String.format(context.getString(R.string.end_interest_date), bean.getEnd_date()
					.split(" ")[0]));
		}

		viewHolder.invest_amount_tv.setText(MathUtils.getNumberString(bean.getMoney()));

		// The rate is printed as it comes, with a % appended and no formatting.
		viewHolder.invest_apr_tv.setText(bean.getApr() + "%");

		viewHolder.invest_record_daishou_tv.setText(MathUtils.getNumberString(bean.getWait_interest()));

		viewHolder.invest_record_yishou_tv.setText(MathUtils.getNumberString(bean.getRepayment_yes_interest()));

		// The total is the sum of the two interest values, for example 30 + 20 = 50, and is
		// formatted after adding.
		viewHolder.invest_record_total_interest_tv.setText(MathUtils.getNumberString(bean.getWait_interest() + bean.getRepayment_yes_interest()));
		// An opaque light grey is reapplied to the dashed line on every bind.
		viewHolder.invest_dashedlineview.setColor(0xFFE0E0E0);

		return convertView;
	}

}
