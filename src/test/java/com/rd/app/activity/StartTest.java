/*
 * Covers the start sequence: LoginingAct stays up at least 1.5 s, then opens the guide pages or
 * the main tabs, chosen by the saved first-use flag. startFromLogining polls in real time, because
 * LoginingAct opens the next page from its own thread. The single test depends on order: tapping
 * the guide's last page clears the first-use flag, and the second start then reads it and skips
 * the guide.
 */
package com.rd.app.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rd.app.custom.SharedInfo;
import com.rd.yangjs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: logining for 1.5 s, the guide pages on first use, the main tabs after that.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts LoginingAct and waits for the page its thread opens. */
    private static Intent startFromLogining() throws InterruptedException {
        LoginingAct act = Robolectric.buildActivity(LoginingAct.class).setup().get();
        assertNotNull(act.findViewById(android.R.id.content));
        ShadowActivity shadow = shadowOf(act);
        // The loop polls every 100 ms for up to 5 s until a page has been started and LoginingAct
        // is finishing; peeking does not consume the intent, so the same one is seen again on
        // later passes.
        long end = System.currentTimeMillis() + 5000;
        Intent next = null;
        while ((next == null || !act.isFinishing()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            next = shadow.peekNextStartedActivity();
        }
        assertNotNull("no page after logining", next);
        assertTrue(act.isFinishing());
        return next;
    }

    @Test
    public void firstUseShowsGuideThenLastPageOpensTabs() throws Exception {
        long t0 = System.currentTimeMillis();
        Intent next = startFromLogining();
        // The time is measured from before the activity was built, so it covers the whole stay on
        // LoginingAct.
        assertTrue("logining stays 1.5 s", System.currentTimeMillis() - t0 >= 1500);
        assertEquals(GuidePageAct.class.getName(), next.getComponent().getClassName());

        ActivityController<GuidePageAct> guide = Robolectric.buildActivity(GuidePageAct.class, next).setup();
        ViewPager pager = (ViewPager) guide.get().findViewById(R.id.index_tabPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumping to the fourth page and idling the looper lets the pager create and lay out that
        // page.
        pager.setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the last page takes a tap.
        int tapped = 0;
        // Only the pages the pager currently holds as children are checked, and exactly one of
        // them may carry a click listener.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.hasOnClickListeners()) {
                assertTrue(page.performClick());
                tapped++;
            }
        }
        assertEquals(1, tapped);

        // The tap cleared the first-use flag, which is what the second start reads.
        assertFalse(SharedInfo.getInstance().getIsFrist().isFirst());
        // getNextStartedActivity consumes the intent that the guide's last page started.
        Intent tabs = shadowOf(guide.get()).getNextStartedActivity();
        assertEquals(MainTabAct.class.getName(), tabs.getComponent().getClassName());

        // The second start skips the guide.
        assertEquals(MainTabAct.class.getName(), startFromLogining().getComponent().getClassName());
    }
}
