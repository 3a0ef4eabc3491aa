package com.zenbevio.secure.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Bound to the main looper, so a task's result is delivered on the UI thread whichever thread
 * first loaded BackgroundTask.
 */
class InternalHandler extends Handler {

    InternalHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && msg.obj instanceof ResultMessage) {
            ResultMessage result = (ResultMessage) msg.obj;
            result.task.finish(result.result);
        }
    }
}
