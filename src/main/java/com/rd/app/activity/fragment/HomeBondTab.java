/*
 * Shows one featured bond product of a given type on a home page card and opens its detail screen
 * from the buy button, asking users who are not logged in to log in first. The type arrives
 * through the fragment arguments set by newInstance and is sent to the newest-borrow endpoint. The
 * parsed reply is both rendered and kept for the button handler.
 */
package com.rd.app.activity.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.rd.app.activity.BondDetailAct;
import com.rd.app.activity.LoginAct;
import com.rd.app.bean.r.RBondBean;
import com.rd.app.bean.s.SHomeProduct;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.core.view.self.popup.GetDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Home_page_product_layout;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeBondTab extends BasicFragment<Home_page_product_layout> {

    private Dialog dialog;
    /**
     * Last bond rendered by setView; stays null until the first reply, and while it is null the
     * buy button does nothing.
     */
    private RBondBean bean;
    private String type;

    /**
     * Use this factory rather than the constructor: onActivityCreated reads type from the
     * arguments it stores.
     */
    public static HomeBondTab newInstance(String type) {
        HomeBondTab homeBondTab = new HomeBondTab();
        Bundle args = new Bundle();
        args.putString("type", type);
        homeBondTab.setArguments(args);
        return homeBondTab;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getString("type");
        requestIndex();
        Bidevent();
    }

    private void requestIndex() {
        SHomeProduct sBean = new SHomeProduct();
        sBean.setType(type);

        NetUtils.send("index/newestBorrow.html", sBean, new EasyRequset(getActivity()) {
            @Override
            protected void onData(JSONObject data) throws JSONException {

                Gson gson = new Gson();
                // The whole data object is parsed as the bond; this local shadows the field, which
                // setView assigns.
                RBondBean bean = gson.fromJson(data.toString(), RBondBean.class);
                setView(bean);

            }
        });
    }

    public void setView(RBondBean bean) {
        this.bean = bean;
        viewHolder.home_product_tv_name.setText(bean.getName());
        viewHolder.home_product_tv_per.setText(bean.getApr() + "");
        viewHolder.home_product_tv_left.setText(getString(R.string.home_bond_apr) + bean.getBond_apr() + getString(R.string.home_invest_per));
        viewHolder.home_product_tv_center.setText(String.format(getString(R.string.home_remain_days), bean.getRemain_days()));
        // Progress is cast to int, dropping the fraction: 87.6 shows as 87.
        viewHolder.home_product_tv_right.setText(getString(R.string.home_invest_scales) + (int) bean.getProgress() + getString(R.string.home_invest_per));
    }


    private void Bidevent() {
        viewHolder.home_product_btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean != null) {
                    // Logged-in users go straight to the bond detail with its id; others get a
                    // hint dialog whose button opens login and dismisses itself.
                    if (MyApplication.getInstance().isLand) {
                        Intent intent = new Intent();
                        intent.putExtra("id", bean.getId());
                        ActivityUtils.push(getActivity(), BondDetailAct.class, intent);
                    } else {
                        dialog = new GetDialog().getHintDialog(getActivity(),
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        ActivityUtils.push(
                                                getActivity(), LoginAct.class);
                                        // dialog is the field assigned just above, so the inner
                                        // listener reaches the dialog it belongs to.
                                        dialog.dismiss();
                                    }
                                }, getString(R.string.login_frist1), true);
                        dialog.show();
                    }
                }

            }
        });
    }


}
