/*
 * Robolectric tests that drive the experience product, the automatic-investing rule and the invite
 * share sheet through real activities, using the server's JSON API (api) both to set up state and
 * to check what the screens did. Each test logs in with loggedIn(), builds an activity from an
 * Intent, and waits on its views by polling with waitUntil. Afterwards it reads the outcome back
 * through API calls such as account/toCash.html. The helpers waitForText and switchImage turn view
 * state into conditions for waitUntil.
 */
package com.rd.app.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.core.view.self.popup.ShareDialog;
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

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static com.rd.app.AppTestSupport.api;
import static com.rd.app.AppTestSupport.funded;
import static com.rd.app.AppTestSupport.loggedIn;
import static com.rd.app.AppTestSupport.next;
import static com.rd.app.AppTestSupport.pick;
import static com.rd.app.AppTestSupport.server;
import static com.rd.app.AppTestSupport.tap;
import static com.rd.app.AppTestSupport.token;
import static com.rd.app.AppTestSupport.type;
import static com.rd.app.AppTestSupport.waitForToast;
import static com.rd.app.AppTestSupport.waitUntil;
import static com.rd.app.AppTestSupport.webStep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The experience product, automatic investing and inviting friends, through the screens against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceAutoInviteTest {

    @Before
    public void setUp() throws Exception {
        // server() runs before every test, ahead of any api call or activity that loads data.
        server();
    }

    /**
     * Polls until the view's text equals text exactly, so a label with extra characters never
     * matches; text also serves as the label handed to waitUntil.
     */
    private static void waitForText(final TextView view, final String text) throws Exception {
        waitUntil(text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    @Test
    public void experienceMoneyBuysTheExperienceProductOnce() throws Exception {
        loggedIn();
        // Real-name identification goes through the API rather than the screens, so the purchase
        // flow starts with it already in place.
        api("account/realnameIdentify.html", "token", token(), "realname", "张三", "card_id", "110101199003071234");
        JSONObject product = null;
        // Takes the entry of type 5 from new_list; if several match, the last one wins, and if
        // none does, product stays null and the getInt below throws NullPointerException.
        JSONArray newList = api("index/newestBorrow.html").getJSONArray("new_list");
        for (int i = 0; i < newList.length(); i++) {
            if (newList.getJSONObject(i).getInt("type") == 5) product = newList.getJSONObject(i);
        }
        Intent intent = new Intent();
        intent.putExtra("id", product.getInt("id"));
        intent.putExtra("uuid", product.getString("uuid"));
        // The controller is kept so the detail screen can be paused and resumed around the
        // purchase page.
        ActivityController<ExperienceDetailAct> controller = Robolectric.buildActivity(ExperienceDetailAct.class, intent).setup();
        ExperienceDetailAct detail = controller.get();
        TextView money = (TextView) detail.findViewById(R.id.experience_tv_money);
        waitForText(money, "5000.00元体验金");

        tap(detail, R.id.experience_tv_buy);
        waitUntil("purchase page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        // The detail is paused while the purchase page is in front and resumed after webStep
        // completes it; the 0.00 balance is only awaited after the resume.
        controller.pause();
        webStep(detail);
        waitForToast("体验标投标成功！");
        controller.resume();
        waitForText(money, "0.00元体验金");

        // Server-side check of "once": the experience money is used up (availAmount 0), and
        // exactly one experience record exists, with status 1.
        JSONObject exp = api("index/experience.html", "token", token(), "id", product.getString("id"), "uuid", product.getString("uuid"));
        assertEquals(0, exp.getDouble("availAmount"), 0);
        JSONArray coupons = api("invest/experienceList.html", "token", token()).getJSONArray("experience_list");
        assertEquals(1, coupons.length());
        assertEquals(1, coupons.getJSONObject(0).getInt("status"));
    }

    /**
     * Returns the resource id the switch's drawable was created from, or 0, so callers can compare
     * it with R.drawable.switch_on or switch_off.
     */
    private static int switchImage(AutoInvestAct auto) {
        // No image until the server has answered.
        ImageView image = (ImageView) auto.findViewById(R.id.iv_status_right);
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void autoInvestRuleInvestsInMatchingProductsAndTurnsOff() throws Exception {
        loggedIn();
        funded("5000");
        Intent intent = new Intent();
        intent.putExtra("balance", 5000.0);
        intent.putExtra("isauthorize", true);
        ActivityController<AutoInvestAct> controller = Robolectric.buildActivity(AutoInvestAct.class, intent).setup();
        final AutoInvestAct auto = controller.get();
        // switch_off shows both that the rule has loaded and that it starts disabled.
        waitUntil("rule loaded", () -> switchImage(auto) == R.drawable.switch_off);

        // Tapping the switch while it is off opens the rule editor; the list screen is paused and
        // stopped as the editor covers it.
        tap(auto, R.id.iv_status_right);
        controller.pause().stop();
        final AutoInvestUpdateAct editor = next(auto, AutoInvestUpdateAct.class);
        tap(editor, R.id.auto_invest_iv_money_down);
        pick(1);                                   // 固定金额
        type(editor, R.id.auto_invest_et_money, "1000");
        tap(editor, R.id.auto_invest_iv_apr_down);
        pick(1);                                   // 自定义最低年利率
        type(editor, R.id.auto_invest_et_apr, ".");
        ((CheckBox) editor.findViewById(R.id.auto_invest_cb_two)).setChecked(true);   // 等额本息
        tap(editor, R.id.auto_invest_btn_commit);
        waitForToast("请输入最低年利率");           // a lone point is no rate
        type(editor, R.id.auto_invest_et_apr, "11");
        tap(editor, R.id.auto_invest_iv_time_down);
        pick(1);                                   // 自定义期限
        CheckBox days = (CheckBox) editor.findViewById(R.id.auto_invest_cb_day);
        days.setChecked(true);
        tap(editor, R.id.auto_invest_tv_timeday_min);
        pick(5);
        tap(editor, R.id.auto_invest_tv_timeday_max);
        pick(2);                                   // 6 to 3 days, then unticked: it no longer counts
        days.setChecked(false);
        ((CheckBox) editor.findViewById(R.id.auto_invest_cb_month)).setChecked(true);
        tap(editor, R.id.auto_invest_tv_time_min);
        pick(0);
        tap(editor, R.id.auto_invest_tv_time_max);
        pick(11);                                  // 1 to 12 months
        // The second commit carries a valid rate and a month range, so it succeeds and the editor
        // finishes itself.
        tap(editor, R.id.auto_invest_btn_commit);
        waitForToast("自动投标设置成功");
        assertTrue(editor.isFinishing());

        // Restarting and resuming the list screen, as on return from the editor, must show the
        // switch on and the parameter panel visible.
        controller.restart().start().resume();
        waitUntil("switch on", () -> switchImage(auto) == R.drawable.switch_on);
        assertTrue(auto.findViewById(R.id.auto_invest_ll_param).isShown());

        // Only 财猫 12 月期 (11%, 等额本息) matches; 1000 of the 5000 went into it.
        JSONArray records = api("invest/autoTenderList.html", "token", token()).getJSONArray("list");
        assertEquals(1, records.length());
        assertEquals("财猫 12 月期", records.getJSONObject(0).getString("borrowName"));
        assertEquals(1, records.getJSONObject(0).getInt("status"));
        // 5000 funded minus the 1000 fixed amount invested leaves 4000 usable.
        assertEquals(4000, api("account/toCash.html", "token", token()).getDouble("use_money"), 0);

        // With the rule on, the same tap turns it off directly, with no editor, and the server
        // then reports enable false.
        tap(auto, R.id.iv_status_right);
        waitUntil("switch off", () -> switchImage(auto) == R.drawable.switch_off);
        assertEquals(false, api("invest/autoTenderDetail.html", "token", token()).getBoolean("enable"));
    }

    @Test
    public void inviteSheetSharesTheServersLinkAndWeChatIsMissing() throws Exception {
        String phone = loggedIn();
        MyInviteAct invite = Robolectric.buildActivity(MyInviteAct.class).setup().get();
        tap(invite, R.id.myinvite_iv2);
        waitUntil("share sheet", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();

        // The sheet's private url field is read through reflection to compare it with the server's
        // web_register_url.
        Field url = ShareDialog.class.getDeclaredField("url");
        url.setAccessible(true);
        String link = api("extra/userInvite.html", "token", token()).getString("web_register_url");
        // The invite link must name the logged-in phone as inviter; the link itself is the failure
        // message.
        assertTrue(link, link.contains("inviter=" + phone));
        assertEquals(link, url.get(sheet));

        // No such client is installed in Robolectric's package manager, so this button answers
        // with an install-first toast.
        sheet.findViewById(R.id.share_wechat).performClick();
        waitForToast("请先安装微信客户端");
    }
}
