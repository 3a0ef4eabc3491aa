/*
 * Shows experience vouchers with amount, name and expiry date in one of two modes, fixed by from
 * at construction. Mode 0 shows a status background and stamp for each voucher; any other mode
 * shows a checkbox that reflects the bean's choose flag. A null list counts as empty.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RExperienceBean;
import com.rd.app.utils.AppTools;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Item_experience;

import java.util.List;

public class ExperienceAdapter extends BaseAdapter {

	private List<RExperienceBean> list;
	private Context context;
	private int from = 0; //0显示状态，其他值显示选择框

	public ExperienceAdapter(Context context, List<RExperienceBean> list, int from) {
		this.from = from;
		this.list = list;
		this.context = context;

	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public RExperienceBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_experience viewHolder = null;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Item_experience.class, LayoutInflater.from(context), null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Item_experience) convertView.getTag();
		}
		RExperienceBean bean = list.get(position);
		
		viewHolder.experience_tv_amount.setText(String.valueOf(bean.getAmount()));
		viewHolder.experience_tv_title.setText(bean.getName());
		// Expired time is in seconds, read as a long and scaled by 1000; the expiration_end string
		// is then appended to the formatted date.
		viewHolder.experience_tv_time.setText(AppTools.timestampTotime(bean
				.getExpired_time().longValue() * 1000l, "yyyy-MM-dd")
				+ context.getString(R.string.expiration_end));
		
		if (from == 0) {	
			// Status 0 alone gets the ico_tiyanquan1 background and no stamp, through
			// setImageResource(0). Statuses -1, 1, 2 and 3 share the other background, each with
			// its own stamp. Any other status changes neither view.
			switch (bean.getStatus()) {
			case -1:
				viewHolder.experience_rl_bg.setBackgroundResource(R.drawable.ico_tiyanquan2);
				viewHolder.experience_iv_status.setImageResource(R.drawable.pic_ygq);
				break;
			case 0:
				viewHolder.experience_rl_bg.setBackgroundResource(R.drawable.ico_tiyanquan1);
				viewHolder.experience_iv_status.setImageResource(0);
				break;
			case 1:
				viewHolder.experience_rl_bg.setBackgroundResource(R.drawable.ico_tiyanquan2);
				viewHolder.experience_iv_status.setImageResource(R.drawable.pic_ysy);
				break;
			case 2:
				viewHolder.experience_rl_bg.setBackgroundResource(R.drawable.ico_tiyanquan2);
				viewHolder.experience_iv_status.setImageResource(R.drawable.pic_ysx);
				break;
			case 3:
				viewHolder.experience_rl_bg.setBackgroundResource(R.drawable.ico_tiyanquan2);
				viewHolder.experience_iv_status.setImageResource(R.drawable.pic_ydj);
				break;

			default:
				break;
			}
			// The select icon is hidden in status mode and shown in selection mode, so each mode
			// sets its visibility explicitly.
			viewHolder.experience_iv_select.setVisibility(View.GONE);
		} else {
			// A choose value of 1 shows the checked icon; any other value, such as 0, shows the
			// unchecked one.
			viewHolder.experience_iv_select.setImageResource(bean.getChoose() == 1 ? R.drawable.ico_checked : R.drawable.ico_unchecked);
			viewHolder.experience_iv_select.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

}
