/*
 * Compound view for the account header. init binds the inflated children, the host attaches click
 * listeners, and setValueList pushes a six-entry list of strings into them. Amounts go through
 * setMoney, which may animate from 0 and keeps its running animator in the TextView tag so the
 * next update can cancel it. The avatar is loaded with ImageLoader, and its URL is remembered to
 * skip repeat loads.
 */
package com.rd.app.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rd.yangjs.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的账户头部 (view_account_top): 头像、用户名、消息、资产总额、累计收益、今日收益。
 */
public class AccountTopView extends LinearLayout {

	/** 数字跳动时长 */
	private static final int JUMP_DURATION = 1000;

	private TextView tvSwitch;
	private ImageView rivHead;
	private ImageView ivMsg;
	private TextView tvNum;
	private TextView tvUserName;
	private TextView tvTotal;
	private TextView tvEarnTotal;
	private TextView tvEarnToday;
	private String avatarUrl;

	public AccountTopView(Context context) {
		super(context);
		init(context);
	}

	public AccountTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.view_account_top, this);
		tvSwitch = (TextView) findViewById(R.id.account_tv_switch);
		rivHead = (ImageView) findViewById(R.id.account_riv_head);
		ivMsg = (ImageView) findViewById(R.id.account_iv_msg);
		tvNum = (TextView) findViewById(R.id.account_tv_num);
		tvUserName = (TextView) findViewById(R.id.account_tv_user_name);
		tvTotal = (TextView) findViewById(R.id.account_tv_total);
		tvEarnTotal = (TextView) findViewById(R.id.earnings_tv_total);
		tvEarnToday = (TextView) findViewById(R.id.earnings_tv_today);
	}

	/** 资产总额入口 (点击看明细) */
	public TextView getTvSwitch() {
		return tvSwitch;
	}

	/** 头像点击 */
	public void setRivHeadClick(OnClickListener l) {
		rivHead.setOnClickListener(l);
	}

	/** 消息按钮点击 */
	public void setIvMsg(OnClickListener l) {
		ivMsg.setOnClickListener(l);
	}

	/**
	 * 按位置赋值: 资产总额、累计收益、今日收益、头像链接、用户名 (已遮盖)、未读消息数。
	 * jump 为 true 时三个金额从 0 跳到目标值。
	 */
	public void setValueList(List<String> values, boolean jump) {
		setMoney(tvTotal, values.get(0), jump);
		setMoney(tvEarnTotal, values.get(1), jump);
		setMoney(tvEarnToday, values.get(2), jump);
		setAvatar(values.get(3));
		tvUserName.setText(values.get(4));
		// A null or non-numeric count becomes 0 and hides the badge. A count of 150 shows "99+",
		// and 5 shows "5".
		int unread = 0;
		try {
			unread = Integer.parseInt(values.get(5));
		} catch (NumberFormatException e) {
			unread = 0;
		}
		if (unread > 0) {
			tvNum.setText(unread > 99 ? "99+" : String.valueOf(unread));
			tvNum.setVisibility(View.VISIBLE);
		} else {
			tvNum.setVisibility(View.GONE);
		}
	}

	private void setAvatar(String url) {
		if (TextUtils.isEmpty(url)) {
			// Clearing avatarUrl makes a later non-empty URL load again, even if it equals the
			// previous one.
			avatarUrl = null;
			rivHead.setImageResource(R.drawable.ico_avatar);
			return;
		}
		// 同一地址不重复加载
		if (url.equals(avatarUrl)) {
			return;
		}
		avatarUrl = url;
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ico_avatar)
				.showImageForEmptyUri(R.drawable.ico_avatar)
				.showImageOnFail(R.drawable.ico_avatar)
				.cacheInMemory(true).build();
		ImageLoader.getInstance().displayImage(url, rivHead, options);
	}

	/** 金额文字, 可从 0 跳到目标值; 非数字原样显示 */
	private void setMoney(final TextView tv, String value, boolean jump) {
		// The previous animator is cancelled first so that an older animation cannot overwrite the
		// new value.
		Object old = tv.getTag();
		if (old instanceof ValueAnimator) {
			((ValueAnimator) old).cancel();
			tv.setTag(null);
		}
		double target;
		try {
			target = Double.parseDouble(value);
		} catch (RuntimeException e) {
			tv.setText(value);
			return;
		}
		final DecimalFormat format = new DecimalFormat("0.00");
		// Zero, or an update without jump, shows the formatted value at once, so "12.5" becomes
		// "12.50".
		if (!jump || target == 0) {
			tv.setText(format.format(target));
			return;
		}
		// The animation runs on float, so middle frames of large amounts can lose precision.
		ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) target);
		animator.setDuration(JUMP_DURATION);
		animator.setInterpolator(new DecelerateInterpolator());
		final String end = format.format(target);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// At full fraction the text comes from the double target rather than the float
				// value, so the last frame is exact.
				if (animation.getAnimatedFraction() >= 1f) {
					tv.setText(end);
				} else {
					tv.setText(format.format((Float) animation.getAnimatedValue()));
				}
			}
		});
		// The animator is kept in the tag so the next setMoney on this view finds it and cancels
		// it.
		tv.setTag(animator);
		animator.start();
	}
}
