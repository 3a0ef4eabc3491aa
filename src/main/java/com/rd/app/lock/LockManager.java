package com.rd.app.lock;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.rd.app.custom.MyApplication;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 手势密码管理: keeps the pattern (hashed) and opens LockActivity when the app comes back from the
 * background or starts fresh with a pattern set.
 */
public class LockManager {

	private static final String SP_NAME = "lock";
	private static final String KEY_PASSWORD = "lock_password";

	private static LockManager instance;

	/** 当前注册了回调的应用; a new one (a new process, or a new test) resets the state below */
	private MyApplication app;
	/** 已启动(可见)的页面 */
	private final Set<Activity> started = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
	/** 需要解锁: fresh start or back from the background */
	private boolean needLock;
	/** 解锁页面正在显示 */
	private boolean showing;

	private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
		@Override
		public void onActivityStarted(Activity activity) {
			started.add(activity);
		}

		@Override
		public void onActivityStopped(Activity activity) {
			// 最后一个页面不可见了: the app went to the background
			if (started.remove(activity) && started.isEmpty() && !activity.isChangingConfigurations()) {
				needLock = true;
			}
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}

		@Override
		public void onActivityResumed(Activity activity) {
		}

		@Override
		public void onActivityPaused(Activity activity) {
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}

		@Override
		public void onActivityDestroyed(Activity activity) {
		}
	};

	public static synchronized LockManager getInstance() {
		if (instance == null) {
			instance = new LockManager();
		}
		instance.attach();
		return instance;
	}

	private void attach() {
		MyApplication current = MyApplication.getInstance();
		if (current != null && current != app) {
			if (app != null) {
				app.unregisterActivityLifecycleCallbacks(callbacks);
			}
			app = current;
			started.clear();
			needLock = true;
			showing = false;
			app.registerActivityLifecycleCallbacks(callbacks);
		}
	}

	/**
	 * 设置手势密码, null clears it. A pattern just drawn does not lock at the next check.
	 */
	public void setPassword(String pattern) {
		sp().edit().putString(KEY_PASSWORD, pattern == null ? null : hash(pattern)).commit();
		if (pattern != null) {
			needLock = false;
		}
	}

	public boolean hasPassword() {
		return sp().getString(KEY_PASSWORD, null) != null;
	}

	public boolean checkPassword(String pattern) {
		String saved = sp().getString(KEY_PASSWORD, null);
		return saved != null && pattern != null && saved.equals(hash(pattern));
	}

	/**
	 * 检查是否需要解锁; called on every resume of the main tabs. Opens LockActivity once.
	 */
	public void checkLock(Activity activity) {
		started.add(activity);
		if (needLock && !showing && hasPassword()) {
			needLock = false;
			showing = true;
			Intent intent = new Intent(activity, LockActivity.class);
			activity.startActivity(intent);
		}
	}

	/** 解锁页面关闭; closed without unlocking (e.g. killed), the next check locks again */
	void onLockClosed(boolean unlocked) {
		showing = false;
		if (!unlocked) {
			needLock = true;
		} else if (!started.isEmpty()) {
			needLock = false;
		}
	}

	private SharedPreferences sp() {
		return MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	private static String hash(String pattern) {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest(pattern.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
