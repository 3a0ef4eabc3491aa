/*
 * Collects the views of the frag_withdraw layout into public fields: the include_ and actionbar_
 * views shared with other holders, plus the withdraw form. Each field is paired with its id by
 * @ViewInject, and getRId names the layout. getRId is not final here, so a subclass could supply
 * another layout. The holder keeps no state beyond these references, so reading the amount and the
 * password from the EditText fields is up to the caller.
 */
package com.rd.yangjs.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.framework.annotation.ViewInject;
import com.rd.framework.viewholder.AbstractViewHolder;
import com.rd.yangjs.R;

public class Frag_withdraw extends AbstractViewHolder {

    @ViewInject(rid = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @ViewInject(rid = R.id.include_iv_left)
    public ImageView include_iv_left;
    @ViewInject(rid = R.id.include_iv_right)
    public ImageView include_iv_right;
    @ViewInject(rid = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @ViewInject(rid = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @ViewInject(rid = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @ViewInject(rid = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @ViewInject(rid = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @ViewInject(rid = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @ViewInject(rid = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @ViewInject(rid = R.id.actionbar_ll_right)
    public LinearLayout actionbar_ll_right;

    @ViewInject(rid = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @ViewInject(rid = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    /**
     * The form part is one Button, three TextViews, two EditText fields and two ImageViews. The
     * ImageView names carry the same money and pwd suffixes as the two EditText fields.
     */
    @ViewInject(rid = R.id.withdraw_btn_withdraw)
    public Button withdraw_btn_withdraw;
    @ViewInject(rid = R.id.withdraw_tv_bank)
    public TextView withdraw_tv_bank;
    @ViewInject(rid = R.id.withdraw_tv_use_money)
    public TextView withdraw_tv_use_money;
    @ViewInject(rid = R.id.withdraw_et_money)
    public EditText withdraw_et_money;
    @ViewInject(rid = R.id.withdraw_et_pay_pwd)
    public EditText withdraw_et_pay_pwd;
    @ViewInject(rid = R.id.withdraw_tv_tips)
    public TextView withdraw_tv_tips;
    @ViewInject(rid = R.id.withdraw_iv_clear_money)
    public ImageView withdraw_iv_clear_money;
    @ViewInject(rid = R.id.withdraw_iv_clear_pwd)
    public ImageView withdraw_iv_clear_pwd;

    @Override
    public int getRId() {
        return R.layout.frag_withdraw;
    }

}
