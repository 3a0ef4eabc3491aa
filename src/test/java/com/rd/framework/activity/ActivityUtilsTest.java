/*
 * Checks ActivityUtils.popUntil over three activities registered bottom to top. The activities are
 * built but never created, so each is registered by hand. popUntil finishes those above the match
 * and returns the match; with no match it finishes every tracked activity and returns null.
 */
package com.rd.framework.activity;

import android.app.Activity;

import com.rd.app.activity.GuidePageAct;
import com.rd.app.activity.LoginingAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    public void popUntilFinishesTheActivitiesAboveTheOneFound() {
        // get() without setup() leaves the activities uncreated, so none registers itself.
        Activity bottom = Robolectric.buildActivity(LoginingAct.class).get();
        Activity middle = Robolectric.buildActivity(GuidePageAct.class).get();
        Activity top = Robolectric.buildActivity(LoginingAct.class).get();
        ActivityUtils.registerActivityOnCreate(bottom);
        ActivityUtils.registerActivityOnCreate(middle);
        ActivityUtils.registerActivityOnCreate(top);

        // middle is the only GuidePageAct, so only top lies above it.
        assertSame(middle, ActivityUtils.popUntil(GuidePageAct.class));
        assertTrue(top.isFinishing());
        assertFalse(middle.isFinishing());
        assertFalse(bottom.isFinishing());

        // None matches: every tracked activity is finished and null comes back.
        assertNull(ActivityUtils.popUntil(android.app.ListActivity.class));
        // After the second call every activity is finishing, top included from the first call.
        assertTrue(middle.isFinishing());
        assertTrue(bottom.isFinishing());
    }
}
