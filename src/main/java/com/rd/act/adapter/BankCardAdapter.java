/*
 * Shows the user's bank cards, or a single placeholder row when the list is empty. getCount
 * reports 1 for an empty list, and getView then switches between the bank_ll1 and bank_ll2 layouts
 * by list size rather than by position.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.BankCardBean;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Item_bank_card;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {

	private List<BankCardBean> list;

	private Context context;

	public BankCardAdapter(Context context,List<BankCardBean> list) {
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		// An empty list gives a count of 1 so that the empty-state row still shows; a list of two
		// cards gives 2.
		return  list.size() == 0 ? 1 :  list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_bank_card holder = null;
		if (convertView == null) {

			holder = ReflectUtils.injectViewHolder(Item_bank_card.class, LayoutInflater.from(context), null);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		} else {
			holder = (Item_bank_card) convertView.getTag();
		}

		if (list.size() == 0) {
			holder.bank_ll1.setVisibility(View.VISIBLE);
			holder.bank_ll2.setVisibility(View.GONE);
		} else {
			holder.bank_ll1.setVisibility(View.GONE);
			holder.bank_ll2.setVisibility(View.VISIBLE);

			BankCardBean bankCardBean = list.get(position);
			holder.bank_name.setText(bankCardBean.getBank_name());
			holder.bank_lineview.setColor(0xffebeae7);
			// Only the last four characters of the card number follow the masked groups, so a
			// number ending 6789 shows as **** **** **** 6789. The number must be at least four
			// characters long for substring to succeed.
			holder.bank_no.setText("**** **** **** "
					+ bankCardBean.getBank_no().substring(
							bankCardBean.getBank_no().length() - 4));
		}

		


		return convertView;
	}

}
