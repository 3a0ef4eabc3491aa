/*
 * Checks two purchase paths end to end in Robolectric: a bond transfer, where one logged-in user
 * invests, lists part of that tender for sale at a discount and a second user buys it, and a flow
 * product bought by whole copies. Screens are driven by typing and tapping, payment passes through
 * webStep, and after each purchase balances and tenders are read straight from the server with api
 * under the current token. Switching back to the seller is done by restoring the stored user bean
 * before the api calls.
 */
package com.rd.app.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.SharedInfo;
import com.rd.yangjs.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.rd.app.AppTestSupport.api;
import static com.rd.app.AppTestSupport.funded;
import static com.rd.app.AppTestSupport.loggedIn;
import static com.rd.app.AppTestSupport.next;
import static com.rd.app.AppTestSupport.screenText;
import static com.rd.app.AppTestSupport.server;
import static com.rd.app.AppTestSupport.tap;
import static com.rd.app.AppTestSupport.token;
import static com.rd.app.AppTestSupport.type;
import static com.rd.app.AppTestSupport.waitForText;
import static com.rd.app.AppTestSupport.waitForToast;
import static com.rd.app.AppTestSupport.webStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Bond transfer (a tender put on sale by one user, bought by another) and a flow product bought by
 * copies, through the screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BondFlowTest {

    @Before
    public void setUp() throws Exception {
        server();
    }

    /** 债权转让 with its tabs loaded, once it shows the text. */
    private static MyTransferRecordAct transferRecords(String text) throws Exception {
        MyTransferRecordAct records = Robolectric.buildActivity(MyTransferRecordAct.class).setup().get();
        // Waiting for the text is the sign the tabs' lists have loaded.
        waitForText(records, text);
        return records;
    }

    /** The user's tender of that product, as the investment records list it; 0 for none. */
    private static double tender(String product) throws Exception {
        // Returns the money of the first record whose borrow_name matches; a user with no tender
        // of that product gets 0.
        JSONArray list = api("account/investRecordList.html", "token", token()).getJSONArray("invest_record_list");
        for (int i = 0; i < list.length(); i++) {
            if (product.equals(list.getJSONObject(i).getString("borrow_name"))) return list.getJSONObject(i).getDouble("money");
        }
        return 0;
    }

    @Test
    public void tenderPutOnSaleIsBoughtByAnotherUser() throws Exception {
        loggedIn();
        funded("5000");
        // Invests 1000 of the 5000, leaving the seller 4000.
        RecordsTest.invest("财猫 4 月期", "1000", "");
        RUserInfoBean seller = SharedInfo.getInstance().getUserInfoBean();

        // 可转让 → 转让: 600 of the 1000 at a discount of 2 %.
        MyTransferRecordAct records = transferRecords("财猫 4 月期");
        tap(records, R.id.transfer_btn);
        DoTransferAct transfer = next(records, DoTransferAct.class);
        type(transfer, R.id.debt_name_et, "财猫债权");
        type(transfer, R.id.transfer_amount_et, "1200");
        ((CheckBox) transfer.findViewById(R.id.register_ck_agreement)).setChecked(true);
        tap(transfer, R.id.commit_to_transfer_btn);
        // 1200 is more than the 1000 invested, so the screen refuses with a toast naming the
        // 1000.00 limit.
        waitForToast("转让本金不能超过1000.00元");
        type(transfer, R.id.transfer_amount_et, "600");
        type(transfer, R.id.transfer_discount_et, "2");
        // The price shown is the amount less the discount percent: 600 × (1 − 2/100) = 588.00.
        assertEquals("588.00", ((TextView) transfer.findViewById(R.id.debt_price)).getText().toString());
        tap(transfer, R.id.commit_to_transfer_btn);
        waitForToast("转让申请已提交");
        assertTrue(transfer.isFinishing());
        // The first selling bond is taken as the one just listed; its id opens the detail screen
        // for the buyer.
        JSONObject selling = api("bond/sellingBondList.html", "token", token()).getJSONArray("selling_bond_list").getJSONObject(0);
        assertEquals("财猫债权", selling.getString("bond_name"));

        // Another user opens the bond and buys all of it.
        String buyer = loggedIn();
        funded("2000");
        Intent bond = new Intent().putExtra("id", selling.getInt("id"));
        BondDetailAct detail = Robolectric.buildActivity(BondDetailAct.class, bond).setup().get();
        waitForText(detail, "财猫债权");
        assertTrue(screenText(detail).contains("转让中"));
        tap(detail, R.id.actionbar_ll_right);
        BondBuyAct buy = next(detail, BondBuyAct.class);
        // The buy screen shows the buyer's balance once loaded.
        waitForText(buy, "2000.00");
        type(buy, R.id.input_amount_edit, "600");
        // The buyer pays the same 588.00 for 600 of principal.
        assertEquals("588.00", ((TextView) buy.findViewById(R.id.pay_actual_tv)).getText().toString());
        tap(buy, R.id.pay_commit_btn);
        webStep(buy);
        assertTrue(screenText(next(buy, InvestSuccessAct.class)).contains("-588.00"));
        detail = Robolectric.buildActivity(BondDetailAct.class, bond).setup().get();
        // The buyer's phone as masked in the records: first three characters, four stars, then
        // everything from the eighth character on.
        waitForText(detail, buyer.substring(0, 3) + "****" + buyer.substring(7));   // 投资记录
        assertTrue(screenText(detail).contains(detail.getString(R.string.sell_finish)));

        // The price moved from buyer to seller, and 600 of the tender with it the other way.
        assertEquals("1412.00", api("account/basic.html", "token", token()).getString("use_money"));
        assertEquals(600, tender("财猫 4 月期"), 0);
        assertTrue(screenText(transferRecords("财猫债权")).contains("588.00"));   // 已购入

        SharedInfo.getInstance().setUserInfoBean(seller);
        // Seller: 5000 − 1000 invested + 588 received = 4588.00, with 1000 − 600 = 400 of the
        // tender left.
        assertEquals("4588.00", api("account/basic.html", "token", token()).getString("use_money"));
        assertEquals(400, tender("财猫 4 月期"), 0);
        MyTransferRecordAct sold = transferRecords("财猫债权");                    // 已转出
        // The sold row shows principal 600.00 and price 588.00 separately.
        assertEquals("600.00", ((TextView) sold.findViewById(R.id.bond_value)).getText().toString());
        assertEquals("588.00", ((TextView) sold.findViewById(R.id.transfer_price)).getText().toString());
    }

    @Test
    public void flowProductIsBoughtByCopies() throws Exception {
        loggedIn();
        funded("1000");
        // The first flow product in the list is bought; its uuid opens the detail screen.
        JSONObject flow = api("invest/flowList.html").getJSONArray("flow_list").getJSONObject(0);
        String uuid = flow.getString("uuid");
        FlowDetailAct act = Robolectric.buildActivity(FlowDetailAct.class, new Intent().putExtra("uuid", uuid)).setup().get();
        // 500 copies on offer and the 1000.00 balance must both be shown before buying.
        waitForText(act, "500份");
        waitForText(act, "1000.00");
        type(act, R.id.input_amount_edit, "3");
        // 3 copies come to 300.00, so each copy is 100 here.
        assertEquals("300.00", ((TextView) act.findViewById(R.id.pay_actual)).getText().toString());
        tap(act, R.id.pay_commit_btn);
        webStep(act);
        assertTrue(screenText(next(act, InvestSuccessAct.class)).contains("-300.00"));

        // 500 − 3 = 497 copies remain, 1000 − 300 = 700.00 stays, and the purchase appears as a
        // 300 tender under the product's name.
        assertEquals(497, api("invest/flowDetail.html", "uuid", uuid).getInt("remain_copies"));
        assertEquals("700.00", api("account/basic.html", "token", token()).getString("use_money"));
        assertEquals(300, tender(flow.getString("name")), 0);
    }
}
