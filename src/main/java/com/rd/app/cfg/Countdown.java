package com.rd.app.cfg;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时: starts itself. The view shows the seconds left and takes no taps until the end, then
 * gets its text back.
 */
public class Countdown extends CountDownTimer {

	private final TextView tv;

	private final String unit;

	private final CharSequence text;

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

	@Override
	public void onTick(long millisUntilFinished) {
		tv.setText((millisUntilFinished + 999) / 1000 + unit);
	}

	@Override
	public void onFinish() {
		tv.setText(text);
		tv.setClickable(true);
	}
}
