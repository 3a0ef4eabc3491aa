/*
 * Displays the saved auto-invest rules as readable text and offers a button into the setup screen.
 * Each `onResume` fetches the settings, stores them in `bean` and renders them through `setView`.
 * The button forwards the loaded bean and the balance from the launching intent. If the fetch has
 * not succeeded, the button only shows a network-failure toast.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.rd.app.activity.AutoInvestUpdateAct;
import com.rd.app.bean.r.RAutoInvestBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_auto_invest_show;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoInvestShowFrag extends BasicFragment<Frag_auto_invest_show> {
    /**
     * Null until the first detail response, which is why the edit button checks it before opening
     * setup.
     */
    private RAutoInvestBean bean;
    private double balance;
    /**
     * Reused across renders and emptied at the start of each style render, since `onResume` can
     * call `setView` many times.
     */
    private StringBuilder styleBuilder = new StringBuilder();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindEvent();
    }

    private void bindEvent() {
        balance = getActivity().getIntent().getDoubleExtra("balance", 0);
        setHeader(true, getString(R.string.auto_invest_title), null);
        viewHolder.auto_invest_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against opening setup with no settings, for example when the resume fetch
                // failed or is still pending.
                if (bean == null) {
                    AppTools.toast("数据获取失败，请检查网络");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("obj", bean);
                    intent.putExtra("balance", balance);
                    com.rd.framework.activity.ActivityUtils.push(getActivity(), AutoInvestUpdateAct.class, intent);
                }


            }
        });
    }

    private void initAuto() {
        STokenBean tokenBean = new STokenBean();
        NetUtils.send("invest/autoTenderDetail.html", tokenBean, new EasyRequset(getActivity()) {
            @Override
            protected void onData(JSONObject data) throws JSONException {
                Gson gson = new Gson();
                bean = gson.fromJson((data.toString()), RAutoInvestBean.class);

                setView(bean);
            }
        });
    }

    private void setView(RAutoInvestBean bean) {
        // Tender style 1 shows the first preset label, 2 a fixed amount with the currency unit,
        // and 3 a min–max range; any other value leaves the previous text in place.
        if (bean.getTenderStyle() == 1) {
            viewHolder.auto_invest_tv_money.setText(getResources().getStringArray(R.array.auto_invest_money_type)[0]);
        } else if (bean.getTenderStyle() == 2) {
            viewHolder.auto_invest_tv_money.setText(bean.getMoney() + getString(R.string.unit_yuan));
        } else if (bean.getTenderStyle() == 3) {
            viewHolder.auto_invest_tv_money.setText(String.format(getString(R.string.auto_invest_money_between), bean.getMin(), bean.getMax()));
        }

        // An `aprDown` of 0 selects the first preset label; otherwise the prefix string is
        // followed by the value, e.g. 8 gives "…8%".
        if (bean.getAprDown() == 0) {
            viewHolder.auto_invest_tv_apr.setText(getResources().getStringArray(R.array.auto_invest_apr_type)[0]);
        } else {
            viewHolder.auto_invest_tv_apr.setText(getString(R.string.auto_invest_tv_no_deep) + bean.getAprDown() + "%");
        }

        // A zero upper bound means that unit is unused. With months 1–3 and day upper 0, the third
        // branch gives "1~3个月". With both upper bounds set, the months and days ranges are joined.
        if (bean.getTimelimitUp() == 0 && bean.getTimelimitDayUp() == 0) {
            viewHolder.auto_invest_tv_time.setText(getResources().getStringArray(R.array.auto_invest_time_type)[0]);
        } else if(bean.getTimelimitUp() == 0){
            viewHolder.auto_invest_tv_time.setText(bean.getTimelimitDayDown() + "~" + bean.getTimelimitDayUp() + "天");

        }else if(bean.getTimelimitDayUp() == 0){
            viewHolder.auto_invest_tv_time.setText(bean.getTimelimitDown() + "~" + bean.getTimelimitUp() + "个月");
        }else {
            viewHolder.auto_invest_tv_time.setText(bean.getTimelimitDown() + "~" + bean.getTimelimitUp() + "个月，" + bean.getTimelimitDayDown() + "~" + bean.getTimelimitDayUp() + "天");
        }


        // `style` is treated as a set of digit codes tested with `contains`, so labels appear in
        // the fixed order 2, 1, 3, 8 regardless of input order. For "1,2", labels [0] and [1] are
        // appended.
        if (!bean.getStyle().equals("")) {
            if (styleBuilder.length() > 0) {
                styleBuilder.setLength(0);
            }
            if (bean.getStyle().contains("2")) {
                styleBuilder.append(getResources().getStringArray(R.array.auto_invest_repay_type)[0])
                        .append(",");
            }
            if (bean.getStyle().contains("1")) {
                styleBuilder.append(getResources().getStringArray(R.array.auto_invest_repay_type)[1])
                        .append(",");
            }
            if (bean.getStyle().contains("3")) {
                styleBuilder.append(getResources().getStringArray(R.array.auto_invest_repay_type)[2])
                        .append(",");
            }
            if (bean.getStyle().contains("8")) {
                styleBuilder.append(getResources().getStringArray(R.array.auto_invest_repay_type)[3])
                        .append(",");
            }

            // Removes the comma left after the last appended label.
            styleBuilder.deleteCharAt(styleBuilder.length() - 1);
            viewHolder.auto_invest_tv_repay_type.setText(styleBuilder.toString());
        }else{
            // An empty style string is shown as the no-restriction text.
            viewHolder.auto_invest_tv_repay_type.setText("不限制");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in `onActivityCreated` refreshes the text after returning from
        // the setup screen.
        initAuto();
    }

}
