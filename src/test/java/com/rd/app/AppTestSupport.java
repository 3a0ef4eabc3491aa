package com.rd.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.cfg.AppConfig;
import com.rd.app.custom.SharedInfo;
import com.rd.app.utils.WebReturn;
import com.rd.yangjs.R;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the stand-in server on the port of AppConfig.URL, waiting for
 * replies, typing and tapping.
 */
public class AppTestSupport {

    private static StandInServer server;

    private static int phones;

    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = StandInServer.start(URI.create(AppConfig.URL).getPort());
        }
        return server;
    }

    /** Stops the server: requests fail as with no network, until server() starts a new one. */
    public static synchronized void stopServer() {
        server.stop();
        server = null;
    }

    /** The java.util.Timer threads now running. */
    public static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<Thread>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Timer-")) timers.add(t);
        }
        return timers;
    }

    /** A phone number no test has used yet. */
    public static synchronized String newPhone() {
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
    }

    /** Runs the main looper until the condition holds (replies arrive on it), or fails. */
    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity shows the text. */
    public static void waitForText(final Activity act, final String text) throws Exception {
        waitUntil(text, new Callable<Boolean>() {
            public Boolean call() {
                return screenText(act).contains(text);
            }
        });
    }

    /** Waits until the given toast is the latest one. */
    public static void waitForToast(final String text) throws Exception {
        waitUntil("toast " + text, new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    public static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    public static void tap(Activity act, int id) {
        View v = act.findViewById(id);
        assertNotNull("no view " + id, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the value at position in the latest single-select dialog. */
    public static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.dialog_select_wv);
        list.performItemClick(null, position, position);
        dialog.findViewById(R.id.dialog_select_tv_confirm).performClick();
    }

    /** The activity the given one started next, started in turn; checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        return nextController(from, cls).get();
    }

    /** As next, with the controller that runs the started activity's lifecycle. */
    public static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Every visible text of the activity's window, one per line. */
    public static String screenText(Activity act) {
        StringBuilder sb = new StringBuilder();
        collect(act.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** Every visible text of a dialog. */
    public static String screenText(Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** POSTs a form to the server as a browser would; returns the reply's body. */
    public static String post(String url, String... keyValues) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url.startsWith("http") ? url : AppConfig.URL + url).openConnection();
        conn.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        OutputStream out = conn.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
        in.close();
        return reply.toString("UTF-8");
    }

    /** An API call that must succeed; returns its data. */
    public static JSONObject api(String path, String... keyValues) throws Exception {
        JSONObject reply = new JSONObject(post(path, keyValues));
        assertEquals(path + ": " + reply.optString("message"), "1", reply.getString("status"));
        return reply.optJSONObject("data");
    }

    /** Registers a new phone through the API and logs it in on the app, as LoginFrag does. */
    public static String loggedIn() throws Exception {
        String phone = newPhone();
        api("user/getRegisterCode.html", "phone", phone);
        String pwd = "YWJjMTIzNDU=\n";
        api("user/doRegister.html", "phone", phone, "pwd", pwd, "code", server().smsSentTo(phone));
        JSONObject user = api("user/doLogin.html", "id", phone, "pwd", pwd);
        SharedInfo.getInstance().setUserInfoBean(new Gson().fromJson(user.toString(), RUserInfoBean.class));
        return phone;
    }

    /** The logged-in user's token. */
    public static String token() {
        return SharedInfo.getInstance().getUserInfoBean().getToken();
    }

    /**
     * The money step that the given screen opened in WebViewMarkAct, done as its page would be,
     * with the result handed back to the screen.
     */
    public static void webStep(Activity from, String... formFields) throws Exception {
        finishWebStep(next(from, com.rd.app.activity.WebViewMarkAct.class), formFields);
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, new Intent());
    }

    /** Real name, authorization and a recharge of money through the API, for the logged-in user. */
    public static void funded(String money) throws Exception {
        String token = token();
        api("account/realnameIdentify.html", "token", token, "realname", "张三", "card_id", "110101199003071234");
        post("account/authorization.html", "token", token, "confirm", "1");
        String session = api("account/toRecharge.html", "token", token).getString("session_id");
        String page = post("account/doRecharge.html", "token", token, "money", money, "session_id", session, "confirm", "1");
        assertTrue(page, page.contains("webReturn('1'"));
    }

    /**
     * Does the money step a WebViewMarkAct shows, as its page would: posts the page's form with
     * the given fields, checks the page reports success, and calls the bridge the page calls.
     */
    public static void finishWebStep(Activity web, String... formFields) throws Exception {
        WebView view = (WebView) web.findViewById(R.id.web_view);
        String url = shadowOf(view).getLastLoadedUrl();
        String[] fields = new String[formFields.length + 2];
        System.arraycopy(formFields, 0, fields, 0, formFields.length);
        fields[formFields.length] = "confirm";
        fields[formFields.length + 1] = "1";
        String page = post(url, fields);
        assertTrue(page, page.contains("webReturn('1'"));
        ((WebReturn) shadowOf(view).getJavascriptInterface("android")).webReturn("1", "");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(web.isFinishing());
    }
}
