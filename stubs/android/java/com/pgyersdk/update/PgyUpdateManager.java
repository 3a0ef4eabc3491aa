/*
 * Stand-in for the Pgyer update SDK (an outside service; not the real library): asks no server
 * and always reports that there is no update, on the main thread.
 */
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {

	private PgyUpdateManager() {
	}

	public static void register(Activity activity, final UpdateManagerListener listener) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onNoUpdateAvailable();
			}
		});
	}
}
