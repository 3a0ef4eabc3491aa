/*
 * Drives a withdrawal screen. initWithDraw posts to "account/toCash.html" and fills the state that
 * the rest of the screen relies on: the bank card list and its dialog labels, the available
 * balance, the per-withdrawal fee and a session id. The withdraw button checks the entered amount
 * against that balance and fee. It then builds an SWithdrawBean from the selected card and opens a
 * web page for "account/doCash.html" with request code 1. A RESULT_OK for that code replaces this
 * screen with a success page that carries the amount. PointWatch limits the amount field as the
 * user types.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.rd.app.activity.TradeRecordDetailAct;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.activity.WithdrawSuccessAct;
import com.rd.app.bean.BankCardBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.bean.s.SWithdrawBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.core.view.self.popup.SingleSelectDialog;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_withdraw;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawFrag extends BasicFragment<Frag_withdraw> {
    /**
     * Rebuilt by initDialog after each successful load from bankStr; the bank label shows it only
     * once isRequest is true.
     */
    private SingleSelectDialog bankDialog;
    private String[] bankStr;
    private List<BankCardBean> bankList;
    /**
     * Index into bankList of the chosen card. Each load resets it to 0, and the dialog's confirm
     * click sets it.
     */
    private int position;
    /**
     * isRequest becomes true after the first successful load, and from then on bank-label taps
     * open the dialog. isShow is passed to EasyRequset and is set to false after the first load,
     * so later loads pass false.
     */
    private boolean isRequest = false, isShow = true;
    private SWithdrawBean withdraw;
    /**
     * Both values come from the toCash response and stay 0 until it arrives, so the withdraw
     * checks rely on a completed load.
     */
    private double useMoney, cashfee;
    private String sessionId,cashMsg;
    private String money;
    private Dialog payPwdDialog;

    /**
     * 绑定元素事件
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindEvent();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the balance, fee, session id and cards are fetched again each
        // time the screen returns, including when the doCash web page closes.
        initWithDraw();
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the push of the doCash web page below; money still holds the
        // amount read at that click.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("money", money);
            ActivityUtils.replace(getActivity(), WithdrawSuccessAct.class, intent);
        }
    }

    private void bindEvent() {
        setHeader(true, getString(R.string.withdraw_title), "记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("item_id", 2);// 提现
                intent.putExtra("type", 1);
                ActivityUtils.push(getActivity(), TradeRecordDetailAct.class, intent);
            }
        });
        getViewHolder().withdraw_btn_withdraw.setOnClickListener(new View.OnClickListener() { // 提现

            @Override
            public void onClick(View arg0) {
                // Clicks before the first successful load, while bankList is still null, do
                // nothing.
                if (bankList != null) {
                    money = getViewHolder().withdraw_et_money.getText().toString(); // 提现金额
                    if (!AppTools.checkStringNoNull(money)) {
                        AppTools.toast(getString(R.string.withdraw_et_money_hint));
                    } else if (Double.valueOf(money) <= 0) {
                        AppTools.toast("提现金额必须大于0元");
                    }  else if(useMoney<=cashfee){
                    	AppTools.toast("可用余额大于"+cashfee+"元才能提现");
                	} else if (Double.valueOf(money)+cashfee > useMoney) {
                    	AppTools.toast("每笔提现手续费"+cashfee+"元，\n您当前可提现"+(useMoney-cashfee)+"元");
                    } else {
                        withdraw = new SWithdrawBean();
                        withdraw.setMoney(money);
                        withdraw.setBank_no(bankList.get(position).getBank_no());
                        withdraw.setBank_name(bankList.get(position).getBank_name());
                        // Carries the session id from the latest toCash load; NetUtils.setWebUrl
                        // builds the page address from the path and this bean.
                        withdraw.setSession_id(sessionId);
                        Intent intent = new Intent();
                        intent.putExtra("title", "提现");
                        intent.putExtra("url", NetUtils.setWebUrl("account/doCash.html", withdraw));
                        // Pushed with request code 1 so that onActivityResult can react to its
                        // result.
                        ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, 1);
                    }
                }
            }
        });

        getViewHolder().withdraw_tv_bank.setOnClickListener(new View.OnClickListener() { // 银行卡

            @Override
            public void onClick(View arg0) {
                // Before any load has succeeded, no dialog exists yet, so the tap runs the request
                // again instead.
                if (!isRequest) {
                    initWithDraw();
                } else {
                    bankDialog.show();
                }
            }
        });

        getViewHolder().withdraw_et_money.addTextChangedListener(new PointWatch());

        getViewHolder().withdraw_et_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                if (arg1) {
                    getViewHolder().withdraw_iv_clear_money.setVisibility(View.VISIBLE);
                } else {
                    getViewHolder().withdraw_iv_clear_money.setVisibility(View.GONE);
                }
            }
        });

        getViewHolder().withdraw_et_pay_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                if (arg1) {
                    getViewHolder().withdraw_iv_clear_pwd.setVisibility(View.VISIBLE);
                } else {
                    getViewHolder().withdraw_iv_clear_pwd.setVisibility(View.GONE);
                }
            }
        });

        getViewHolder().withdraw_iv_clear_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getViewHolder().withdraw_et_money.setText("");
            }
        });

        getViewHolder().withdraw_iv_clear_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getViewHolder().withdraw_et_pay_pwd.setText("");
            }
        });
    }

    private void initWithDraw() {
        NetUtils.send("account/toCash.html", new STokenBean(), new EasyRequset(getActivity(), isShow) {
            @Override
            protected void onData(JSONObject json) throws JSONException {
                isRequest = true;
                isShow = false;
                Gson gson = new Gson();
                JSONArray bankArray = json.getJSONArray("banklist");
                // Both arrays are rebuilt from scratch in the same order on each load, so dialog
                // index i always refers to bankList entry i.
                bankStr = new String[bankArray.length()];
                bankList = new ArrayList<BankCardBean>();
                for (int i = 0; i < bankArray.length(); i++) {
                    BankCardBean bankBean = gson.fromJson(bankArray.getString(i), BankCardBean.class);
                    bankList.add(bankBean);
                    String bankno = bankBean.getHide_bank_no();
                    String bankNum;
                    // Only the last four characters of the masked number are kept; for example, a
                    // 16-character value keeps characters 12 to 15, and a value of 4 or fewer
                    // characters is shown whole.
                    if (bankno.length() > 4) {
                        bankNum = bankBean.getHide_bank_no().substring(bankno.length() - 4, bankno.length());
                    } else {
                        bankNum = bankBean.getHide_bank_no();
                    }

                    bankStr[i] = bankBean.getBank_name() + "(" + bankNum + ")";
                }

                // The first card's label takes its last four characters from the full bank_no,
                // while the dialog entries and later selections use the masked number.
                BankCardBean firstCard = bankList.get(0);
                position = 0;// 标签和对话框回到第一张卡, 选中的位置也一样
                getViewHolder().withdraw_tv_bank.setText(firstCard.getBank_name() + "(" + getString(R.string.end_no)
                        + firstCard.getBank_no().substring(firstCard.getBank_no().length() - 4) + ")");
                // Must run after the loop, because the dialog is created from the bankStr array
                // that the loop fills.
                initDialog();
                // Balance and fee are stored only after the card list is set up; the shown balance
                // is formatted by AppTools.scienceTurnNum.
                useMoney = json.getDouble("use_money");
                sessionId = json.getString("session_id");
                cashfee = json.getDouble("cashfee");
                getViewHolder().withdraw_tv_use_money.setText(AppTools.scienceTurnNum(json.getDouble("use_money")));
            }
        });
    }

    private void initDialog() {
        bankDialog = dia.getSingleSelectDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The dialog's selected index becomes position, which the withdraw click then uses
                // to pick bank_no and bank_name.
                position = bankDialog.getSelectPosition();
                BankCardBean bankCard = bankList.get(position);
                String bankno = bankCard.getHide_bank_no();
                String bankNum;
                if (bankno.length() > 4) {
                    bankNum = bankCard.getHide_bank_no().substring(bankno.length() - 4, bankno.length());
                } else {
                    bankNum = bankCard.getHide_bank_no();
                }

                getViewHolder().withdraw_tv_bank.setText(bankCard.getBank_name() + "("
                        + getString(R.string.end_no) + bankNum + ")");
                bankDialog.dismiss();
            }
        }, bankStr);
    }

    /**
     * Each setText inside onTextChanged re-enters this watcher with the new text; the final step
     * moves the cursor to the end.
     */
    class PointWatch implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            System.out.println("arg0" + arg0.toString());
            // Splits on a literal dot. "12.345" gives ["12","345"]. Java's split drops trailing
            // empty strings, so "12." gives ["12"] and "." gives an empty array.
            String[] strs = arg0.toString().split("\\.");

            if (strs.length > 1) {
                // A third decimal digit drops the last character of the text; for example, "1.234"
                // becomes "1.23".
                if (strs[1].length() > 2) {
                    getViewHolder().withdraw_et_money.setText(arg0.toString().substring(0, arg0.toString().length() - 1));
                }

                if (strs[0].length() > 0 && strs[1].length() > 0) {
                    // Any amount above the balance is replaced by the formatted balance; for
                    // example, with useMoney 50, typing "60.5" sets the field to 50.
                    if (Double.parseDouble(arg0.toString()) > useMoney) {
                        getViewHolder().withdraw_et_money.setText(AppTools.scienceTurnNum(useMoney));
                    }
                    // A zero value longer than three characters collapses to "0"; for example,
                    // "0.00" has value 0 and length 4.
                    if (Double.parseDouble(arg0.toString()) == 0 && arg0.length() > 3) {
                        getViewHolder().withdraw_et_money.setText("0");
                    }
                } else {
                    // An empty integer part, as in ".5", counts as 0.
                    if (Double.parseDouble("0" + strs[0]) > useMoney) {
                        getViewHolder().withdraw_et_money.setText(AppTools.scienceTurnNum(useMoney));
                    }
                    if (Double.parseDouble("0" + strs[0]) == 0 && arg0.length() > 3) {
                        getViewHolder().withdraw_et_money.setText("0");
                    }
                }
            } else if (strs.length == 0 && arg0.length() > 0) {
                // 单独的小数点按 "0." 处理
                getViewHolder().withdraw_et_money.setText("0.");
            } else {
                // With no dot, the same balance cap and zero collapse apply; for example, "0000"
                // becomes "0".
                if (arg0.length() > 0) {
                    if (Double.parseDouble(arg0.toString()) > useMoney) {
                        getViewHolder().withdraw_et_money.setText(AppTools.scienceTurnNum(useMoney));
                    }
                    if (Double.parseDouble(arg0.toString()) == 0 && arg0.length() > 3) {
                        getViewHolder().withdraw_et_money.setText("0");
                    }
                }
            }
            // Places the cursor after the last character, whether or not the text was replaced
            // above.
            getViewHolder().withdraw_et_money.setSelection(getViewHolder().withdraw_et_money.getText().toString()
                    .length());
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }
    }
}
