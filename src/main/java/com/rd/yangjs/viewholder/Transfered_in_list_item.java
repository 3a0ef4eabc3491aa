/*
 * Describes one row of the transferred-in list: each public text view field carries the view id it
 * corresponds to, and getRId names the layout resource those ids are looked up in.
 */
package com.rd.yangjs.viewholder;

import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Transfered_in_list_item extends AbstractViewHolder{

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
    @ViewInject(rid = R.id.transfer_time)
    public TextView transfer_time;
    /**
     * Fixed layout id for this row type.
     */
    @Override
    public int getRId() {
        return R.layout.transfered_in_list_item;
    }
}
