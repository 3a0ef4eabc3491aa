/*
 * Shows the user's auto-invest switch and account balance, and routes to authorization, setup,
 * rule-display and record screens. Balance and an initial authorization flag come from the
 * launching intent; `initAuto` then fetches the current settings and overwrites the authorization
 * and enabled state. Tapping the switch takes one of three paths. Without authorization it opens a
 * web authorization page. When enabled it sends a disable request. When disabled it opens the
 * setup screen. A successful return from authorization (request code 1) leads straight into setup.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.rd.app.activity.AutoInvestShowAct;
import com.rd.app.activity.AutoInvestUpdateAct;
import com.rd.app.activity.TradeRecordDetailAct;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.bean.r.RAutoInvestBean;
import com.rd.app.bean.s.SAutoInvestBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.app.utils.MathUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_auto_invest;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoInvestFrag extends BasicFragment<Frag_auto_invest> {
    /**
     * Latest settings parsed from the detail request; null until the first reply arrives, and
     * passed as the "obj" extra to the setup screen.
     */
    private RAutoInvestBean autoBean;
    /**
     * Starts from the intent extra so the switch works before the network reply, then is replaced
     * by the server's value on each `initAuto` response.
     */
    private boolean isauthorize;

    /**
     * Read once from the intent and never refreshed here; it is both displayed and used for the
     * 300 minimum-balance gate.
     */
    private double balance;
    /**
     * Mirrors the server's on/off state and decides whether a tap turns auto-invest off or opens
     * setup.
     */
    private boolean enable = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewHolder.actionbar_tv_title.setText(R.string.auto_invest_title);
        isauthorize = getActivity().getIntent().getBooleanExtra("isauthorize", false);
        balance = getActivity().getIntent().getDoubleExtra("balance", 0);
        viewHolder.account_balance.setText(MathUtils
                .getNumberString(balance));
        setHeader(true, getString(R.string.auto_invest_title), null);
        initAuto();
        bindEvent();
    }

    private void bindEvent() {

        viewHolder.iv_status_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isauthorize) {
                    // Strict less-than, so 299.99 shows the minimum-balance toast while exactly
                    // 300.00 continues to authorization.
                    if (balance < 300.00) {
                        AppTools.toast("账户可用余额最少为300.0元才能体验自动投资");
                        return;
                    }
                    STokenBean bean = new STokenBean();
                    Intent intent = new Intent();
                    intent.putExtra("title", "授权");
                    intent.putExtra("url", NetUtils.setWebUrl("account/authorization.html", bean));
                    // Request code 1 is what `onActivityResult` matches to continue into setup
                    // after authorization.
                    com.rd.framework.activity.ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, 1);


                } else {
                    if (enable) {
                        SAutoInvestBean sBean = new SAutoInvestBean();
                        sBean.setEnable(false);
                        // The switch image, flag and parameter row only change inside `onData`, so
                        // if the disable request gets no data reply the switch stays on.
                        NetUtils.send("invest/autoStatus.html", sBean, new EasyRequset(getActivity()) {
                            @Override
                            protected void onData(JSONObject data) throws JSONException {
                                setChecked(false);
                                enable = false;
                                viewHolder.auto_invest_ll_param.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        // Same 300 threshold as the unauthorized branch, checked again because an
                        // authorized user may have spent down their balance.
                        if (balance < 300.00) {
                            AppTools.toast("账户可用余额最少为300.0元才能体验自动投资");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("obj", autoBean);
                            intent.putExtra("balance", balance);
                            com.rd.framework.activity.ActivityUtils.push(getActivity(), AutoInvestUpdateAct.class, intent);
                        }
                    }
                }
            }
        });
        viewHolder.auto_invest_ll_param.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("balance", balance);
                com.rd.framework.activity.ActivityUtils.push(getActivity(), AutoInvestShowAct.class, intent);
            }
        });
        viewHolder.auto_invest_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("item_id", 3);
                com.rd.framework.activity.ActivityUtils.push(getActivity(), TradeRecordDetailAct.class, intent);
            }
        });
    }

    private void initAuto() {
        STokenBean tokenBean = new STokenBean();
        // Refetches the full settings; the JSON object is mapped directly onto `RAutoInvestBean`
        // with Gson.
        NetUtils.send("invest/autoTenderDetail.html", tokenBean, new EasyRequset(getActivity()) {
            @Override
            protected void onData(JSONObject data) throws JSONException {
                Gson gson = new Gson();
                RAutoInvestBean bean = gson.fromJson((data.toString()), RAutoInvestBean.class);
                autoBean = bean;
                isauthorize = bean.isIsauthorize();
                enable = bean.isEnable();
                // The parameter row is shown only while auto-invest is enabled, so it stays in
                // step with the switch image.
                if (enable) {
                    setChecked(true);
                    viewHolder.auto_invest_ll_param.setVisibility(View.VISIBLE);
                } else {
                    setChecked(false);
                    viewHolder.auto_invest_ll_param.setVisibility(View.GONE);

                }

            }
        });
    }

    /**
     * Only swaps the drawable; callers must update `enable` themselves to keep state and image
     * consistent.
     */
    private void setChecked(boolean isChecked) {
        if (isChecked) {
            viewHolder.iv_status_right.setImageResource(R.drawable.switch_on);
        } else {
            viewHolder.iv_status_right.setImageResource(R.drawable.switch_off);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume makes the switch reflect changes saved on the setup screen
        // when the user comes back.
        initAuto();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes only from the authorization page; the balance check was already passed
        // before that page was opened, so it is not repeated here.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("obj", autoBean);
                intent.putExtra("balance", balance);
                com.rd.framework.activity.ActivityUtils.push(getActivity(), AutoInvestUpdateAct.class, intent);
            }
        }
    }

}
