/*
 * Robolectric tests of real-name identification, bank cards, recharge and withdrawal, each
 * starting with server() and loggedIn(). The first test chains opening the account, adding a card,
 * recharging and viewing the account tab, checking each step through the screens and the API. The
 * withdrawal and small-recharge tests seed the balance and cards through the API (funded,
 * toAddBank then addBank). They then check what the screen refuses and what it sends on.
 */
package com.rd.app.activity;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.app.bean.IsFristBean;
import com.rd.app.custom.SharedInfo;
import com.rd.yangjs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Set;
import java.util.concurrent.Callable;

import static com.rd.app.AppTestSupport.api;
import static com.rd.app.AppTestSupport.funded;
import static com.rd.app.AppTestSupport.loggedIn;
import static com.rd.app.AppTestSupport.next;
import static com.rd.app.AppTestSupport.nextController;
import static com.rd.app.AppTestSupport.pick;
import static com.rd.app.AppTestSupport.post;
import static com.rd.app.AppTestSupport.screenText;
import static com.rd.app.AppTestSupport.server;
import static com.rd.app.AppTestSupport.tap;
import static com.rd.app.AppTestSupport.timerThreads;
import static com.rd.app.AppTestSupport.token;
import static com.rd.app.AppTestSupport.type;
import static com.rd.app.AppTestSupport.waitForToast;
import static com.rd.app.AppTestSupport.waitForText;
import static com.rd.app.AppTestSupport.waitUntil;
import static com.rd.app.AppTestSupport.webStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real name, bank card, recharge and withdraw, through the screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Before
    public void setUp() throws Exception {
        server();
        loggedIn();
    }

    @Test
    public void realNameThenCardThenRechargeGrowsTheBalance() throws Exception {
        final OpenAccountAct open = Robolectric.buildActivity(OpenAccountAct.class).setup().get();
        type(open, R.id.open_pay_account_et_name, "张三");
        type(open, R.id.open_pay_account_et_card, "110101199003071234");
        tap(open, R.id.open_pay_account_btn_open);
        waitUntil("real name", new Callable<Boolean>() {
            public Boolean call() {
                // The account screen finishing itself is taken as the real-name step having
                // completed; the API then confirms realname_status 1.
                return open.isFinishing();
            }
        });
        assertEquals(1, api("account/securityInfo.html", "token", token()).getInt("realname_status"));

        final BankAct bank = Robolectric.buildActivity(BankAct.class).setup().get();
        // Advances the main looper by 500 ms before the bank choices are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        final ListView list = (ListView) bank.findViewById(R.id.bank_list);
        waitUntil("card list", new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        // The first bank choice opens the add-card page, which webStep completes with bank id 1
        // and the card number; the list then shows the card's last four digits.
        list.performItemClick(null, 0, 0);
        waitUntil("add card page", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(bank).peekNextStartedActivity() != null;
            }
        });
        webStep(bank, "id", "1", "bank_no", "6222020200112233445");
        waitForText(bank, "3445");

        RechargeAct recharge = Robolectric.buildActivity(RechargeAct.class).setup().get();
        waitForText(recharge, "0.00");
        type(recharge, R.id.recharge_et_money, "1000");
        tap(recharge, R.id.recharge_btn_recharge);
        webStep(recharge);   // authorization
        webStep(recharge);   // the recharge itself
        RechargeSuccessAct success = next(recharge, RechargeSuccessAct.class);
        // The success page receives the amount as the string typed in, "1000".
        assertEquals("1000", success.getIntent().getStringExtra("money"));

        // Marks the app as not on its first run before opening MainTabAct directly.
        IsFristBean notFirst = new IsFristBean();
        notFirst.setFirst(false);
        SharedInfo.getInstance().setIsFrist(notFirst);
        MainTabAct tabs = Robolectric.buildActivity(MainTabAct.class).setup().get();
        tap(tabs, R.id.main_ll_account);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForText(tabs, "1000.00");

        // 资产总额: its ring's timer ends with the screen.
        Set<Thread> timers = timerThreads();
        tap(tabs, R.id.account_tv_switch);
        ActivityController<AccountTotalAct> total = nextController(tabs, AccountTotalAct.class);
        assertTrue(screenText(total.get()).contains("1000.00"));
        total.pause().stop().destroy();
        // Timer threads alive after the total screen is destroyed must all date from before it
        // opened.
        waitUntil("timer ends", () -> timers.containsAll(timerThreads()));
    }

    @Test
    public void withdrawAmountAndCardAreTheOnesShown() throws Exception {
        funded("100");
        String token = token();
        // Two cards are added in this order through a fresh toAddBank session each; the screen
        // shows the first, ending 5678, by default.
        for (String no : new String[]{"6225880112345678", "6222020200112233445"}) {
            api("account/addBank.html", "token", token, "session_id",
                    api("account/toAddBank.html", "token", token).getString("session_id"), "id", "7", "bank_no", no);
        }
        ActivityController<WithdrawAct> controller = Robolectric.buildActivity(WithdrawAct.class).setup();
        WithdrawAct withdraw = controller.get();
        final TextView bank = (TextView) withdraw.findViewById(R.id.withdraw_tv_bank);
        waitUntil("first card", () -> bank.getText().toString().contains("5678"));

        // A lone point reads as "0.", and ".5" is half a yuan.
        TextView money = (TextView) withdraw.findViewById(R.id.withdraw_et_money);
        type(withdraw, R.id.withdraw_et_money, ".");
        assertEquals("0.", money.getText().toString());
        type(withdraw, R.id.withdraw_et_money, ".5");
        assertEquals(".5", money.getText().toString());

        // The second card, then away and back: the reload shows the first card, and pays to it.
        tap(withdraw, R.id.withdraw_tv_bank);
        // pick(1) chooses the second card, ending 3445.
        pick(1);
        assertTrue(bank.getText().toString().contains("3445"));
        controller.pause().resume();
        waitUntil("first card again", () -> bank.getText().toString().contains("5678"));
        type(withdraw, R.id.withdraw_et_money, "10");
        tap(withdraw, R.id.withdraw_btn_withdraw);
        String url = shadowOf(withdraw).getNextStartedActivity().getStringExtra("url");
        // The withdraw page's url must carry the first card's number, not the one picked before
        // pause and resume.
        assertTrue(url, url.contains("bank_no=6225880112345678"));
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() throws Exception {
        funded("100");
        String token = token();
        api("account/addBank.html", "token", token, "session_id",
                api("account/toAddBank.html", "token", token).getString("session_id"), "id", "7", "bank_no", "6225880112345678");

        WithdrawAct withdraw = Robolectric.buildActivity(WithdrawAct.class).setup().get();
        waitForText(withdraw, "5678");
        // 99 out of a 100 balance is refused on screen with a fee toast, and no page is started.
        type(withdraw, R.id.withdraw_et_money, "99");
        tap(withdraw, R.id.withdraw_btn_withdraw);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("每笔提现手续费"));
        assertNull(shadowOf(withdraw).getNextStartedActivity());

        // The server refuses it too, should a page ask.
        String session = api("account/toCash.html", "token", token).getString("session_id");
        // A direct doCash post for the same 99 returns a page that reports 可用余额不足 through
        // webReturn, and the usable balance stays 100.
        String page = post("account/doCash.html", "token", token, "money", "99", "bank_no", "6225880112345678",
                "session_id", session, "confirm", "1");
        assertTrue(page, page.contains("webReturn('0', '可用余额不足')"));
        assertEquals(100, api("account/toCash.html", "token", token).getDouble("use_money"), 0);
    }

    @Test
    public void rechargeUnderOneIsRefusedBeforeAnyRequest() throws Exception {
        funded("10");
        RechargeAct recharge = Robolectric.buildActivity(RechargeAct.class).setup().get();
        waitForText(recharge, "10.00");
        // 0.5 is under the 1 yuan minimum, so the screen refuses it with a toast and starts no
        // page.
        type(recharge, R.id.recharge_et_money, "0.5");
        tap(recharge, R.id.recharge_btn_recharge);
        waitForToast("充值金额不能小于1元");
        assertNull(shadowOf(recharge).getNextStartedActivity());
    }
}
