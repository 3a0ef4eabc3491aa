/*
 * Draws a pull-to-refresh droplet: a fixed circle at the top centre joined by a trapezoid to a
 * smaller circle that moves down and shrinks as the pull grows, with a bitmap over the top circle.
 * The caller feeds the pull distance into setDraw and calls setReset to start over. Both post
 * message 1000 to a Handler, which invalidates the view and sets isDraw back to true. The field
 * defaults of r, height and x are the state that setReset restores.
 */
package com.rd.app.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rd.yangjs.R;

@SuppressLint("HandlerLeak")
public class SlimeView extends ImageView {

	/**
	 * Gray 4px outline used for the top circle's border and for drawing the bitmap.
	 */
	private Paint mPaint;
	// 圆弧半径
	private int r = 30;
	// 移动距离
	private int height = 0;
	// 定时从大到小的判断条件，当水滴拉大到一定程度时才缩小
	private int x = 5;
	// 是否画图
	private boolean isDraw = true;
	// 背景颜色
	private int backgroundColor = Color.BLACK;

	/**
	 * Both constructors configure the same outline paint and load the default bitmap through
	 * setImage(null).
	 */
	public SlimeView(Context context) {
		super(context);
		mPaint = new Paint();

		mPaint.setAntiAlias(true);
		mPaint.setStyle(Style.STROKE);
		mPaint.setColor(Color.GRAY);
		mPaint.setStrokeWidth(4);
		this.setImage(null);
	}

	// 图片
	private Bitmap Image = null;

	public SlimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.setFocusable(true);
		mPaint = new Paint();

		mPaint.setAntiAlias(true);
		mPaint.setStyle(Style.STROKE);
		mPaint.setColor(Color.GRAY);
		mPaint.setStrokeWidth(4);
		this.setImage(null);
	}

	/**
	 * Does not call super.onDraw, so a drawable set through the ImageView methods is not drawn;
	 * only the white background, the droplet and Image appear.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);

		if (isDraw) {
			// 画布宽度的一半
			int Width = canvas.getWidth() / 2;

			// 定义黑色画笔
			Paint blackPaint = new Paint();
			blackPaint.setAntiAlias(true);
			blackPaint.setColor(backgroundColor);
			blackPaint.setStyle(Style.FILL);

			// 一个上部的大圆
			RectF rectF = new RectF(Width - 40, 0, Width + 40, 80);

			// 一个下部的越来越小的圆
			RectF rectF2 = new RectF(Width - r, height, r + Width, height + r
					* 2);

			// 画直线
			Path path = new Path();
			// Trapezoid from the top circle's horizontal diameter at y=40 down to the lower
			// circle's diameter at height + r, filling the neck between them. With r 30 and height
			// 20, the bottom edge runs from Width-30 to Width+30 at y=50.
			path.moveTo(Width - 40, 40);
			path.lineTo(Width + 40, 40);
			path.lineTo(r + Width, height + r);
			path.lineTo(Width - r, height + r);
			path.lineTo(Width - 40, 40);

			// 构建两条线
			Path path2 = new Path();
			path2.moveTo(Width - 40, 40);
			// # 贝塞尔曲线
			path2.quadTo(Width - r, 100, Width - r, height + r);

			Path path3 = new Path();
			path3.moveTo(Width + 40, 40);
			path3.quadTo(r + Width, 100, r + Width, height + r);

			// 构建一个白色的画笔
			Paint whitePaint = new Paint();
			whitePaint.setAntiAlias(true);
			whitePaint.setStyle(Style.STROKE);
			whitePaint.setColor(Color.WHITE);
			whitePaint.setStrokeWidth(2);

			canvas.drawOval(rectF, mPaint);

			// The fill is drawn after the gray outline, so the inner half of the stroke is
			// covered.
			canvas.drawOval(rectF, blackPaint);

			// 在水滴顶部画黑画圆 消除边界
			canvas.drawOval(rectF2, blackPaint);

			canvas.drawPath(path, blackPaint);

			// Drawn unscaled with its top-left corner at (Width-20, 20), so a 40x40 bitmap sits
			// centred in the 80px top circle.
			canvas.drawBitmap(Image, Width - 20, 20, mPaint);

			if (height > 35) {
				whitePaint.setStyle(Style.FILL);
			}

		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Created on the thread that builds the view, so invalidate runs on that thread.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1000:
				invalidate();
				isDraw = true;
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Each time height exceeds twice the last threshold x, r shrinks by 2 and x moves up to
	 * height. Starting from x 5, heights 11, 23, 47 and 95 step r from 30 down to 22. Below 150 a
	 * redraw is posted, at exactly 150 isDraw is cleared first, and above 150 nothing is posted.
	 */
	public void setDraw(int height) {

		this.height = height;
		if (this.height > x * 2) {
			r -= 2;
			x = height;
		}

		if (this.height < 150) {

			handler.sendEmptyMessage(1000);
		} else if (this.height == 150) {
			isDraw = false;

			handler.sendEmptyMessage(1000);

		}
	}

	/**
	 * Overrides View.setBackgroundColor without calling super, so it only changes the droplet fill
	 * colour and takes effect on the next draw; the canvas itself stays white.
	 */
	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	/**
	 * 设置头部图片显示
	 * 
	 * @param drawable
	 */
	public void setImage(Drawable drawable) {
		// A non-null drawable must be a BitmapDrawable, because it is cast directly.
		if (drawable == null) {
			BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(
					R.drawable.sr_refresh);
			Image = bd.getBitmap();

		} else {
			BitmapDrawable bd = (BitmapDrawable) drawable;
			Image = bd.getBitmap();
		}

	}

	/**
	 * Acts only while isDraw is true; it restores the initial radius, distance and threshold, then
	 * posts a redraw.
	 */
	public void setReset() {

		if (isDraw == true) {
			r = 30;
			// 移动距离
			height = 0;
			// 定时从大到小的判断条件，当水滴拉大到一定程度时才缩小
			x = 5;
			// 是否画图
			isDraw = false;
			handler.sendEmptyMessage(1000);
		}
	}
}
