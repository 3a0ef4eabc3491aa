/*
 * Lists the user's transferable investments and opens the transfer screen from each row's button.
 * The apr bounds come in through notifyDataSetChanged(double, double), which stores them before
 * refreshing. Each button's listener reads them at click time, so it passes the latest bounds
 * along with the row's bean fields.
 */
package com.rd.act.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.activity.DoTransferAct;
import com.rd.app.bean.r.RMyTransferBean;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.framework.activity.ActivityUtils;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Cantransfer_list_item;

import java.util.List;

/**
 * 可转让列表 适配器
 *
 */
public class CanTransferAdapter extends BaseAdapter {

	private Context context;
	private List<RMyTransferBean> list;
	/**
	 * Upper and lower bond apr bounds; both stay zero until notifyDataSetChanged(double, double)
	 * is called.
	 */
	private double bond_apr_h;
	private double bond_apr_l;
	
	public CanTransferAdapter(Context context, List<RMyTransferBean> list) {
		this.context = context;
		this.list = list;
	}
	
	public void notifyDataSetChanged(double apr_h, double apr_l) {
		this.bond_apr_h = apr_h;
		this.bond_apr_l = apr_l;
		
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public RMyTransferBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Cantransfer_list_item viewHolder = null;
		if (convertView == null) {
			viewHolder = ReflectUtils.injectViewHolder(Cantransfer_list_item.class, LayoutInflater.from(context), null);
			convertView = viewHolder.getRootView();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Cantransfer_list_item)convertView.getTag();
		}
		final RMyTransferBean bean = getItem(position);
		viewHolder.product_name.setText(bean.getBorrow_name());
		viewHolder.invest_money.setText(MathUtils.getNumberString(bean.getTender_money()));
		viewHolder.invest_apr.setText(bean.getApr() + "%");
		viewHolder.hold_days.setText(bean.getHold_days() + "天");
		
		// Review and repayment times are in seconds; each is scaled by 1000 to milliseconds before
		// formatting as yyyy-MM-dd.
		viewHolder.begin_interest_date.setText(AppTools.timestampTotime(bean.getReview_time() * 1000l, "yyyy-MM-dd"));
		viewHolder.end_date.setText(AppTools.timestampTotime(bean.getLast_repayment_time() * 1000l, "yyyy-MM-dd"));
		viewHolder.return_money_date.setText(AppTools.timestampTotime(bean.getNext_repayment_time() * 1000l, "yyyy-MM-dd"));
		
		// A new listener is attached on every bind because the button may belong to a recycled row
		// that showed another bean. bean is final, so the listener captures this position's
		// record.
		viewHolder.transfer_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("bond_apr_h", bond_apr_h);
				intent.putExtra("bond_apr_l", bond_apr_l);
				intent.putExtra("remain_money", bean.getRemain_money());
				intent.putExtra("id", bean.getBorrow_id());
				intent.putExtra("kfid", bean.getKfid());
				intent.putExtra("type", bean.getType());
				intent.putExtra("borrow_tender_id", bean.getBorrow_tender_id());
				intent.putExtra("borrow_id", bean.getBorrow_id());
				// The context must be an Activity for this cast and push to work. borrow_id is
				// sent under both the id and borrow_id keys.
				ActivityUtils.push((Activity)context, DoTransferAct.class, intent);
			}
		});
		return convertView;
	}

}
