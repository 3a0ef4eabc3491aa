/*
 * Takes a new lock pattern in two passes through onPatternDetected. The first pattern, once it has
 * at least MIN_CELLS cells, is kept in first. A second one equal to it is saved through
 * LockManager.setPassword and closes the page. A mismatch, or a tap on the "again" link, calls
 * restart, which drops first so the next pattern counts as a new first one.
 */
package com.rd.app.lock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.rd.app.utils.AppTools;
import com.rd.framework.activity.ActivityUtils;
import com.rd.framework.reflection.ReflectUtils;
import com.rd.yangjs.R;
import com.rd.yangjs.viewholder.Act_lockchange;

/**
 * 设置/修改手势密码: extra "type" is "set" (after login) or "update" (from the password manager).
 * The pattern is drawn twice; when both match it is saved and the page closes with RESULT_OK.
 */
public class LockSetupActivity extends Activity implements LockPatternView.OnPatternListener {

	/** 最少连接的点数 */
	public static final int MIN_CELLS = 4;

	private Act_lockchange viewHolder;
	/** 第一次绘制的图案, null until drawn */
	private String first;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtils.registerActivityOnCreate(this);
		viewHolder = ReflectUtils.injectViewHolder(Act_lockchange.class, getLayoutInflater(), null);
		setContentView(viewHolder.getRootView());

		viewHolder.actionbar_tv_name.setText(R.string.act_lock_setup);
		viewHolder.actionbar_iv_right.setVisibility(View.GONE);
		viewHolder.actionbar_btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtils.pop(LockSetupActivity.this);
			}
		});
		// The "again" link stays hidden until a first pattern is accepted, and restart hides it
		// again.
		viewHolder.lock_forget_hint.setText(R.string.lock_setup_again);
		viewHolder.lock_forget_hint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restart(R.string.lockpattern_recording_incorrect_start);
			}
		});
		viewHolder.lock_change_pattern.setOnPatternListener(this);
		restart(R.string.lockpattern_recording_incorrect_start);
	}

	/** 重新开始 */
	private void restart(int hint) {
		first = null;
		viewHolder.lock_change_hint.setText(hint);
		// Hidden with INVISIBLE, not GONE, so the layout keeps the link's space.
		viewHolder.lock_forget_hint.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPatternDetected(String pattern) {
		LockPatternView view = viewHolder.lock_change_pattern;
		if (first == null) {
			// Each cell is one digit, so length is the cell count. A 3-cell "012" is rejected and
			// a 4-cell "0124" is kept.
			if (pattern.length() < MIN_CELLS) {
				viewHolder.lock_change_hint.setText(R.string.lockpattern_recording_incorrect_too_short);
				view.setWrong(true);
				return;
			}
			first = pattern;
			// An accepted first pattern is cleared at once, without the red state, ready for the
			// second pass.
			view.clearPattern();
			viewHolder.lock_change_hint.setText(R.string.lockpattern_recording_incorrect_again);
			viewHolder.lock_forget_hint.setVisibility(View.VISIBLE);
		} else if (first.equals(pattern)) {
			// setPassword stores only a hash and clears LockManager's need to lock, so the pattern
			// just set is not asked for again right away.
			LockManager.getInstance().setPassword(pattern);
			AppTools.toast(getString(R.string.lockpattern_recording_incorrect_finish));
			setResult(RESULT_OK);
			finish();
		} else {
			// 两次不一致, start over
			restart(R.string.lockpattern_recording_incorrect_again_wrong);
			// restart has already dropped first, and the red state shows the mismatch before the
			// grid clears.
			view.setWrong(true);
		}
	}
}
