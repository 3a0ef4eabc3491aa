/*
 * Checks how NetUtils and EasyRequset handle replies that never reach onData. registered() chains
 * two sends in callbacks: it asks for a register code, then registers with the code the server
 * records as sent. Each test then provokes one failure: a refused request with a button or
 * pull-to-refresh list handed in, an unreachable address, onData throwing JSONException, and a
 * reply arriving after its activity is destroyed. Failures show as toasts, which the tests wait
 * for.
 */
package com.rd.app.net;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.rd.app.activity.RegisterAct;
import com.rd.app.bean.s.SLoginBean;
import com.rd.app.bean.s.SRegisterBean;
import com.rd.app.bean.s.SRegisterCodeBean;
import com.rd.yangjs.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import library.PullToRefreshBase;
import library.PullToRefreshListView;
import standin.server.StandInServer;

import static com.rd.app.AppTestSupport.newPhone;
import static com.rd.app.AppTestSupport.server;
import static com.rd.app.AppTestSupport.tap;
import static com.rd.app.AppTestSupport.type;
import static com.rd.app.AppTestSupport.waitForToast;
import static com.rd.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The net layer's error paths: the server's message toasted and the view handed in released,
 * with onData left out; a broken connection; a JSONException thrown in onData; a reply to a
 * closed screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    /**
     * Set only from onData callbacks, so a test can assert the callback never ran; JUnit builds a
     * fresh test instance for each test, so it starts false every time.
     */
    private boolean dataReached;

    /** Registers a phone through the API, as RegisterFrag does. */
    private static String registered() throws Exception {
        final StandInServer server = server();
        final String phone = newPhone();
        // A one-element array lets the anonymous callback set a flag that the waiting code reads.
        final boolean[] done = {false};
        final SRegisterCodeBean code = new SRegisterCodeBean();
        code.setPhone(phone);
        NetUtils.send("user/getRegisterCode.html", code, new EasyRequset() {
            protected void onData(JSONObject data) {
                SRegisterBean reg = new SRegisterBean();
                reg.setPhone(phone);
                // The code sent by SMS is read back from the server, so the second send can happen
                // only inside the first one's onData.
                reg.setCode(server.smsSentTo(phone));
                // The password goes out Base64-encoded.
                reg.setPwd(Base64.encodeToString("abc12345".getBytes(), Base64.DEFAULT));
                NetUtils.send("user/doRegister.html", reg, new EasyRequset() {
                    protected void onData(JSONObject data) {
                        done[0] = true;
                    }
                });
            }
        });
        // Polls until the nested doRegister callback has run.
        waitUntil("registered", new Callable<Boolean>() {
            public Boolean call() {
                return done[0];
            }
        });
        return phone;
    }

    @Test
    public void refusedRequestToastsTheMessageAndReleasesTheButton() throws Exception {
        String phone = registered();
        // The code recorded before the tap must still be the latest afterwards, proving the
        // refused request sent no new SMS.
        String codeBefore = server().smsSentTo(phone);
        RegisterAct reg = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(reg, R.id.register_et_phone, phone);
        tap(reg, R.id.register_tv_get_code);
        waitForToast("该手机号已注册");
        // After the refusal the get-code button is clickable again.
        assertTrue(reg.findViewById(R.id.register_tv_get_code).isClickable());
        assertEquals(codeBefore, server().smsSentTo(phone));
    }

    @Test
    public void refusedRequestReleasesThePulledList() throws Exception {
        server();
        final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        final PullToRefreshListView list = new PullToRefreshListView(act);
        act.setContentView(list);
        // Mode.BOTH enables the pull-down gesture that fires onPullDownToRefresh.
        list.setMode(PullToRefreshBase.Mode.BOTH);
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
                SLoginBean bean = new SLoginBean();
                bean.setId("13000000000");
                bean.setPwd(Base64.encodeToString("nobody123".getBytes(), Base64.DEFAULT));
                // Handing the list to EasyRequset lets the net layer end its refresh; a login with
                // an unknown user is refused.
                NetUtils.send("user/doLogin.html", bean, new EasyRequset(act, list) {
                    protected void onData(JSONObject data) {
                        dataReached = true;
                    }
                });
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
            }
        });
        // Idling first lets the list finish its layout before touches arrive.
        shadowIdle();
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 to y 400, all with down time t, pulls far enough to start a refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // The list is still refreshing while the login request is pending.
        assertTrue("pulled", list.isRefreshing());
        waitForToast("用户名或密码错误");
        assertFalse(list.isRefreshing());
        assertFalse(dataReached);
    }

    @Test
    public void brokenConnectionAndBadDataAreToasted() throws Exception {
        server();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing answers at port 1 on localhost, so the connection fails and the network-error
        // toast shows.
        NetUtils.send("http://localhost:1/user/doLogin.html", new Object(), new EasyRequset(act) {
            protected void onData(JSONObject data) {
                dataReached = true;
            }
        }, false);
        waitForToast(act.getString(R.string.app_neterr));
        assertFalse(dataReached);

        SRegisterCodeBean free = new SRegisterCodeBean();
        free.setPhone(newPhone());
        NetUtils.send("user/checkPhoneAvailable.html", free, new EasyRequset(act) {
            protected void onData(JSONObject data) throws JSONException {
                // Asking for a missing key throws JSONException out of onData, which surfaces as
                // the JSON-error toast.
                data.getString("no_such_key");
            }
        });
        waitForToast(act.getString(R.string.app_jsonerr));
    }

    @Test
    public void aClosedScreenGetsNoReply() throws Exception {
        server();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // An unattached view starts out unclickable; its becoming clickable is the sign that the
        // reply was handled.
        final View button = new View(controller.get());
        button.setClickable(false);
        SRegisterCodeBean free = new SRegisterCodeBean();
        free.setPhone(newPhone());
        NetUtils.send("user/checkPhoneAvailable.html", free, new EasyRequset(controller.get(), button) {
            protected void onData(JSONObject data) {
                dataReached = true;
            }
        });
        // The activity is destroyed before the reply can arrive.
        controller.pause().stop().destroy();
        // The button turns clickable, yet onData must not have run for the closed screen.
        waitUntil("reply", button::isClickable);
        assertFalse(dataReached);
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
