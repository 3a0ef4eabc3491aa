/*
 * Draws a ring centred in the largest square that fits inside the padding. The ring is a full gray
 * rim, with a theme-coloured arc on top running clockwise from the top for progress percent.
 * setProgress clamps the value and invalidates, and onDraw works out the geometry again from the
 * current size on every draw.
 */
package com.rd.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rd.yangjs.R;

/**
 * 小进度环 (产品列表): 灰色底环上顺时针画出 0..100 的进度, 不带文字 (百分比在旁边的 TextView)。
 */
public class ProgressWheelSmall extends View {

	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final float barWidth;
	private int progress;

	public ProgressWheelSmall(Context context) {
		this(context, null);
	}

	public ProgressWheelSmall(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProgressWheelSmall(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The 3dp stroke is turned into pixels with the screen density, and both paints share it.
		barWidth = 3 * getResources().getDisplayMetrics().density;
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(barWidth);
		rimPaint.setColor(getResources().getColor(R.color.app_gray_line));
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);
		barPaint.setStrokeCap(Paint.Cap.ROUND);
		barPaint.setColor(getResources().getColor(R.color.app_theme_color));
	}

	/** 进度, 0..100, 超出的取边界 */
	public void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
		float half = barWidth / 2;
		// The oval is inset by half the stroke so the stroke stays inside the square. Example:
		// with size 60 and barWidth 6, the oval runs from 3 to 57.
		oval.set(left + half, top + half, left + size - half, top + size - half);
		canvas.drawArc(oval, 0, 360, false, rimPaint);
		if (progress > 0) {
			// -90 starts the arc at the top. The sweep scales with progress: 25 gives 90 degrees
			// and 100 gives a full circle. At 0 only the rim is drawn.
			canvas.drawArc(oval, -90, 360f * progress / 100, false, barPaint);
		}
	}
}
