/*
 * Recharge screen that reloads the balance and session on each resume and previews the balance
 * plus the typed amount. Submitting drives a chain of screens by request code. A valid amount is
 * wrapped with the session id into recharge. If the account is not authorized, the authorization
 * page opens first (code 1); its success opens the recharge web page (code 2), whose success opens
 * the success screen (code 3). onActivityResult advances the chain, and canRequest skips the
 * balance reload once between authorization and payment.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rd.app.activity.RechargeSuccessAct;
import com.rd.app.activity.TradeRecordDetailAct;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.bean.s.SRechargeBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_recharge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 充值
 */

public class RechargeFrag extends BasicFragment<Frag_recharge> {
    /**
     * Session id returned by toRecharge and copied into every recharge request.
     */
    private String sessionId;
    /**
     * Decides whether a recharge goes through the authorization page first.
     */
    private boolean isauthorize;
    private String money;
    /**
     * Starts as "0.00" so the live preview can add to it before the first response arrives.
     */
    private String use_money = "0.00";
    /**
     * Built on each valid submit and kept so that, after the authorization page returns, the same
     * amount and session can be reused.
     */
    private SRechargeBean recharge;
    private boolean canRequest = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindEvent();
    }


    @Override
    public void onResume() {
        // canRequest is cleared when authorization succeeds. Since onActivityResult runs before
        // onResume, this resume skips the reload and then restores the flag for later resumes.
        if (canRequest) {
            initRecharge();
        }
        if (!canRequest) {
            canRequest = true;
        }
        super.onResume();
    }

    /**
     * 初始化     充值数据
     */
    private void initRecharge() {
        NetUtils.send("account/toRecharge.html", new STokenBean(), new EasyRequset(getActivity(), true) {

            @Override
            protected void onData(JSONObject data) throws JSONException {
                sessionId = data.getString("session_id");
                isauthorize = data.getBoolean("isauthorize");
                use_money = data.getString("use_money");
                // Both labels show the fresh balance; the preview adds the typed amount again only
                // on the next text change.
                viewHolder.recharge_tv_usemoney.setText(AppTools.doubleFormat(use_money));
                viewHolder.recharge_tv_usemoney2.setText(AppTools.doubleFormat(use_money));

            }

        });
    }

    private void bindEvent() {

        setHeader(true, getString(R.string.recharge_title), "记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("item_id", 2);
                ActivityUtils.push(RechargeFrag.this.getActivity(), TradeRecordDetailAct.class, intent);
            }
        });
        viewHolder.recharge_et_money.addTextChangedListener(new PointWatch());
        viewHolder.recharge_et_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewHolder.recharge_iv_clear_money.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.recharge_iv_clear_money.setVisibility(View.GONE);
                }
            }
        });
        viewHolder.recharge_iv_clear_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.recharge_et_money.setText("");
            }
        });
        viewHolder.recharge_btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                money = viewHolder.recharge_et_money.getText().toString();

                if (!AppTools.checkStringNoNull(money)) {
                    AppTools.toast(getString(R.string.recharge_et_money_hint));
                    return;
                }
                // A trailing dot is dropped before parsing, so "12." becomes "12". With no dot,
                // indexOf gives -1 and the test compares 0 with the length, which only an empty
                // string would match, and that case is rejected above.
                money = money.indexOf(".") + 1 == money.length() ? money.substring(0, money.length() - 1) : money;
                Double amount = Double.parseDouble(money);
                // Amounts below 1, such as "0.5", are refused.
                if (amount < 1) {
                    AppTools.toast("充值金额不能小于1元");
                    return;
                }

                recharge = new SRechargeBean();
                recharge.setMoney(money);
                recharge.setSession_id(sessionId);

                // requestAuthorize opens the authorization page with request code 1; an authorized
                // account goes straight to payment with code 2.
                if (!isauthorize) {
                    requestAuthorize();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("title", "充值");
                    intent.putExtra("url", NetUtils.setWebUrl("account/doRecharge.html", recharge));
                    ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, 2);
                }


            }
        });

    }

    private void requestAuthorize() {
        STokenBean bean = new STokenBean();
        Intent intent = new Intent();
        intent.putExtra("title", "授权");
        intent.putExtra("url", NetUtils.setWebUrl("account/authorization.html", bean));

        ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Authorization succeeded: open the recharge page with the saved bean.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            canRequest = false;
            Intent intent = new Intent();
            intent.putExtra("title", "充值");
            intent.putExtra("url", NetUtils.setWebUrl("account/doRecharge.html", recharge));
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, 2);
        }
        // The payment page succeeded: open the success screen with the amount string as it was
        // submitted.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("money", money);
            ActivityUtils.push(getActivity(), RechargeSuccessAct.class, intent, 3);
        }

        // The success screen sets result 100 from its done and balance actions, which closes this
        // screen with a plain pop; RESULT_OK pops it passing an Intent.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            ActivityUtils.pop(getActivity(), new Intent());
        }
        if (requestCode == 3 && resultCode == 100) {
            ActivityUtils.pop(getActivity());
        }
    }

    /**
     * Normalises the amount while typing. Each setText here re-enters onTextChanged with the new
     * text, so the rules apply again until the text stops changing.
     */
    class PointWatch implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before,
                                  int count) {
            System.out.println(text.toString().indexOf("."));
            System.out.println(text.length());
            System.out.println("arg0" + text.toString());
            String[] parts = text.toString().split("\\.");

            // A leading dot gets a zero prefix: ".5" becomes "0.5".
            if (text.toString().indexOf(".") == 0) {
                viewHolder.recharge_et_money.setText("0" + text.toString());
            } else if (parts.length > 1) {
                // More than two decimals drops the last character: "1.234" becomes "1.23".
                if (parts[1].length() > 2) {
                    viewHolder.recharge_et_money.setText(text.toString().substring(0, text.toString().length() - 1));
                }
                if (parts[0].length() > 0 && parts[1].length() > 0) {
                    // An all-zero amount longer than three characters collapses to "0", for
                    // example "0.00" (value 0, length 4).
                    if (Double.parseDouble(text.toString()) == 0 && text.length() > 3) {
                        viewHolder.recharge_et_money.setText("0");
                    }
                } else {
                    if (Double.parseDouble(parts[0]) == 0 && text.length() > 3) {
                        viewHolder.recharge_et_money.setText("0");
                    }
                }

            } else {
                // The same collapse applies without a fraction: "0000" becomes "0", while "000"
                // stays.
                if (text.toString().replace(".", "").length() > 0 && Double.parseDouble(text.toString()) == 0 && text.length() > 3) {
                    viewHolder.recharge_et_money.setText("0");
                }
            }


            // setText moves the cursor to the start, so it is put back at the end.
            viewHolder.recharge_et_money.setSelection(viewHolder.recharge_et_money.getText().toString().length());

            String str = viewHolder.recharge_et_money.getText().toString().trim();
            if (str.isEmpty()) {
                viewHolder.recharge_tv_usemoney2.setText(use_money);
            } else {
                // The preview shows balance plus typed amount: use_money "100.00" and input "5"
                // give 105, formatted by doubleFormat. Empty input shows the raw balance.
                viewHolder.recharge_tv_usemoney2.setText(AppTools.doubleFormat(Double.valueOf(use_money) + Double.valueOf(str)));
            }

        }

    }
}
