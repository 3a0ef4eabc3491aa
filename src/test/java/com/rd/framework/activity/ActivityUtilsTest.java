package com.rd.framework.activity;

import android.app.Activity;

import com.rd.app.activity.GuidePageAct;
import com.rd.app.activity.LoginingAct;
import com.rd.yangjs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {

    @Test
    public void popUntilFinishesTheActivitiesAboveTheOneFound() {
        Activity bottom = Robolectric.buildActivity(LoginingAct.class).get();
        Activity middle = Robolectric.buildActivity(GuidePageAct.class).get();
        Activity top = Robolectric.buildActivity(LoginingAct.class).get();
        ActivityUtils.registerActivityOnCreate(bottom);
        ActivityUtils.registerActivityOnCreate(middle);
        ActivityUtils.registerActivityOnCreate(top);

        assertSame(middle, ActivityUtils.popUntil(GuidePageAct.class));
        assertTrue(top.isFinishing());
        assertFalse(middle.isFinishing());
        assertFalse(bottom.isFinishing());

        // None matches: every tracked activity is finished and null comes back.
        assertNull(ActivityUtils.popUntil(android.app.ListActivity.class));
        assertTrue(middle.isFinishing());
        assertTrue(bottom.isFinishing());
    }

    static class ExitCalled extends SecurityException {
    }

    @Test
    @SuppressWarnings("removal")
    public void secondBackWithinThreeSecondsExits() {
        Activity open = Robolectric.buildActivity(LoginingAct.class).get();
        ActivityUtils.registerActivityOnCreate(open);
        ActivityUtils.onExit();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(open.isFinishing());

        SecurityManager before = System.getSecurityManager();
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
            ActivityUtils.onExit();
            fail("no exit");
        } catch (ExitCalled expected) {
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(open.isFinishing());
    }
}
