package com.rd.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.rd.app.cfg.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.concurrent.Callable;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    /** The activity the given one started next, started in turn; checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
