package com.rd.app.cfg;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 倒计时: starts itself. The view shows the seconds left and takes no taps until the end, then
 * gets its text back.
 */
public class Countdown extends CountDownTimer {

	/** 每个控件只保留一个倒计时: a new one on the same view replaces the running one. */
	private static final Map<TextView, Countdown> RUNNING = new WeakHashMap<TextView, Countdown>();

	private final TextView tv;

	private final String unit;

	private final CharSequence text;

	private Activity activity;

	private boolean isTime;

	/**
	 * @param isTime unused by this form: the seconds show plainly
	 */
	public Countdown(TextView tv, int seconds, String unit, boolean isTime) {
		super(seconds * 1000L, 1000);
		this.tv = tv;
		this.unit = unit;
		this.text = tv.getText();
		tv.setClickable(false);
		start();
	}

	/**
	 * 开标倒计时: counts the seconds down to the opening, shown as 天/时/分/秒 when isTime (else as
	 * seconds + unit); the view takes no taps meanwhile and at the end gets its text back and is
	 * clickable again. It stops with the activity.
	 */
	public Countdown(Activity activity, TextView tv, long seconds, String unit, boolean isTime) {
		super(Math.max(0, seconds) * 1000L, 1000);
		this.activity = activity;
		this.tv = tv;
		this.unit = unit;
		this.isTime = isTime;
		Countdown old = RUNNING.get(tv);
		if (old != null) {
			// 原文字取自先前的倒计时, 不取它写上的剩余时间
			old.cancel();
			this.text = old.text;
		} else {
			this.text = tv.getText();
		}
		RUNNING.put(tv, this);
		tv.setClickable(false);
		onTick(Math.max(0, seconds) * 1000L);
		start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (activity != null && activity.isFinishing()) {
			cancel();
			RUNNING.remove(tv);
			return;
		}
		long left = (millisUntilFinished + 999) / 1000;
		if (isTime) {
			long day = left / (60 * 60 * 24);
			long hour = left % (60 * 60 * 24) / (60 * 60);
			long minute = left % (60 * 60) / 60;
			long second = left % 60;
			tv.setText("距开标 " + day + "天" + hour + "时" + minute + "分" + second + "秒" + unit);
		} else {
			tv.setText(left + unit);
		}
	}

	@Override
	public void onFinish() {
		if (activity != null && RUNNING.get(tv) == this) {
			RUNNING.remove(tv);
		}
		tv.setText(text);
		tv.setClickable(true);
	}
}
