package com.rd.app.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.rd.yangjs.R;

/**
 * 账户页头部的拉伸背景: 主题色底, 底部两道半透明波浪。被下拉拉高时波浪随高度起伏、错动,
 * 不用定时器, 只在尺寸变化时重画。
 */
public class WaveView extends View {

	private final Paint bgPaint = new Paint();
	private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private float density;
	/** 第一次布局时的高度, 之后多出来的部分即拉伸量 */
	private int baseHeight;

	public WaveView(Context context) {
		this(context, null);
	}

	public WaveView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		density = getResources().getDisplayMetrics().density;
		bgPaint.setColor(getResources().getColor(R.color.app_theme_color));
		wavePaint.setStyle(Paint.Style.FILL);
		wavePaint.setColor(0xFFFFFFFF);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (baseHeight == 0 || h < baseHeight) {
			baseHeight = h;
		}
		invalidate();
	}

	/** 拉伸量, px */
	public int getStretch() {
		return Math.max(0, getHeight() - baseHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		canvas.drawRect(0, 0, w, h, bgPaint);
		if (w == 0 || h == 0) {
			return;
		}
		int stretch = getStretch();
		// 拉得越多浪越高, 上限两倍
		float amplitude = 6 * density * (1 + Math.min(1f, stretch / (120 * density)));
		float phase = stretch / (20 * density);
		drawWave(canvas, w, h, amplitude, phase, 0x40);
		drawWave(canvas, w, h, amplitude * 0.7f, phase * 1.6f + 1.5f, 0x60);
	}

	private void drawWave(Canvas canvas, int w, int h, float amplitude, float phase, int alpha) {
		float base = h - amplitude * 2;
		double k = 2 * Math.PI / w * 1.5;
		path.reset();
		path.moveTo(0, h);
		for (int x = 0; x <= w; x += 4) {
			path.lineTo(x, (float) (base + amplitude * Math.sin(k * x + phase)));
		}
		path.lineTo(w, h);
		path.close();
		wavePaint.setAlpha(alpha);
		canvas.drawPath(path, wavePaint);
	}
}
