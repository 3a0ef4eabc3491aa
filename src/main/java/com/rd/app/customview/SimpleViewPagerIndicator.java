/*
 * Row of equal-width TextView tabs built by setTitles, with an underline drawn in dispatchDraw.
 * mSelected sets the tab text colours, and mOffset sets where the underline sits. Tab clicks call
 * setCurrentItem, which also moves the pager. The pager callbacks added in setViewPager update
 * mOffset while dragging, so the line slides. On a settled page they update mSelected and notify
 * the listener.
 */
package com.rd.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.yangjs.R;

/**
 * 标签指示器: 一排标题, 选中的标题变色并在下方画一条线; 点标题切换 ViewPager, 翻页时跟着变.
 * 标签数取自 setTitles, 所以 setViewPager 在 ViewPager 设 adapter 之前或之后调用都可以.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

	/** 翻页回调: 只转发选中的页. */
	public interface OnPageChangeListener {
		void onPageSelected(int position);
	}

	private static final int COLOR_NORMAL = 0xFF666666;

	private String[] mTitles = new String[0];
	private ViewPager mViewPager;
	private OnPageChangeListener mListener;
	private int mSelected = 0;
	/** 下划线所在位置 (页序号 + 滑动偏移) */
	private float mOffset = 0;
	private int mColorSelected;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mLineHeight;
	private int mLineWidth;

	public SimpleViewPagerIndicator(Context context) {
		this(context, null);
	}

	public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
		mColorSelected = getResources().getColor(R.color.app_theme_color);
		mPaint.setColor(mColorSelected);
		mLineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
		mLineWidth = getResources().getDimensionPixelSize(R.dimen.viewpager_indicator_width);
	}

	/** 每个标题一个标签, 点它切到对应页. */
	public void setTitles(String[] titles) {
		mTitles = titles == null ? new String[0] : titles;
		removeAllViews();
		for (int i = 0; i < mTitles.length; i++) {
			TextView tv = new TextView(getContext());
			tv.setText(mTitles[i]);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			// Width 0 with weight 1 gives each tab an equal share of the row.
			LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			final int index = i;
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentItem(index);
				}
			});
			addView(tv, lp);
		}
		// Keeps the selection in range when fewer titles arrive. Example: selected 3, then two
		// titles, gives 0. Only the highlight changes here; the pager is not moved.
		if (mSelected >= mTitles.length) {
			mSelected = 0;
		}
		mOffset = mSelected;
		highlight();
	}

	public void setViewPager(ViewPager viewPager) {
		mViewPager = viewPager;
		if (viewPager == null) {
			return;
		}
		// The listener is added, not set, so other listeners on the same pager keep receiving
		// events.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Example: dragging halfway from page 1 toward page 2 gives 1.5, so the underline
				// sits midway between tabs 1 and 2.
				mOffset = position + positionOffset;
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				mSelected = position;
				mOffset = position;
				highlight();
				if (mListener != null) {
					mListener.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		mListener = listener;
	}

	/** 选中一个标签; 页数够时 ViewPager 也切过去. */
	public void setCurrentItem(int position) {
		if (position < 0) {
			return;
		}
		mSelected = position;
		mOffset = position;
		highlight();
		// A tab past the adapter's page count only changes the highlight. When the pager does
		// move, its onPageSelected callback also reaches the listener set with
		// setOnPageChangeListener.
		if (mViewPager != null && mViewPager.getAdapter() != null
				&& position < mViewPager.getAdapter().getCount()
				&& mViewPager.getCurrentItem() != position) {
			mViewPager.setCurrentItem(position);
		}
	}

	private void highlight() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTextColor(i == mSelected ? mColorSelected : COLOR_NORMAL);
			}
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int count = getChildCount();
		if (count == 0) {
			return;
		}
		float tabWidth = (float) getWidth() / count;
		// The configured width is used only when it is positive and narrower than a tab; otherwise
		// the line fills the tab. Example: width 300 with 3 tabs gives tabWidth 100; with
		// mLineWidth 40 and mOffset 1, the line runs from x 130 to 170 along the bottom edge.
		float lineWidth = mLineWidth > 0 && mLineWidth < tabWidth ? mLineWidth : tabWidth;
		float left = tabWidth * mOffset + (tabWidth - lineWidth) / 2;
		canvas.drawRect(left, getHeight() - mLineHeight, left + lineWidth, getHeight(), mPaint);
	}
}
