/*
 * Robolectric tests that buy products by going from ProductDetailAct to BuyAct, then check
 * balances, product progress and tender records against the server's API. product() finds a
 * product by name in the list API, and detail() opens its page and waits for the name to appear.
 * buy() taps the buy button and returns the BuyAct controller once the expected balance shows.
 * Picker screens that return a result are wired back by hand with receiveResult, because
 * Robolectric does not deliver activity results between activities by itself.
 */
package com.rd.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.app.bean.r.RRedpacketBean;
import com.rd.app.custom.SharedInfo;
import com.rd.yangjs.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import library.PullToRefreshListView;

import static com.rd.app.AppTestSupport.api;
import static com.rd.app.AppTestSupport.funded;
import static com.rd.app.AppTestSupport.loggedIn;
import static com.rd.app.AppTestSupport.next;
import static com.rd.app.AppTestSupport.nextController;
import static com.rd.app.AppTestSupport.post;
import static com.rd.app.AppTestSupport.screenText;
import static com.rd.app.AppTestSupport.server;
import static com.rd.app.AppTestSupport.tap;
import static com.rd.app.AppTestSupport.token;
import static com.rd.app.AppTestSupport.type;
import static com.rd.app.AppTestSupport.waitForText;
import static com.rd.app.AppTestSupport.waitForToast;
import static com.rd.app.AppTestSupport.waitUntil;
import static com.rd.app.AppTestSupport.webStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product detail and investing, through the screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {

    @Before
    public void setUp() throws Exception {
        server();
    }

    /** The product of that name, as the list serves it. */
    private static JSONObject product(String name) throws Exception {
        for (String line : new String[]{"1", "2", "3"}) {
            JSONArray list = api("invest/investList.html", "mortGageType", line, "pagesize", "20").getJSONArray("invest_list");
            for (int i = 0; i < list.length(); i++) {
                if (name.equals(list.getJSONObject(i).getString("name"))) return list.getJSONObject(i);
            }
        }
        throw new AssertionError(name);
    }

    private static ProductDetailAct detail(JSONObject product) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("id", product.getInt("id"));
        intent.putExtra("uuid", product.getString("uuid"));
        // The detail is opened with the same id and uuid the list served; seeing the product's
        // name on screen is taken as its data having loaded.
        final ProductDetailAct detail = Robolectric.buildActivity(ProductDetailAct.class, intent).setup().get();
        final String name = product.getString("name");
        waitUntil("detail", new Callable<Boolean>() {
            public Boolean call() {
                return screenText(detail).contains(name);
            }
        });
        return detail;
    }

    /** From the detail's buy button to BuyAct with its data loaded, showing that balance. */
    private static ActivityController<BuyAct> buy(final ProductDetailAct detail, final String balance) throws Exception {
        tap(detail, R.id.invest_btn);
        waitUntil("buy page", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(detail).peekNextStartedActivity() != null;
            }
        });
        // Taken as a controller rather than an activity so callers can pause and resume the buy
        // page.
        final ActivityController<BuyAct> buy = nextController(detail, BuyAct.class);
        waitUntil("balance", new Callable<Boolean>() {
            public Boolean call() {
                return screenText(buy.get()).contains(balance);
            }
        });
        return buy;
    }

    @Test
    public void investWithARedPacket() throws Exception {
        String phone = loggedIn();
        funded("5000");
        JSONObject product = product("财猫 3 月期");
        final BuyAct buy = buy(detail(product), "5000.00").get();
        type(buy, R.id.input_amount_edit, "1000");
        tap(buy, R.id.red_packet_item);
        InvestRedPacketAct picker = next(buy, InvestRedPacketAct.class);
        ListView rows = ((PullToRefreshListView) picker.findViewById(R.id.redpacket_listview)).getRefreshableView();
        // Position 0 is skipped, as in the other list scans here; from position 1 each row is an
        // RRedpacketBean, and every packet worth 10 is clicked.
        for (int i = 1; i < rows.getAdapter().getCount(); i++) {
            if (((RRedpacketBean) rows.getAdapter().getItem(i)).getAmount() == 10) rows.performItemClick(null, i, i);
        }
        tap(picker, R.id.actionbar_ll_right);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed to BuyAct by hand against the request
        // BuyAct started.
        shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        tap(buy, R.id.pay_commit_btn);
        webStep(buy);
        InvestSuccessAct success = next(buy, InvestSuccessAct.class);
        // 1000 invested minus the 10 red packet gives 990 actually paid.
        assertEquals(990, Double.parseDouble(success.getIntent().getStringExtra("money")), 0);

        // 5000 - 990 = 4010 stays usable.
        assertEquals(4010, api("account/toCash.html", "token", token()).getDouble("use_money"), 0);
        JSONObject after = product("财猫 3 月期");
        // 1000 of a 300000 product is 0.333 percent invested, compared within 0.01.
        assertEquals(100.0 * 1000 / 300000, after.getDouble("scales"), 0.01);

        ProductDetailAct detail = detail(after);
        tap(detail, R.id.product_rl_record);
        final InvestRecordAct records = next(detail, InvestRecordAct.class);
        // The tender record must show the phone's first three digits and the amount 1000.
        final String masked = phone.substring(0, 3);
        waitUntil("tender record", new Callable<Boolean>() {
            public Boolean call() {
                return screenText(records).contains(masked) && screenText(records).contains("1000");
            }
        });
    }

    @Test
    public void overTheBalanceGoesToRechargeAndUnderTheMinimumIsRefused() throws Exception {
        loggedIn();
        funded("5000");
        BuyAct buy = buy(detail(product("貔貅聚财 1 号")), "5000.00").get();
        // 500 is below this product's minimum, so a toast refuses it and no activity starts.
        type(buy, R.id.input_amount_edit, "500");
        tap(buy, R.id.pay_commit_btn);
        waitForToast("投资金额必须大于起投金额");
        assertNull(shadowOf(buy).getNextStartedActivity());

        // 6000 exceeds the 5000 balance, so a dialog offers recharge instead, and its ensure
        // button opens RechargeAct.
        type(buy, R.id.input_amount_edit, "6000");
        tap(buy, R.id.pay_commit_btn);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(screenText(hint), screenText(hint).contains("可用余额不足"));
        hint.findViewById(R.id.dialog_btn_ensure).performClick();
        next(buy, RechargeAct.class);

        // A lone point reads as "0.", under the minimum too.
        type(buy, R.id.input_amount_edit, ".");
        assertEquals("0.", ((TextView) buy.findViewById(R.id.input_amount_edit)).getText().toString());
        // The same toast text was shown at the first refusal, so the toasts are cleared to make
        // the wait below match only a new one.
        ShadowToast.reset();
        tap(buy, R.id.pay_commit_btn);
        waitForToast("投资金额必须大于起投金额");
    }

    @Test
    public void theLastSharesKeepTheChosenCouponWhenThePageComesBack() throws Exception {
        loggedIn();
        funded("200000");
        RecordsTest.invest("财猫 2 月期", "199900", "");   // 100 left, the minimum
        // 200000 funded - 199900 invested = 100.00 balance.
        ActivityController<BuyAct> controller = buy(detail(product("财猫 2 月期")), "100.00");
        BuyAct buy = controller.get();
        TextView amount = (TextView) buy.findViewById(R.id.input_amount_edit);
        // With only the minimum left, the amount is prefilled as the remaining 100.0 and the field
        // is locked.
        assertEquals("100.0", amount.getText().toString());
        assertFalse(amount.isEnabled());

        tap(buy, R.id.up_rate_item);
        InvestUpRateAct picker = next(buy, InvestUpRateAct.class);
        ((PullToRefreshListView) picker.findViewById(R.id.redpacket_listview)).getRefreshableView().performItemClick(null, 1, 1);
        tap(picker, R.id.actionbar_ll_right);
        shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TextView coupon = (TextView) buy.findViewById(R.id.up_rate_amount_tv);
        assertEquals("0.5%", coupon.getText().toString());

        // Away and back (a recharge meanwhile): the page refreshes, the coupon stays.
        String session = api("account/toRecharge.html", "token", token()).getString("session_id");
        // A 50 recharge made through the API lifts the balance to 150.00, which the page shows
        // only after pause and resume.
        post("account/doRecharge.html", "token", token(), "money", "50", "session_id", session, "confirm", "1");
        controller.pause().resume();
        waitForText(buy, "150.00");
        assertEquals("0.5%", coupon.getText().toString());
    }

    @Test
    public void loggedOutUserIsSentToLogIn() throws Exception {
        // Clearing the user info leaves the app logged out, so buying shows a dialog whose ensure
        // button leads to LoginAct.
        SharedInfo.getInstance().setUserInfoBean(null);
        ProductDetailAct detail = detail(product("财猫 1 月期"));
        tap(detail, R.id.invest_btn);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(hint);
        hint.findViewById(R.id.dialog_btn_ensure).performClick();
        next(detail, LoginAct.class);
    }
}
