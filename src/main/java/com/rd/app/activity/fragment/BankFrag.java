/*
 * Lists the user's bank cards and routes adding or disabling a card to web pages. `initBankList`
 * loads the cards into a fresh list and rebuilds the adapter around it. Tapping an item either
 * starts the add flow, when the list is empty, or confirms and opens the disable page. Both web
 * pages are started for a result, with codes 1 and 2, and a successful return reloads the list.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.rd.act.adapter.BankCardAdapter;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.bean.BankCardBean;
import com.rd.app.bean.s.SAddBankBean;
import com.rd.app.bean.s.SDelBankBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.EasyRequset;
import com.rd.app.net.NetUtils;
import com.rd.app.utils.AppTools;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Frag_bank;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankFrag extends BasicFragment<Frag_bank> {
    /**
     * The adapter keeps a reference to this list, so whenever the field is replaced with a new
     * list the adapter must be rebuilt.
     */
    private List<BankCardBean> bankList = new ArrayList<>();
    private int bankNum = 0;
    private Dialog dialog;
    private BankCardAdapter adapter;
    private View no_bank_view;
    /**
     * Session id from the add-card pre-request, stored until the add-card page URL is built.
     */
    private String session_id;


    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        setHeader(true, getString(R.string.bank_card), null);
        bindEvent();
        bindAdapter();
        initBankList();
    }

    private void bindEvent() {

        viewHolder.bank_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    final int position, long arg3) {
                // With no cards loaded, any item tap starts the add-card flow instead of a
                // disable.
                if (bankList.size() == 0) {
                    requestToAddBank();
                } else {
                    // A `can_disable` of "0" marks a card that cannot be disabled, so only a toast
                    // is shown.
                    if ("0".equals(bankList.get(position).getCan_disable())) {
                        AppTools.toast(getString(R.string.bank_card_can_dis_toast));
                    } else {
                        String hideBankNo = bankList.get(position)
                                .getHide_bank_no();
                        // Keeps the last four characters of the masked number for the confirmation
                        // text, e.g. "****1234" gives "1234".
                        String endBankNo = hideBankNo.substring(hideBankNo.length() - 4, hideBankNo.length());
                        dialog = dia.getHintDialog(getActivity(), new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {

                                delBank(position);
                                dialog.dismiss();
                            }
                        }, getString(R.string.bank_sure_del_card, endBankNo),
                                true);
                        dialog.show();
                    }
                }

            }

        });

    }

    private void bindAdapter() {

        adapter = new BankCardAdapter(getActivity(), bankList);
        viewHolder.bank_list.setAdapter(adapter);

    }

    private void requestToAddBank() {

        // Two steps: first obtain a session id, then open the add-card web page with it, using
        // request code 1.
        NetUtils.send("account/toAddBank.html", new STokenBean(), new EasyRequset() {

            @Override
            protected void onData(JSONObject data) throws JSONException {
                // session_id is kept in a field and sent on with the add-card page.
                session_id = data.getString("session_id");
                //进行页面跳转
                SAddBankBean bean = new SAddBankBean();
                bean.setSession_id(session_id);
                Intent intent = new Intent();
                intent.putExtra("title", "添加银行卡");
                intent.putExtra("url", com.rd.app.net.NetUtils.setWebUrl("account/addBank.html", bean));
                com.rd.framework.activity.ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, 1);


            }
        });
    }

    private void initBankList() {

        NetUtils.send("account/banklist.html", new STokenBean(), new EasyRequset(getActivity()) {

            @Override
            protected void onData(JSONObject data) throws JSONException {
                Gson gson = new Gson();
                // A new list is built rather than clearing the old one, so `bindAdapter` is called
                // afterwards to attach an adapter to the new list.
                bankList = new ArrayList<>();
                JSONArray array = data.getJSONArray("banklist");
                for (int i = 0; i < array.length(); i++) {
                    BankCardBean bank = gson.fromJson(array.getString(i),
                            BankCardBean.class);
                    bankList.add(bank);
                }
                bankNum = data.getInt("bank_num");
                bindAdapter();

            }

        });

    }

    /**
     * Opens the disable page for the card's full number with request code 2; the list is reloaded
     * only when that page returns OK.
     */
    private void delBank(int position) {

        SDelBankBean bean = new SDelBankBean();
        bean.setBankNo(bankList.get(position).getBank_no());
        Intent intent = new Intent();
        intent.putExtra("title", "更新银行卡");
        intent.putExtra("url", com.rd.app.net.NetUtils.setWebUrl("account/disableBank.html", bean));
        com.rd.framework.activity.ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent, 2);
    }

    /**
     * Clears the current list in place and notifies the adapter, so the rows vanish without any
     * request.
     */
    public void clearBanklist() {
        bankList.clear();
        adapter.notifyDataSetChanged();
        setHeader(true, getString(R.string.bank_card), null);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Codes 1 (add) and 2 (disable) both end in the same reload of the card list from the
        // server.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                initBankList();
            }
        }
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                initBankList();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
