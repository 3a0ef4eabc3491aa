/*
 * Exercises the gesture lock with real touch events on LockPatternView. drawPattern gives the view
 * a size if it has none, then sends down, move and up events at cell centres as one gesture. One
 * test checks LockSetupActivity's record-then-confirm flow and the pattern it stores; the other
 * checks that LockManager opens LockActivity once after the app comes back from the background,
 * that a wrong pattern uses up a try, and that "forgot" logs out and clears the pattern.
 * LockManager is a singleton, so what one step stores carries into the next.
 */
package com.rd.app.lock;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rd.app.activity.LoginAct;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.MyApplication;
import com.rd.app.custom.SharedInfo;
import com.rd.yangjs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gesture lock: setting a pattern, and unlocking after the app comes back from the background.
 */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /** Draws the cells with real touch events: down on the first, moves through the others, up. */
    public static void drawPattern(LockPatternView view, int... cells) {
        // A view never laid out has zero width and every cell centre would sit at the origin, so
        // it is measured to an exact square of 280 dp and laid out at 0,0.
        if (view.getWidth() == 0) {
            int side = View.MeasureSpec.makeMeasureSpec(
                    (int) (280 * view.getResources().getDisplayMetrics().density), View.MeasureSpec.EXACTLY);
            view.measure(side, side);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // All events share the down time t, so the view takes them as one gesture.
        long t = SystemClock.uptimeMillis();
        // cells must not be empty; cells[0] gets the down event, and each later cell gets a move
        // to its centre.
        PointF p = view.getCellCenter(cells[0]);
        touch(view, t, MotionEvent.ACTION_DOWN, p);
        for (int i = 1; i < cells.length; i++) {
            p = view.getCellCenter(cells[i]);
            touch(view, t, MotionEvent.ACTION_MOVE, p);
        }
        // The up event goes to the last cell's centre, ending the gesture there.
        touch(view, t, MotionEvent.ACTION_UP, p);
    }

    private static void touch(View view, long downTime, int action, PointF p) {
        // Meta state is 0; the event is recycled once dispatch returns, since the view handles it
        // synchronously.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, p.x, p.y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void setupSavesOnlyAPatternDrawnTwiceTheSame() {
        Intent intent = new Intent().putExtra("type", "set");
        LockSetupActivity act = Robolectric.buildActivity(LockSetupActivity.class, intent).setup().get();
        LockPatternView view = (LockPatternView) act.findViewById(R.id.lock_change_pattern);

        // A two-cell pattern is refused with the too-short hint.
        drawPattern(view, 0, 1);
        assertEquals(act.getString(R.string.lockpattern_recording_incorrect_too_short), text(act, R.id.lock_change_hint));
        // 0-1-2-4 is recorded, then the confirming 0-1-2-5 differs, so the again-wrong hint shows,
        // nothing is saved and the page stays open.
        drawPattern(view, 0, 1, 2, 4);
        drawPattern(view, 0, 1, 2, 5);
        assertEquals(act.getString(R.string.lockpattern_recording_incorrect_again_wrong), text(act, R.id.lock_change_hint));
        assertFalse(LockManager.getInstance().hasPassword());
        assertFalse(act.isFinishing());

        // After the mismatch, the next two matching draws record and confirm, and checkPassword
        // accepts the cells as the digit string "0124".
        drawPattern(view, 0, 1, 2, 4);
        drawPattern(view, 0, 1, 2, 4);
        assertTrue(LockManager.getInstance().checkPassword("0124"));
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    @Test
    public void lockOpensAfterBackgroundAndForgotLogsOut() {
        RUserInfoBean user = new RUserInfoBean();
        // The username is stored so the lock page can show it.
        user.setUsername("13800000000");
        SharedInfo.getInstance().setUserInfoBean(user);
        LockManager lm = LockManager.getInstance();
        lm.setPassword("0124");
        ActivityController<Activity> main = Robolectric.buildActivity(Activity.class).setup();
        // Right after the pattern is set, checkLock opens nothing.
        lm.checkLock(main.get());
        assertNull("just drawn: no lock", shadowOf(main.get()).getNextStartedActivity());

        // Stopping and restarting the activity takes the app through the background; checkLock is
        // then called twice, yet only one lock page may start.
        main.pause().stop();
        main.restart().start().resume();
        lm.checkLock(main.get());
        lm.checkLock(main.get());
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), next.getComponent().getClassName());
        // getNextStartedActivity consumes intents, so a second lock page would show up here.
        assertNull("opened once", shadowOf(main.get()).getNextStartedActivity());

        LockActivity lock = Robolectric.buildActivity(LockActivity.class, next).setup().get();
        assertEquals("13800000000", text(lock, R.id.lock_name));
        LockPatternView view = (LockPatternView) lock.findViewById(R.id.lock_pattern);
        // A wrong pattern leaves the lock open and reports MAX_TRIES - 1 tries left.
        drawPattern(view, 0, 1, 2, 5);
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.lockpattern_error, LockActivity.MAX_TRIES - 1), text(lock, R.id.lock_hint));
        drawPattern(view, 0, 1, 2, 4);
        assertTrue(lock.isFinishing());

        // This lock page is built without the earlier intent.
        LockActivity forgot = Robolectric.buildActivity(LockActivity.class).setup().get();
        forgot.findViewById(R.id.lock_forgot).performClick();
        // "Forgot" clears MyApplication's isLand and the stored pattern, then opens LoginAct with
        // type "over".
        assertFalse(MyApplication.getInstance().isLand);
        assertFalse(lm.hasPassword());
        Intent login = shadowOf(forgot).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        assertEquals("over", login.getStringExtra("type"));
        assertTrue(forgot.isFinishing());
    }
}
