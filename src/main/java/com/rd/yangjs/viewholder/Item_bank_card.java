/*
 * Keeps the views of the item_bank_card layout as public fields, each found through the id in its
 * @ViewInject annotation, with getRId returning that layout.
 */
package com.rd.yangjs.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.app.customview.HorizontalDashedLineView;
import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

/**
 * 个人中心-银行卡 管理
 */
public class Item_bank_card extends AbstractViewHolder {
    @ViewInject(rid = R.id.bank_ll1)
    public LinearLayout bank_ll1;//卡头部信息
    @ViewInject(rid = R.id.bank_card_id)
    public ImageView bank_card_id;//银行卡icon
    @ViewInject(rid = R.id.bank_name)
    public TextView bank_name;//银行卡银行名称
    @ViewInject(rid = R.id.bank_no)
    public TextView bank_no;//银行卡卡号
    /**
     * Uses the same custom HorizontalDashedLineView class as Invest_record_list_item.
     */
    @ViewInject(rid = R.id.bank_lineview)
    public HorizontalDashedLineView bank_lineview;//分割区分线
    /**
     * bank_ll2 and bank_ll_all carry the same note, but they are separate ids bound to separate
     * LinearLayouts.
     */
    @ViewInject(rid = R.id.bank_ll2)
    public LinearLayout bank_ll2;//卡底部
    @ViewInject(rid = R.id.bank_ll_all)
    public LinearLayout bank_ll_all;//卡底部
    @ViewInject(rid = R.id.bank_fast)
    public TextView bank_fast;//快捷支付说明

    @Override
    public int getRId() {
        return R.layout.item_bank_card;
    }

}
