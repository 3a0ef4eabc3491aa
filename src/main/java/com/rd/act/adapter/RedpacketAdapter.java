/*
 * Renders red-packet rows in one of two modes, chosen by from when the adapter is built. In mode 0
 * each packet's status sets a background and badge, and the selector is hidden. With any other
 * value, each packet's limits are compared with investMoney and timelimit, and a checked or
 * unchecked selector is shown from the bean's choose flag. Rows reuse an Item_redpacket holder
 * stored in the view tag. Every row also shows the amount, name, expiry date, minimum tender
 * amount and minimum term.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RRedpacketBean;
import com.rd.app.utils.AppTools;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Item_redpacket;

import java.util.List;

public class RedpacketAdapter extends BaseAdapter {
    private List<RRedpacketBean> list;
    private Context context;
    /**
     * 标识来自我的红包，0；还是去投资，1
     */
    private int from = 0;
    /**
     * 投资金额
     */
    private double investMoney;
    /**
     * 投资期限
     */
    private int timelimit;

    /**
     * Leaves investMoney and timelimit at 0. If from is not 0, any packet with a positive minimum
     * amount or term is therefore drawn with the unavailable background.
     */
    public RedpacketAdapter(Context context, List<RRedpacketBean> list, int from) {
        this.from = from;
        this.list = list;
        this.context = context;
    }

    /**
     * Used for the selection mode, where getView compares investMoney and timelimit with each
     * packet's limits.
     */
    public RedpacketAdapter(Context context, List<RRedpacketBean> list, int from, double investMoney, int timelimit) {
        this.from = from;
        this.list = list;
        this.context = context;
        this.investMoney = investMoney;
        this.timelimit = timelimit;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RRedpacketBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_redpacket viewHolder;
        if (convertView == null) {
            viewHolder = ReflectUtils.injectViewHolder(Item_redpacket.class, LayoutInflater.from(context), null);
            convertView = viewHolder.getRootView();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Item_redpacket) convertView.getTag();
        }
        RRedpacketBean bean = list.get(position);
        viewHolder.redpacket_tv_amount.setText(String.valueOf(bean.getAmount()));
        viewHolder.redpacket_tv_title.setText(bean.getName());
        // Expired_time is in seconds. Multiplying by the long 1000 gives milliseconds, e.g. 1000
        // becomes 1000000, before the value is formatted as yyyy-MM-dd.
        viewHolder.redpacket_tv_time.setText("过期时间：" + AppTools.timestampTotime(bean.getExpired_time() * 1000l, "yyyy-MM-dd"));
        viewHolder.redpacket_tv_amountlimit.setText("最低投标金额：" + AppTools.doubleFormat(bean.getLimitTenderAmount()) + "元");
        viewHolder.redpacket_tv_timelimit.setText("最低产品期限：" + bean.getLimitBorrowTime() + "天");
        if (from == 0) {// 来自红包
            // A status outside -1 to 3 matches no case, so a recycled row keeps the background and
            // badge of the row it last showed. Status 0 clears the badge by passing resource 0.
            switch (bean.getStatus()) {
                case -1://已过期
                    viewHolder.redpacket_ll_bg.setBackgroundResource(R.drawable.ico_hongbao2);
                    viewHolder.redpacket_iv_status.setImageResource(R.drawable.pic_ygq);
                    break;
                case 0://未使用
                    viewHolder.redpacket_ll_bg.setBackgroundResource(R.drawable.ico_hongbao1);
                    viewHolder.redpacket_iv_status.setImageResource(0);
                    break;
                case 1://已使用
                    viewHolder.redpacket_ll_bg.setBackgroundResource(R.drawable.ico_hongbao2);
                    viewHolder.redpacket_iv_status.setImageResource(R.drawable.pic_ysy);
                    break;
                case 2://已失效
                    viewHolder.redpacket_ll_bg.setBackgroundResource(R.drawable.ico_hongbao2);
                    viewHolder.redpacket_iv_status.setImageResource(R.drawable.pic_ysx);
                    break;
                case 3://已冻结
                    viewHolder.redpacket_ll_bg.setBackgroundResource(R.drawable.ico_hongbao2);
                    viewHolder.redpacket_iv_status.setImageResource(R.drawable.pic_ydj);
                    break;
            }
            viewHolder.redpacket_iv_select.setVisibility(View.GONE);
        } else {//去投资
            // The packet counts as unavailable when either limit is unmet. With investMoney 5000
            // and a limit of 10000, ico_hongbao2 is used even if the term is long enough. Both
            // values must meet or exceed their limits for ico_hongbao1.
            if (investMoney < bean.getLimitTenderAmount() || timelimit < bean.getLimitBorrowTime()) {//不可用
                viewHolder.redpacket_ll_bg.setBackgroundResource(R.drawable.ico_hongbao2);
            } else {//可用
                viewHolder.redpacket_ll_bg.setBackgroundResource(R.drawable.ico_hongbao1);
            }
            viewHolder.redpacket_iv_select.setImageResource(bean.getChoose() == 1 ? R.drawable.ico_checked : R.drawable.ico_unchecked);
            viewHolder.redpacket_iv_select.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
