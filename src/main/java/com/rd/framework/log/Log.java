/*
 * Passes d and i on to android.util.Log only when BuildConfig.DEBUG is true, so release builds
 * write nothing.
 */
package com.rd.framework.log;

import com.rd.yangjs.BuildConfig;

/**
 * 日志: written only in debug builds.
 */
public final class Log {

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            android.util.Log.i(tag, msg);
        }
    }
}
