/*
 * Shows bonds taken in by transfer, one row per RTransferInBean. Each row shows the bond name,
 * tender money, discount rate with a percent sign, transfer price, interest and the date it was
 * added. Rows reuse a Transfered_in_list_item holder kept in the view tag, and the inflater is
 * created once in the constructor.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RTransferInBean;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Transfered_in_list_item;

import java.util.List;

public class TransferInAdapter extends BaseAdapter {
    private List<RTransferInBean> mData;
    private LayoutInflater inflater;
    
    public TransferInAdapter(Context context, List<RTransferInBean> mData){
        inflater = LayoutInflater.from(context);
        this.mData = mData;
    }

    /**
     * mData must be non-null, because a null list makes this throw NullPointerException. An empty
     * list gives zero rows.
     */
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public RTransferInBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	Transfered_in_list_item viewHolder;
        if (convertView == null) {
        	viewHolder = ReflectUtils.injectViewHolder(Transfered_in_list_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        }else{
        	viewHolder = (Transfered_in_list_item) convertView.getTag();
        }
        
        // Every field is set on each call, so nothing from a recycled row's earlier bean stays
        // visible.
        RTransferInBean bean = getItem(position);
        viewHolder.product_name.setText(bean.getBond_name());
        viewHolder.bond_value.setText(MathUtils.getNumberString(bean.getTender_money()));
        viewHolder.transfer_discount.setText(bean.getBond_apr()+"%");
        viewHolder.transfer_price.setText(MathUtils.getNumberString(bean.getTransfer()));
        viewHolder.earnings.setText(MathUtils.getNumberString(bean.getPay_interest()));
        // addtime is in seconds. Multiplying by the long 1000 gives milliseconds in long
        // arithmetic before the yyyy-MM-dd formatting.
        viewHolder.transfer_time.setText(AppTools.timestampTotime(bean.getAddtime()*1000l,"yyyy-MM-dd"));
        return convertView;
    }
}
