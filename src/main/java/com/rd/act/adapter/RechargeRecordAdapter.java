/*
 * Binds recharge records to list rows. getView inflates a Recharge_list_item holder through
 * ReflectUtils the first time a row is created and stores it as the row's tag; a recycled row
 * reads the holder back from the tag. Each row then shows the amount, status and type, and a date
 * and time split from the record's addtime.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RRechargeRecord;
import com.rd.app.utils.AppTools;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Recharge_list_item;

import java.util.List;

public class RechargeRecordAdapter extends BaseAdapter {
    private List<RRechargeRecord> list;
    private Context context;

    public RechargeRecordAdapter(Context context, List<RRechargeRecord> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RRechargeRecord getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Recharge_list_item viewHolder;
        if(convertView==null){
            viewHolder = ReflectUtils.injectViewHolder(Recharge_list_item.class, LayoutInflater.from(context), null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (Recharge_list_item) convertView.getTag();
        }
        // The first row hides its top line. The else branch is needed because a recycled row that
        // was once at position 0 would otherwise stay hidden.
        if(position ==0){
        	viewHolder.top_line.setVisibility(View.INVISIBLE);
        }else{
        	viewHolder.top_line.setVisibility(View.VISIBLE);
        }
        RRechargeRecord bean = getItem(position);
        viewHolder.listitem_tv_money.setText(AppTools.scienceTurnNum(bean.getMoney()));
        viewHolder.recharge_status.setText(bean.getStatus());
        // Splits on a single space, so "A B" yields add[0]="A" and add[1]="B". An addtime with no
        // space makes add[1] throw ArrayIndexOutOfBoundsException.
        String[] add = bean.getAddtime().split(" ");
        viewHolder.listitem_tv_time1.setText(add[0]);
        viewHolder.listitem_tv_time2.setText(add[1]);
        viewHolder.recharge_type.setText(bean.getType());
        return convertView;
    }
}
