/*
 * Renders bond products in a product row. Each row shows the name, a badge chosen by borrow type,
 * the apr, remaining days, a discount rate and a progress bar whose look switches when progress
 * reaches exactly 100. The row's minimum unit and limit type views are hidden, and text sizes are
 * set again on every bind.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RBondBean;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Product_list_item;

import java.util.List;

/**
 * 债权列表
 *
 */
public class BondListAdapter extends BaseAdapter {

	private List<RBondBean> list;
	private Context mContext;

	public BondListAdapter(Context context, List<RBondBean> list) {
		this.list = list;
		this.mContext = context;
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
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Product_list_item viewHolder = null;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Product_list_item.class, LayoutInflater.from(mContext), null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Product_list_item) convertView.getTag();
		}
		RBondBean product = list.get(position);
		viewHolder.productitem_tv_name.setText(product.getName());

		int badgeId = 0;
		// Borrow types 101, 102, 103 and 108 each get their own drawable; any other value, 0
		// included, falls back to R.drawable.dan.
		if (product.getBorrow_type() == 101) {
			badgeId = R.drawable.miao;
		} else if (product.getBorrow_type() == 102) {
			badgeId = R.drawable.xin;
		}else if(product.getBorrow_type() == 103){
			badgeId = R.drawable.di;
		}else if(product.getBorrow_type() == 108){
			badgeId = R.drawable.zhi;
		}else {
			badgeId = R.drawable.dan;
		}
		viewHolder.product_item_iv.setImageResource(badgeId);
		viewHolder.productitem_tv_apr.setText(String.valueOf(product.getApr()));
		
		viewHolder.productitem_tv_limit.setTextSize(12f);
		// The remaining days fill a format placeholder in the bond_remain_days string; the bond
		// apr is appended with a percent sign after the bond_discount label.
		viewHolder.productitem_tv_limit.setText(String.format(mContext.getString(R.string.bond_remain_days), product.getRemain_days()));
		viewHolder.productitem_tv_minmoney.setTextSize(12f);
		viewHolder.productitem_tv_minmoney.setText(mContext.getString(R.string.bond_discount) + product.getBond_apr() + "%");
		
		viewHolder.invest_min_unit.setVisibility(View.GONE);
		viewHolder.productitem_tv_limittype.setVisibility(View.GONE);

		// Only a value of exactly 100 counts as sold out: the bar resets to 0 and the label shows
		// the sell_finish text in black3. Any other value, even one just below 100, takes the else
		// branch.
		if (product.getProgress() == 100) {
			viewHolder.productitem_progress.setProgress(0);
			viewHolder.productitem_tv_progress.setTextColor(mContext.getResources().getColor(R.color.app_tv_black3));
			viewHolder.productitem_tv_progress.setText(mContext.getString(R.string.sell_finish));
			
			viewHolder.productitem_tv_apr.setTextColor(mContext.getResources().getColor(R.color.app_tv_black3));
			
			//年利率%
			viewHolder.apr_percent_tv.setTextColor(mContext.getResources().getColor(R.color.app_tv_black3));
			
		} else {
			// The cast to int drops any fraction, so the bar and the label show whole percents.
			viewHolder.productitem_progress.setProgress((int)product.getProgress());
			viewHolder.productitem_tv_progress.setText((int)product.getProgress()+ "%");
			
			// Colors are set in both branches so that a recycled row that last showed a sold-out
			// item gets the orange colors back.
			viewHolder.productitem_tv_progress.setTextColor(mContext.getResources().getColor(R.color.app_tv_organge));
			
			viewHolder.productitem_tv_apr.setTextColor(mContext.getResources().getColor(R.color.app_tv_organge));
		
			
			//年利率%
			viewHolder.apr_percent_tv.setTextColor(mContext.getResources().getColor(R.color.app_tv_organge));
			
		}

		return convertView;
	}
}
