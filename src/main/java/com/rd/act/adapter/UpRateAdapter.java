/*
 * Renders rate-raise coupons from RUpRateBean, showing up_apr, the rule name, and the end date
 * followed by the expiration_end string. In mode 0, the status picks the text colours for the
 * amount and percent and a badge, and the selector is hidden. In any other mode the selector is
 * shown, checked when choose equals 1. Holders are reused through the view tag.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RUpRateBean;
import com.rd.app.utils.AppTools;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Item_uprate;

import java.util.List;

public class UpRateAdapter extends BaseAdapter {
	private List<RUpRateBean> list;
	private Context context;
	/** 标识来自我的优惠券，0；还是去投资，1 */
	private int from = 0;

	public UpRateAdapter(Context context, List<RUpRateBean> list, int from) {
		this.from = from;
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public RUpRateBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_uprate viewHolder;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Item_uprate.class, LayoutInflater.from(context), null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Item_uprate) convertView.getTag();
		}
		RUpRateBean bean = list.get(position);
		viewHolder.uprate_tv_amount.setText(String.valueOf(bean.getUp_apr()));
		viewHolder.uprate_tv_title.setText(bean.getRule_name());
		// end_time is in seconds and becomes milliseconds before formatting. The resource string
		// is appended directly after the date, with no separator.
		viewHolder.uprate_tv_time.setText(AppTools.timestampTotime(bean.getEnd_time() * 1000l, "yyyy-MM-dd")+context.getString(R.string.expiration_end));
		if (from == 0) {// 来自优惠券
			// Status 0 uses the opaque ARGB colour 0xFFF23030 and clears the badge with resource
			// 0, while -1, 1, 2 and 3 use Color.LTGRAY with their own badges. Any other status
			// leaves a recycled row's colours and badge unchanged.
			switch (bean.getStatus()) {
			case -1:// 已过期
				viewHolder.uprate_tv_amount.setTextColor(Color.LTGRAY);
				viewHolder.uprate_tv_percent.setTextColor(Color.LTGRAY);
				viewHolder.uprate_iv_status.setImageResource(R.drawable.pic_ygq);
				break;
			case 0:// 未使用
				viewHolder.uprate_tv_amount.setTextColor(0xFFF23030);
				viewHolder.uprate_tv_percent.setTextColor(0xFFF23030);
				viewHolder.uprate_iv_status.setImageResource(0);
				break;
			case 1:// 已使用
				viewHolder.uprate_tv_amount.setTextColor(Color.LTGRAY);
				viewHolder.uprate_tv_percent.setTextColor(Color.LTGRAY);
				viewHolder.uprate_iv_status.setImageResource(R.drawable.pic_ysy);
				break;
			case 2:// 已失效
				viewHolder.uprate_tv_amount.setTextColor(Color.LTGRAY);
				viewHolder.uprate_tv_percent.setTextColor(Color.LTGRAY);
				viewHolder.uprate_iv_status.setImageResource(R.drawable.pic_ysx);
				break;
			case 3:// 已冻结
				viewHolder.uprate_tv_amount.setTextColor(Color.LTGRAY);
				viewHolder.uprate_tv_percent.setTextColor(Color.LTGRAY);
				viewHolder.uprate_iv_status.setImageResource(R.drawable.pic_ydj);
				break;
			}
			viewHolder.uprate_iv_select.setVisibility(View.GONE);
		} else {// 去投资
			// Only the selector is set in this mode. Text colours and the status badge stay as the
			// layout or the previous use of the row left them.
			viewHolder.uprate_iv_select.setImageResource(bean.getChoose() == 1 ? R.drawable.ico_checked : R.drawable.ico_unchecked);
			viewHolder.uprate_iv_select.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
