/*
 * Lists banks as rows, each with a name and an icon picked by bank id, and reuses row holders
 * through the view tag.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.BankBean;
import com.rd.app.custom.MyApplication;
import com.rd.app.utils.AppTools;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Item_bank;

import java.util.List;

public class BankAdapter extends BaseAdapter {

	private List<BankBean> list;
	
	private Context context;
	
	public BankAdapter(Context context,List<BankBean> list) {
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount() {
		return  list.size();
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

		Item_bank holder = null;

		if (convertView == null) {
			
			// New rows are inflated from the application instance rather than from the
			// constructor's context.
			holder = ReflectUtils.injectViewHolder(Item_bank.class, LayoutInflater.from(MyApplication.getInstance()), null);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		} else {
			holder = (Item_bank) convertView.getTag();
		}
		
		BankBean bank = list.get(position);
		
		holder.bankitem_tv_name.setText(bank.getName());
		// The icon is looked up by a resource name built from the id among the R.drawable fields;
		// id 3, for example, yields the name bank_ic_3.
		holder.bankitem_iv_icon.setImageResource(AppTools.getResId("bank_ic_" + bank.getId(), R.drawable.class));
		return convertView;
	}

}
