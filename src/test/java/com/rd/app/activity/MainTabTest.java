/*
 * Robolectric tests that drive MainTabAct from the LoginingAct start screen against the server's
 * API. setUp marks the app as not on its first run before each test, and startToTabs waits out the
 * start screen and the home page's loading. The tests then walk the view tree with dots and
 * caimao, send synthetic touch and key events, and compare snapshots from timerThreads to check
 * that row and screen timers end with their views.
 */
package com.rd.app.activity;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.rd.app.bean.IsFristBean;
import com.rd.app.bean.r.RInvestBean;
import com.rd.app.custom.SharedInfo;
import com.rd.app.customview.three.convenientbanner.ConvenientBanner;
import com.rd.yangjs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.Callable;

import library.PullToRefreshListView;

import static com.rd.app.AppTestSupport.api;
import static com.rd.app.AppTestSupport.loggedIn;
import static com.rd.app.AppTestSupport.next;
import static com.rd.app.AppTestSupport.nextController;
import static com.rd.app.AppTestSupport.screenText;
import static com.rd.app.AppTestSupport.server;
import static com.rd.app.AppTestSupport.stopServer;
import static com.rd.app.AppTestSupport.tap;
import static com.rd.app.AppTestSupport.timerThreads;
import static com.rd.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabTest {

    @Before
    public void setUp() throws Exception {
        server();
        // The not-first-run flag is set before any activity starts, since the start screen is
        // built right after this in startToTabs.
        IsFristBean notFirst = new IsFristBean();
        notFirst.setFirst(false);
        SharedInfo.getInstance().setIsFrist(notFirst);
    }

    private static ActivityController<MainTabAct> startToTabs() throws Exception {
        LoginingAct logining = Robolectric.buildActivity(LoginingAct.class).setup().get();
        // 1700 ms of real time passes before the MainTabAct that the start screen launched is
        // taken as a controller.
        Thread.sleep(1700);
        ActivityController<MainTabAct> controller = nextController(logining, MainTabAct.class);
        final MainTabAct tabs = controller.get();
        waitUntil("home filled", new Callable<Boolean>() {
            public Boolean call() {
                // The home page counts as filled once the 新手专享标 text appears.
                return screenText(tabs).contains("新手专享标");
            }
        });
        return controller;
    }

    @Test
    public void startReachesHomeWithBannerAndFeaturedProducts() throws Exception {
        final MainTabAct tabs = startToTabs().get();
        final ConvenientBanner<?> banner = (ConvenientBanner<?>) tabs.findViewById(R.id.top_viewpager);
        waitUntil("banner pages", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The banner is ready once it has one indicator dot per entry in the API's
                // banner_list.
                return api("index/banner.html").getJSONArray("banner_list").length() == dots(banner);
            }
        });
        String text = screenText(tabs);
        assertTrue(text, text.contains("财猫 1 月期") || text.contains("8.25"));
        assertTrue(text, text.contains("春节期间提现安排"));
    }

    /** The banner's indicator dots, one a page: its images outside the pager. */
    private static int dots(View v) {
        if (v instanceof android.support.v4.view.ViewPager) return 0;
        if (v instanceof android.widget.ImageView) return 1;
        int n = 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += dots(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    @Test
    public void productTabPagesAndOpensTheDetail() throws Exception {
        // Snapshot of the timer threads that exist before the tabs are built, used at the end of
        // the test.
        final Set<Thread> timers = timerThreads();
        ActivityController<MainTabAct> controller = startToTabs();
        final MainTabAct tabs = controller.get();
        tap(tabs, R.id.main_ll_list);
        final PullToRefreshListView[] list = new PullToRefreshListView[1];
        waitUntil("财猫 list", new Callable<Boolean>() {
            public Boolean call() {
                list[0] = caimao(tabs.getWindow().getDecorView());
                // The 财猫 list's first page is awaited as 11 adapter entries.
                return list[0] != null && list[0].getRefreshableView().getAdapter().getCount() == 11;
            }
        });
        final ListView lv = list[0].getRefreshableView();
        // Scrolls to the last entry and idles the main looper, so the pull-up below starts from
        // the end of the list.
        lv.setSelection(lv.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // With no server the pull-up fails, and the next one asks for the same page again.
        stopServer();
        pullUp(list[0]);
        // The pull-up starts a load at once, and the failed load leaves the 11 entries unchanged.
        assertTrue(list[0].isRefreshing());
        waitUntil("failed load", () -> !list[0].isRefreshing());
        assertEquals(11, lv.getAdapter().getCount());
        server();
        pullUp(list[0]);
        waitUntil("page 2", new Callable<Boolean>() {
            public Boolean call() {
                // After the server restarts, the repeated pull-up adds the next page, making 13
                // entries with 财猫 12 月期 last at position 12.
                return lv.getAdapter().getCount() == 13;
            }
        });
        assertFalse(list[0].isRefreshing());
        RInvestBean last = (RInvestBean) lv.getAdapter().getItem(12);
        assertEquals("财猫 12 月期", last.getName());
        lv.performItemClick(null, 12, 12);
        ProductDetailAct detail = next(tabs, ProductDetailAct.class);
        assertEquals(last.getUuid(), detail.getIntent().getStringExtra("uuid"));

        // The rows' countdown timers end with the lists' views.
        controller.pause().stop().destroy();
        // Once the screen is destroyed, every timer thread still alive must be one that existed
        // before the test started.
        waitUntil("timers end", () -> timers.containsAll(timerThreads()));
    }

    /**
     * An upward drag at x 50 from y 300 through 150 to 20 within 100 ms, read as a pull-up by a
     * list already scrolled to its end.
     */
    private static void pullUp(PullToRefreshListView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 150, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 20, 0));
    }

    /**
     * Depth-first search for the first PullToRefreshListView with more than one adapter entry
     * whose entries from position 1 are all named with the 财猫 prefix; an empty or one-entry list
     * never matches, and null means none was found.
     */
    private static PullToRefreshListView caimao(View v) {
        if (v instanceof PullToRefreshListView) {
            ListView lv = ((PullToRefreshListView) v).getRefreshableView();
            boolean all = lv.getAdapter() != null && lv.getAdapter().getCount() > 1;
            for (int i = 1; all && i < lv.getAdapter().getCount(); i++) {
                all = ((RInvestBean) lv.getAdapter().getItem(i)).getName().startsWith("财猫");
            }
            if (all) return (PullToRefreshListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                PullToRefreshListView found = caimao(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void accountTabAsksToLogInThenShowsTheServersFigures() throws Exception {
        MainTabAct tabs = startToTabs().get();
        tap(tabs, R.id.main_ll_account);
        // Logged out, the account tab shows a dialog, and its ensure button opens LoginAct.
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(hint);
        hint.findViewById(R.id.dialog_btn_ensure).performClick();
        next(tabs, LoginAct.class);

        String phone = loggedIn();
        final MainTabAct again = startToTabs().get();
        tap(again, R.id.main_ll_account);
        // Advances the main looper by 2 seconds so the account tab's delayed work can run before
        // polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("account figures", new Callable<Boolean>() {
            public Boolean call() {
                return screenText(again).contains("0.00");
            }
        });
        // The account tab masks the phone as its first three characters, ****, and everything from
        // index 7 on.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        assertTrue(screenText(again), screenText(again).contains(masked));
    }

    /**
     * A distinct SecurityException subclass, so the test can tell an exit attempt from any other
     * security failure.
     */
    static class ExitCalled extends SecurityException {
    }

    @Test
    @SuppressWarnings("removal")
    public void secondBackWithinThreeSecondsExits() throws Exception {
        MainTabAct tabs = startToTabs().get();
        // The first back press only shows the app_exit toast and leaves the activity running.
        tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(tabs.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // checkExit throws instead of letting the JVM stop, while checkPermission allows
        // everything, so resetting the manager and other checks still pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // The second back press must reach System.exit; the ExitCalled thrown there is the
            // expected path, and reaching fail means no exit was attempted.
            tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("no exit");
        } catch (ExitCalled expected) {
        } finally {
            // The previous manager is restored whether or not an exit happened.
            System.setSecurityManager(before);
        }
        assertTrue(tabs.isFinishing());
    }
}
