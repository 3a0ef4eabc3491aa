/*
 * Runs the pattern lock screen. Each pattern drawn on LockPatternView is checked by LockManager. A
 * match sets unlocked and closes the screen. Each miss counts toward MAX_TRIES, and once that is
 * reached, or when "forgot" is tapped, toLogin clears the stored pattern and user info and opens
 * the login page. onDestroy tells LockManager whether the screen closed unlocked, so it can decide
 * whether to lock again.
 */
package com.rd.app.lock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rd.app.activity.LoginAct;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.SharedInfo;
import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.yangjs.R;

/**
 * 手势解锁: opened by LockManager.checkLock. The right pattern closes it; "forgot" logs out and
 * opens the login page. Back does not get past it.
 */
public class LockActivity extends Activity implements LockPatternView.OnPatternListener {

	/** 最多尝试次数, then the user must log in again */
	public static final int MAX_TRIES = 5;

	private TextView hint;
	private LockPatternView pattern;
	/**
	 * Wrong patterns drawn in this instance, starting from 0.
	 */
	private int tries;
	/**
	 * Set only by a correct pattern. onDestroy hands it to LockManager.onLockClosed, where false
	 * makes the next check lock again.
	 */
	private boolean unlocked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtils.registerActivityOnCreate(this);
		setContentView(R.layout.act_lock);
		TextView name = (TextView) findViewById(R.id.lock_name);
		RUserInfoBean user = SharedInfo.getInstance().getUserInfoBean();
		// A missing user or username shows an empty name instead of the text "null".
		name.setText(user == null || user.getUsername() == null ? "" : user.getUsername());
		hint = (TextView) findViewById(R.id.lock_hint);
		hint.setText(R.string.lock_input);
		pattern = (LockPatternView) findViewById(R.id.lock_pattern);
		pattern.setOnPatternListener(this);
		findViewById(R.id.lock_forgot).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppTools.toast(getString(R.string.lock_forgot_err));
				toLogin();
			}
		});
	}

	@Override
	public void onPatternDetected(String drawn) {
		if (LockManager.getInstance().checkPassword(drawn)) {
			unlocked = true;
			finish();
			return;
		}
		tries++;
		// With MAX_TRIES 5, the fifth miss brings tries to 5 and sends the user to login instead
		// of showing another hint.
		if (tries >= MAX_TRIES) {
			AppTools.toast(getString(R.string.lock_login_err));
			toLogin();
			return;
		}
		// The hint shows the tries left. After the second miss that is 5 - 2 = 3. setWrong turns
		// the pattern red and clears it after a delay.
		hint.setText(getString(R.string.lockpattern_error, MAX_TRIES - tries));
		pattern.setWrong(true);
	}

	/** 清除手势密码, 退出登录, 打开登录页 */
	private void toLogin() {
		// The pattern is cleared first so hasPassword turns false, and LockManager.checkLock does
		// not reopen this screen after the user logs in.
		LockManager.getInstance().setPassword(null);
		SharedInfo.getInstance().setUserInfoBean(null);
		Intent intent = new Intent();
		intent.putExtra("type", "over");
		ActivityUtils.push(this, LoginAct.class, intent);
		// finish leads to onDestroy with unlocked still false.
		finish();
	}

	/**
	 * Back sends the whole task to the background instead of finishing, so this screen stays on
	 * top and still shows when the app returns.
	 */
	@Override
	public void onBackPressed() {
		// 不能返回绕过解锁
		moveTaskToBack(true);
	}

	@Override
	protected void onDestroy() {
		// Called before super so LockManager resets its showing flag on every close, including one
		// where the system ends the screen.
		LockManager.getInstance().onLockClosed(unlocked);
		super.onDestroy();
	}
}
