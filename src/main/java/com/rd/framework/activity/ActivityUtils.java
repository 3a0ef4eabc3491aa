/*
 * Static helpers for moving between activities and closing them. push starts a target activity,
 * for a result when requestCode is zero or more; pop finishes the caller, optionally returning an
 * intent as RESULT_OK; replace does push and then pop. Activities passed to
 * registerActivityOnCreate are kept in a stack of weak references, which finishAll drains and
 * popUntil unwinds down to a wanted class. onExit quits only on a second press within three
 * seconds, and all of this state is static and shared by every caller.
 */
package com.rd.framework.activity;

import android.app.Activity;
import android.content.Intent;

import com.rd.app.custom.MyApplication;
import com.rd.app.utils.AppTools;
import com.rd.yangjs.R;

import java.lang.ref.WeakReference;
import java.util.Stack;

public final class ActivityUtils {

    private static Activity sBaseActivity = null;

    /**
     * Weak references let finished activities be collected even if they were never popped.
     */
    private static ActivityStack stack = new ActivityStack();

    public static Activity getBaseActivity() {
        return sBaseActivity;
    }

    public static void setBaseActivity(final Activity activity) {
        sBaseActivity = activity;
    }

    public static void registerActivityOnCreate(final Activity activity) {
        stack.pushToStack(activity);
    }

    /**
     * popFromStack skips cleared references and returns null only once the stack is empty, so the
     * null check covers that last call.
     */
    public static void finishAll() {
        while(!stack.isEmpty()) {
            Activity activity = stack.popFromStack();
            if(activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Walks from the top, finishing and removing each activity that is not an instance or subclass
     * of findActivityClass, and returns the first match without removing it; returns null if the
     * class is null or the stack empties. Example: with A, B, C and C on top, popUntil(A.class)
     * finishes C, then B, and returns A.
     */
    public static <T extends Activity> T popUntil(Class<T> findActivityClass) {
        if(findActivityClass != null) {
            while(!stack.isEmpty()) {
                Activity activity = stack.topFromStack();
                if(activity != null) {
                    if(findActivityClass.isAssignableFrom(activity.getClass())) {
                        /*
                         * 找到了
                         */
                        return (T)activity;
                    } else {
                        /*
                         * 没有找到，继续往前找
                         */
                        activity.finish();
                        // topFromStack has already dropped cleared entries, so this pop removes
                        // exactly the activity just finished.
                        stack.popFromStack();
                    }
                }
            }
        }
        return null;
    }
    private static final long MAX_DOUBLE_EXIT_MILLS = 3000;
    private static long lastExitPressedMills = 0;

    public static void onExit() {
        final long now = System.currentTimeMillis();
        // Example: a press at 10000 ms sets the mark, a press at 12500 ms satisfies 12500 <= 13000
        // and quits, and a press at 13500 would only move the mark. The mark starts at 0, so the
        // first press only shows the toast.
        if (now <= lastExitPressedMills + MAX_DOUBLE_EXIT_MILLS) {
            finishAll();
            // finishAll runs first, so tracked activities are finished before the process is
            // terminated.
            System.exit(0);// 退出
        } else {
            AppTools.toast(MyApplication.getInstance().getString(R.string.app_exit));
            lastExitPressedMills = now;
        }
    }

    public static void push(final Activity activity, final Class<? extends Activity> activityClass,
            final Intent intent, final int requestCode) {
        // Logs each navigation, caller to target, on standard error.
        System.err.println(String.format("ActivityUtils %s -> %s", activity.getClass()
                .getSimpleName(), activityClass.getSimpleName()));
        Intent innerIntent = getIntent(activity, activityClass, intent);
        // A negative requestCode, which the overloads pass as -1, means no result is expected.
        if (requestCode >= 0) {
            activity.startActivityForResult(innerIntent, requestCode);
        } else {
            activity.startActivity(innerIntent);
        }
    }

    public static void push(final Activity activity, final Class<? extends Activity> activityClass,
            final Intent intent) {
        push(activity, activityClass, intent, -1);
    }

    public static void push(final Activity activity, final Class<? extends Activity> activityClass) {
        push(activity, activityClass, null, -1);
    }

    public static void push(final Activity activity, final Class<? extends Activity> activityClass,
            final int requestCode) {
        push(activity, activityClass, null, requestCode);
    }

    public static void pop(final Activity activity) {
        pop(activity, (Intent)null);
    }

    public static void pop(final Activity activity, final Intent intent) {
        if(intent != null) {
            /*
             * 退到上一页面，将结果返回
             */
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }

    /**
     * Starts the target first and then finishes the caller without setting a result.
     */
    public static void replace(final Activity activity, final Class<? extends Activity> activityClass,
            final Intent intent, final int requestCode) {
        push(activity, activityClass, intent, requestCode);
        pop(activity);
    }

    public static void replace(final Activity activity, final Class<? extends Activity> activityClass,
            final Intent intent) {
        replace(activity, activityClass, intent, -1);
    }

    public static void replace(final Activity activity, final Class<? extends Activity> activityClass,
            final int requestCode) {
        replace(activity, activityClass, null, requestCode);
    }

    public static void replace(final Activity activity, final Class<? extends Activity> activityClass) {
        replace(activity, activityClass, null);
    }

    /**
     * Reuses the caller's intent and overwrites its target component, so extras already set on it
     * travel along; a new Intent is made only when none is given.
     */
    private static Intent getIntent(final Activity activity, final Class<? extends Activity> activityClass,
            Intent intent) {
        if(intent == null) {
            intent = new Intent();
        }
        intent.setClass(activity, activityClass);
        return intent;
    }

    /**
     * Both read methods discard entries whose activity has been collected, so callers get either a
     * live activity or null.
     */
    public static class ActivityStack {

        private final Stack<WeakReference<Activity>> activityStack = new Stack<WeakReference<Activity>>();

        public boolean isEmpty() {
            return activityStack.isEmpty();
        }

        public void pushToStack(final Activity activity) {
            activityStack.push(new WeakReference<Activity>(activity));
        }

        /**
         * Discards cleared references until a live one is found, and returns null only after the
         * stack is emptied.
         */
        public Activity popFromStack() {
            while(!activityStack.isEmpty()) {
                WeakReference<Activity> ref = activityStack.pop();
                Activity activity = ref.get();
                if(activity != null) {
                    return activity;
                }
            }
            return null;
        }

        /**
         * Like popFromStack but leaves the live top in place; cleared entries above it are still
         * removed.
         */
        public Activity topFromStack() {
            while(!activityStack.isEmpty()) {
                WeakReference<Activity> ref = activityStack.peek();
                Activity activity = ref.get();
                if(activity != null) {
                    return activity;
                } else {
                    activityStack.pop();
                }
            }
            return null;
        }
    }
}
