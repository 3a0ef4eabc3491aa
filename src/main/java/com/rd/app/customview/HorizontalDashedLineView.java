/*
 * Draws one dashed horizontal line at half the view's height, running between the left and right
 * padding. It uses a 1dp stroke with 4dp dashes and 3dp gaps, light gray until setColor changes
 * it.
 */
package com.rd.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 横向虚线, 画在控件的垂直中间; 颜色由 setColor 设定.
 */
public class HorizontalDashedLineView extends View {

	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path mPath = new Path();

	public HorizontalDashedLineView(Context context) {
		this(context, null);
	}

	public HorizontalDashedLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(dp);
		mPaint.setColor(0xFFE0E0E0);
		mPaint.setPathEffect(new DashPathEffect(new float[] { 4 * dp, 3 * dp }, 0));
		// 带 PathEffect 的线要软件绘制才显示虚线
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	/** argb 颜色 */
	public void setColor(int color) {
		mPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The path is rebuilt on each draw so it follows the current size. Example: width 200 with
		// 10px padding on each side gives a line from x 10 to x 190.
		float y = getHeight() / 2f;
		mPath.reset();
		mPath.moveTo(getPaddingLeft(), y);
		mPath.lineTo(getWidth() - getPaddingRight(), y);
		canvas.drawPath(mPath, mPaint);
	}
}
