/*
 * Drives the account tab's records, coupon and message screens under Robolectric and checks what
 * they show against the API's replies. Each test logs a user in, may fund the account and invest
 * through the same HTTP calls the buy page makes, opens the tab with accountTab, then taps a
 * shortcut through open, which waits until the new screen shows an expected text before any
 * assertion. The helpers lines and row read the rendered views: lines splits all visible text into
 * whole lines, and row finds a list row by the text of one of its views.
 */
package com.rd.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.app.bean.IsFristBean;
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

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.rd.app.AppTestSupport.api;
import static com.rd.app.AppTestSupport.funded;
import static com.rd.app.AppTestSupport.loggedIn;
import static com.rd.app.AppTestSupport.next;
import static com.rd.app.AppTestSupport.post;
import static com.rd.app.AppTestSupport.screenText;
import static com.rd.app.AppTestSupport.server;
import static com.rd.app.AppTestSupport.tap;
import static com.rd.app.AppTestSupport.token;
import static com.rd.app.AppTestSupport.waitForToast;
import static com.rd.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Records, coupons and messages, reached from the account tab, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() throws Exception {
        // server() runs before each test, ahead of any request the test makes.
        server();
        // The saved first-use flag is set to false, so the app does not start in its first-use
        // state.
        IsFristBean notFirst = new IsFristBean();
        notFirst.setFirst(false);
        SharedInfo.getInstance().setIsFrist(notFirst);
    }

    /** The main tabs on the account tab, its figures loaded. */
    private static ActivityController<MainTabAct> accountTab(String phone) throws Exception {
        // setup() takes the activity through create, start and resume before the account tab is
        // tapped.
        ActivityController<MainTabAct> controller = Robolectric.buildActivity(MainTabAct.class).setup();
        final MainTabAct tabs = controller.get();
        tap(tabs, R.id.main_ll_account);
        // Idling the main looper for two seconds of virtual time lets delayed main-thread posts
        // run before the polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The phone shows with its middle masked: the first three digits, four asterisks, then
        // everything from index 7 on, so 13812345678 becomes 138****5678; the phone needs at least
        // seven characters for substring(7).
        final String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        // The masked number appearing on screen is taken as the sign that the account figures have
        // loaded.
        waitUntil("account figures", () -> screenText(tabs).contains(masked));
        return controller;
    }

    /** Taps a shortcut of the account tab; returns the screen it opened, once that shows the text. */
    private static <T extends Activity> T open(Activity tabs, int id, Class<T> cls, final String text) throws Exception {
        // next returns the activity of type cls started from tabs; the wait keeps assertions off a
        // list that is still loading.
        tap(tabs, id);
        final T act = next(tabs, cls);
        waitUntil(text, () -> screenText(act).contains(text));
        return act;
    }

    /** Invests through the API as the buy page does: toInvest for a session, then the page's form. */
    static void invest(String name, String money, String redId) throws Exception {
        // product stays null if no name matches, and assertNotNull then fails with the name as its
        // message.
        JSONObject product = null;
        // Only the first page of 20 products with mortGageType 1 is searched.
        JSONArray list = api("invest/investList.html", "mortGageType", "1", "pagesize", "20").getJSONArray("invest_list");
        for (int i = 0; i < list.length(); i++) {
            // Names must match exactly; the loop does not break, so with repeated names the last
            // one wins.
            if (name.equals(list.getJSONObject(i).getString("name"))) product = list.getJSONObject(i);
        }
        assertNotNull(name, product);
        String id = String.valueOf(product.getInt("id")), uuid = product.getString("uuid");
        // toInvest gives the session_id that doInvest requires.
        String session = api("invest/toInvest.html", "token", token(), "id", id, "uuid", uuid).getString("session_id");
        // redId may be empty for no red packet; up_rate_id is always sent empty here.
        String page = post("invest/doInvest.html", "token", token(), "id", id, "uuid", uuid, "money", money,
                "red_envelope_ids", redId, "up_rate_id", "", "session_id", session, "confirm", "1");
        // doInvest answers with a page, not JSON: success is the text webReturn('1' inside it, and
        // the whole page becomes the failure message.
        assertTrue(page, page.contains("webReturn('1'"));
    }

    /**
     * Whole lines let a test match "1000.00" exactly, where contains would also accept text such
     * as "11000.00".
     */
    private static List<String> lines(Activity act) {
        return Arrays.asList(screenText(act).split("\n"));
    }

    /** The list row holding the view of that id showing that text. */
    private static View row(View v, int id, String text) {
        // The matching view must sit inside a ListView: the loop climbs parents until the next one
        // up is the ListView, so the row itself comes back.
        if (v.getId() == id && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
            return v;
        }
        // The search is depth first, so the first match in child order wins; null means no view
        // matched.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void investRecordsCollectionPlanAndFundFlowShowTheInvestment() throws Exception {
        String phone = loggedIn();
        // The account gets 5000 first, so the 1000 investment can be paid from the balance.
        funded("5000");
        invest("财猫 3 月期", "1000", "");
        Activity tabs = accountTab(phone).get();

        TradeRecordDetailAct records = open(tabs, R.id.account_ll_record, TradeRecordDetailAct.class, "财猫 3 月期");
        String text = screenText(records);
        // lines keeps "1000.00" from matching a longer amount on the records screen.
        assertTrue(text, text.contains("投资记录") && lines(records).contains("1000.00"));

        // 财猫 3 月期 repays in equal monthly instalments: three on the plan.
        TradeRecordDetailAct plan = open(tabs, R.id.account_tv_collection, TradeRecordDetailAct.class, "1/3期");
        text = screenText(plan);
        assertTrue(text, text.contains("回款记录") && text.contains("2/3期") && text.contains("3/3期"));

        // The fund flow lists both the 5000 recharge and the 1000 investment as separate lines.
        TradeRecordDetailAct flow = open(tabs, R.id.account_ll_fund, TradeRecordDetailAct.class, "投资 财猫 3 月期");
        text = screenText(flow);
        assertTrue(text, text.contains("资金流水") && text.contains("充值") && lines(flow).contains("5000.00")
                && lines(flow).contains("1000.00"));
    }

    @Test
    public void newUsersCouponsThenTheUsedRedPacketIsStamped() throws Exception {
        String phone = loggedIn();
        Activity tabs = accountTab(phone).get();
        // A new user's coupons span three tabs; the wait holds until the amounts 10, 50 and 5000
        // and the rate 0.5 all appear as whole lines.
        MyDiscountAct coupons = open(tabs, R.id.account_tv_discount, MyDiscountAct.class, "加息券");
        waitUntil("all three tabs", () -> lines(coupons).containsAll(Arrays.asList("10", "50", "5000", "0.5")));
        View ten = row(coupons.getWindow().getDecorView(), R.id.redpacket_tv_amount, "10");
        // An unused red packet has no status stamp, so its ImageView has no drawable.
        assertNull(((ImageView) ten.findViewById(R.id.redpacket_iv_status)).getDrawable());

        funded("2000");
        // redId takes the id of the packet worth 10; with several, the last wins, and it stays
        // null if there is none.
        String redId = null;
        JSONArray red = api("invest/redEnvelopeList.html", "token", token()).getJSONArray("red_envelope_list");
        for (int i = 0; i < red.length(); i++) {
            if (red.getJSONObject(i).getInt("amount") == 10) redId = red.getJSONObject(i).getString("id");
        }
        invest("财猫 3 月期", "1000", redId);

        // Reopening builds a new MyDiscountAct, which loads the coupons again after the
        // investment.
        MyDiscountAct after = open(tabs, R.id.account_tv_discount, MyDiscountAct.class, "加息券");
        waitUntil("red packets", () -> row(after.getWindow().getDecorView(), R.id.redpacket_tv_amount, "10") != null);
        ten = row(after.getWindow().getDecorView(), R.id.redpacket_tv_amount, "10");
        ImageView stamp = (ImageView) ten.findViewById(R.id.redpacket_iv_status);
        // Drawables are compared by the resource they were created from: a used packet gets the
        // pic_ysy stamp and the ico_hongbao2 background.
        assertEquals(R.drawable.pic_ysy, shadowOf(stamp.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ico_hongbao2,
                shadowOf(ten.findViewById(R.id.redpacket_ll_bg).getBackground()).getCreatedFromResId());
        View fifty = row(after.getWindow().getDecorView(), R.id.redpacket_tv_amount, "50");
        // The 50 packet was not used, so it still has no stamp.
        assertNull(((ImageView) fifty.findViewById(R.id.redpacket_iv_status)).getDrawable());
    }

    @Test
    public void openingTheWelcomeMessageReadsItAndDeletingRemovesIt() throws Exception {
        String phone = loggedIn();
        ActivityController<MainTabAct> controller = accountTab(phone);
        MainTabAct tabs = controller.get();
        // Before any message is read, the badge on the account tab shows.
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.account_tv_num).getVisibility());

        final MyMsgAct msgs = open(tabs, R.id.account_iv_msg, MyMsgAct.class, "注册成功");
        final ListView list = (ListView) msgs.findViewById(R.id.msg_list);
        // A new account has exactly one message, shown unread with its red dot.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.msg_iv_red).getVisibility());

        list.getChildAt(0).performClick();
        MsgContentAct content = next(msgs, MsgContentAct.class);
        assertTrue(screenText(content).contains("注册成功"));
        // The read state is checked on the server first, then on the list, then on the tab badge.
        waitUntil("read on the server", () -> api("account/basic.html", "token", token()).getInt("unread_count") == 0);
        waitUntil("red dot gone", () -> list.getChildAt(0).findViewById(R.id.msg_iv_red).getVisibility() == View.GONE);
        // Pausing and resuming the tabs lets them read the unread count again, which hides the
        // badge.
        controller.pause().resume();
        waitUntil("badge gone", () -> tabs.findViewById(R.id.account_tv_num).getVisibility() == View.GONE);

        tap(msgs, R.id.actionbar_ll_right);   // 编辑
        // In edit mode the row click selects the message instead of opening it.
        list.getChildAt(0).performClick();
        tap(msgs, R.id.msg_delete_all);
        // The delete button raises a confirmation dialog, and the latest dialog shown is that one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screenText(confirm), screenText(confirm).contains("确定删除选中的消息吗？"));
        confirm.findViewById(R.id.dialog_btn_ensure).performClick();
        waitForToast("删除成功");
        // The deletion is checked both in the local adapter and in the server's message list.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, api("extra/messageList.html", "token", token()).getJSONArray("message_list").length());
    }
}
