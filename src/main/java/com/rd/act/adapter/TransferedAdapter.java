/*
 * Fills rows for bonds already transferred out, from RTransferedBean. Each row shows the bond
 * value, discount rate, transfer price, receivable earnings, fee, redemption amount and the time
 * the transfer succeeded. Holders are reused through the view tag, and one inflater is built in
 * the constructor and shared by all rows.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RTransferedBean;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Transfered_out_list_item;

import java.util.List;

public class TransferedAdapter extends BaseAdapter {
    private List<RTransferedBean> mData;
    private LayoutInflater inflater;
    
    public TransferedAdapter(Context context, List<RTransferedBean> mData){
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
    public RTransferedBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	Transfered_out_list_item viewHolder;
        if (convertView == null) {
        	viewHolder = ReflectUtils.injectViewHolder(Transfered_out_list_item.class, inflater, null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        }else{
        	viewHolder = (Transfered_out_list_item) convertView.getTag();
        }
        
        // Each of the eight text fields is written on every call, so a recycled row shows only
        // this bean's values.
        RTransferedBean bean = getItem(position);
        viewHolder.product_name.setText(bean.getBond_name());
        viewHolder.bond_value.setText(MathUtils.getNumberString(bean.getBond_money()));//债权价值
        viewHolder.transfer_discount.setText(bean.getBond_apr()+"%");//折让率
        viewHolder.transfer_price.setText(MathUtils.getNumberString(bean.getTransfer()));//转让价格
        viewHolder.earnings.setText(MathUtils.getNumberString(bean.getPay_interest()));//应收收益
        viewHolder.fee.setText(MathUtils.getNumberString(bean.getManage_fee()));//手续费
        viewHolder.redemption_money.setText(MathUtils.getNumberString(bean.getRedemption()));//回款金额
        // Seconds times the long 1000 gives milliseconds, e.g. 86400 becomes 86400000, which is
        // then formatted as yyyy-MM-dd.
        viewHolder.transfer_succeed_time.setText(AppTools.timestampTotime(bean.getAddtime()*1000l,"yyyy-MM-dd"));//转让成功时间
        return convertView;
    }
}
