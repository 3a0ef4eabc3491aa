/*
 * Describes one row of the transferred-out list, with the same five text views as the
 * transferred-in row plus fee, redemption money and success time; each field carries its view id
 * and getRId names the row's layout.
 */
package com.rd.yangjs.viewholder;

import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Transfered_out_list_item extends AbstractViewHolder{

    @ViewInject(rid = R.id.product_name)
    public TextView product_name;
    @ViewInject(rid = R.id.bond_value)
    public TextView bond_value;
    @ViewInject(rid = R.id.transfer_price)
    public TextView transfer_price;
    @ViewInject(rid = R.id.transfer_discount)
    public TextView transfer_discount;
    @ViewInject(rid = R.id.earnings)
    public TextView earnings;
    @ViewInject(rid = R.id.fee)
    public TextView fee;
    @ViewInject(rid = R.id.redemption_money)
    public TextView redemption_money;
    @ViewInject(rid = R.id.transfer_succeed_time)
    public TextView transfer_succeed_time;

    /**
     * Layout resource in which the annotated ids are expected.
     */
    @Override
    public int getRId() {
        return R.layout.transfered_out_list_item;
    }
}
