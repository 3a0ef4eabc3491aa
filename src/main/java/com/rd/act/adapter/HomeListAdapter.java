/*
 * Renders home-page product cards from a list of HomeProduct beans. getView picks a title, a
 * background and up to three tag images by product type. It then fills in the term, the minimum
 * amount and the rate. Last, it measures the two rate labels and sets their right margins from
 * half the screen width, less a 24dp inset. Holders are recycled through the view tag, so any
 * field set for one kind of card must be set for every card.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.rd.app.bean.r.RHomeProductBean;
import com.rd.app.utils.MathUtils;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Item_homelist;

import java.util.List;

public class HomeListAdapter extends BaseAdapter {

	private List<RHomeProductBean.HomeProduct> list;
	private Context context;

	public HomeListAdapter(List<RHomeProductBean.HomeProduct> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_homelist holder;
		if (convertView == null) {
			holder = ReflectUtils.injectViewHolder(Item_homelist.class, LayoutInflater.from(context), null);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		} else {
			holder = (Item_homelist) convertView.getTag();
		}

		RHomeProductBean.HomeProduct bean = list.get(position);

		// Types other than 1, 2 and 3 set nothing here, so such a row shows whatever title and
		// images its recycled view last held.
		switch (bean.getType()) {
			case 1:
				holder.home_tv_title.setText("央金财猫");
				holder.home_iv_bg.setImageResource(R.drawable.bg_caimao);
				holder.home_iv1.setImageResource(R.drawable.tag_dmk);
				holder.home_iv2.setImageResource(R.drawable.tag_qxd);
				holder.home_iv3.setImageResource(R.drawable.tag_gaq);
				break;
			case 2:
				holder.home_tv_title.setText("央金麒麟");
				holder.home_iv_bg.setImageResource(R.drawable.bg_qilin);
				holder.home_iv1.setImageResource(R.drawable.tag_syw);
				holder.home_iv2.setImageResource(R.drawable.tag_gaq);
				// Resource id 0 clears the third tag, since types 2 and 3 show only two tags and
				// the view may come from a type 1 card.
				holder.home_iv3.setImageResource(0);
				break;
			case 3:
				holder.home_tv_title.setText("央金貔貅");
				holder.home_iv_bg.setImageResource(R.drawable.bg_piqiu);
				holder.home_iv1.setImageResource(R.drawable.tag_gsy);
				holder.home_iv2.setImageResource(R.drawable.tag_gaq);
				holder.home_iv3.setImageResource(0);
				break;
			default:
				break;
		}
		// A time type of 1 counts the term in days; any other value shows it in months.
		if (bean.getBorrow_time_type() == 1) {
			holder.home_tv_timetype.setText("天");
		} else {
			holder.home_tv_timetype.setText("个月");
		}
		holder.home_tv_timelimit.setText(String.valueOf(bean.getTime_limit()));
		holder.home_tv_min.setText(bean.getLowest_account());

		holder.home_tv_apr.setText(MathUtils.getNumberString(bean.getApr()));

		int deviceW = context.getResources().getDisplayMetrics().widthPixels;

		float density = context.getResources().getDisplayMetrics().density;
		// measure(0, 0) passes UNSPECIFIED specs, so each label reports its natural width for its
		// current text before any layout pass.
		holder.home_tv_apr1.measure(0, 0);
		holder.home_tv_apr2.measure(0, 0);
		holder.home_tv_apr.measure(0, 0);
		int width_tv1 = holder.home_tv_apr1.getMeasuredWidth();
		// The second margin is based on the combined width of apr2 and the rate text, which sit
		// together.
		int width_tv2 = holder.home_tv_apr2.getMeasuredWidth() + holder.home_tv_apr.getMeasuredWidth();
		// Example: a 1080 px screen at density 3 has a 72 px inset, leaving 504 px per half; a
		// label 200 px wide gets a margin of (504 - 200) / 2 = 152 px.
		int margin_tv1 = (int) ((((deviceW - (int) (24 * density)) / 2 - width_tv1) / 2) + 0.5);
		int margin_tv2 = (int) ((((deviceW - (int) (24 * density)) / 2 - width_tv2) / 2) + 0.5);

		// These casts require both labels to sit directly inside a LinearLayout in the item
		// layout.
		LinearLayout.LayoutParams lp_tv1 = (LinearLayout.LayoutParams) holder.home_tv_apr1.getLayoutParams();

		LinearLayout.LayoutParams lp_tv2 = (LinearLayout.LayoutParams) holder.home_tv_apr2.getLayoutParams();

		lp_tv1.setMargins(0, 0, margin_tv1, 0);
		lp_tv2.setMargins(0, 0, margin_tv2, 0);
		// setLayoutParams requests a new layout, so the changed margins take effect.
		holder.home_tv_apr1.setLayoutParams(lp_tv1);

		holder.home_tv_apr2.setLayoutParams(lp_tv2);

		return convertView;
	}

}
