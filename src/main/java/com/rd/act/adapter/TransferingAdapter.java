/*
 * Lists bonds currently on transfer. Each row shows the bond value, price, rate, a progress bar
 * with its percent, the start date and the next repayment date, and has a cancel button that sends
 * a stop request. A click sends the row's id to bond/stopBond.html through NetUtils. On success,
 * the current fragment of the hosting MyTransferRecordAct requests both its transferring and
 * transferable lists again, so the context must be that activity.
 */
package com.rd.act.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.activity.MyTransferRecordAct;
import com.rd.app.activity.fragment.MyTransferRecordFrag;
import com.rd.app.activity.fragment.TransferingTabContent;
import com.rd.app.bean.s.RTransferingBean;
import com.rd.app.bean.s.SStopTransferBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.viewholder.Transfering_list_item;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferingAdapter extends BaseAdapter {
    private List<RTransferingBean> list;
    private Context context;
    private TransferingTabContent fragment;

    /**
     * The context is used to inflate rows, and in the cancel handler it is cast to Activity and to
     * MyTransferRecordAct. Passing any other Context makes a click throw ClassCastException.
     */
    public TransferingAdapter(Context context, List<RTransferingBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RTransferingBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Transfering_list_item viewHolder;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Transfering_list_item.class, LayoutInflater.from(context), null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Transfering_list_item) convertView.getTag();
        }
        final RTransferingBean bean = getItem(position);
        viewHolder.product_name.setText(bean.getBond_name());
        viewHolder.bond_value.setText(MathUtils.getNumberString(bean.getBond_money()));
        viewHolder.transfer_price.setText(MathUtils.getNumberString(bean.getTransfer()));
        viewHolder.invest_apr.setText(bean.getApr() + "%");
        viewHolder.transfer_begin_time.setText(AppTools.timestampTotime(bean.getAddtime() * 1000l, "yyyy-MM-dd"));
        // The same progress value drives both the bar and the text label beside it.
        viewHolder.transfer_progress_bar.setProgress(bean.getProgress());//进度条
        viewHolder.transfer_progress_tv.setText(bean.getProgress() + "%");
        viewHolder.invest_apr.setText(bean.getApr() + "%");
        viewHolder.return_money_date.setText(AppTools.timestampTotime(bean.getNext_repayment_time() * 1000l, "yyyy-MM-dd"));
        // A new listener is set on each call and replaces the one a recycled row had, so a click
        // always uses the final bean captured for this position.
        viewHolder.cancel_transfer_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SStopTransferBean sBean = new SStopTransferBean();
                sBean.setId(bean.getId());
                // The request is built with (Activity) context, so EasyRequset receives the
                // hosting activity.
                NetUtils.send("bond/stopBond.html", sBean, new EasyRequset((Activity) context) {
                    // onData runs when response data arrives. It calls transferingHttp(1) and
                    // canTransferHttp(1) on the activity's getFragment(), cast to
                    // MyTransferRecordFrag, so both lists are requested again.
                    @Override
                    protected void onData(JSONObject data) throws JSONException {
                        ((MyTransferRecordFrag)((MyTransferRecordAct) context).getFragment()).transferingHttp(1);
                		((MyTransferRecordFrag)((MyTransferRecordAct) context).getFragment()).canTransferHttp(1);
                    }
                });

            }
        });
        return convertView;
    }
}
