/*
 * Draws a 3x3 grid and turns a finger's path over it into a pattern string. Touch events feed
 * addCellAt, which appends each cell hit, plus any cell jumped over. onDraw paints lines and
 * circles from that same list, and a lift reports the list as digits to the listener. setWrong
 * paints the pattern red and posts clearRunnable. clearPattern, setWrong and detaching cancel any
 * clear still pending.
 */
package com.rd.app.lock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rd.yangjs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码的九宫格: cells 0..8 row by row; the drawn pattern is reported as their digits, e.g. "0124".
 */
public class LockPatternView extends View {

	/** 手势绘制完成 */
	public interface OnPatternListener {
		void onPatternDetected(String pattern);
	}

	private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
	private static final int COLOR_SELECTED = Color.parseColor("#3F8EF7");
	private static final int COLOR_WRONG = Color.parseColor("#F44336");
	/** 错误图案停留的时间 */
	private static final long CLEAR_DELAY = 1000;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Cells in the order they were hit. addCellAt never adds one twice, so the list holds at most
	 * 9 digits.
	 */
	private final List<Integer> cells = new ArrayList<Integer>();
	/** "square"(默认), "lock_width" or "lock_height": which side the other follows */
	private String aspect = "square";
	private OnPatternListener listener;
	/**
	 * While true, lines and chosen circles use COLOR_WRONG instead of COLOR_SELECTED.
	 */
	private boolean wrong;
	/**
	 * True from a DOWN until the UP or CANCEL. Only then do MOVE events add cells and onDraw draw
	 * the line to the finger.
	 */
	private boolean drawing;
	/**
	 * Last touch position, used by onDraw for the line from the last cell to the finger.
	 */
	private float touchX, touchY;

	private final Runnable clearRunnable = new Runnable() {
		@Override
		public void run() {
			clearPattern();
		}
	};

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LockPatternView);
			String s = a.getString(R.styleable.LockPatternView_aspect);
			if (s != null) {
				aspect = s;
			}
			a.recycle();
		}
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	/** 清除图案 */
	public void clearPattern() {
		// Cancelling the pending clear stops a clear posted by an earlier setWrong from wiping a
		// pattern started after it.
		removeCallbacks(clearRunnable);
		cells.clear();
		wrong = false;
		drawing = false;
		invalidate();
	}

	/** 错误状态: shows the pattern in red and clears it a moment later */
	public void setWrong(boolean wrong) {
		this.wrong = wrong;
		removeCallbacks(clearRunnable);
		if (wrong) {
			// The red pattern stays for CLEAR_DELAY, 1000 ms, and then clearRunnable empties it.
			postDelayed(clearRunnable, CLEAR_DELAY);
		}
		invalidate();
	}

	public boolean isWrong() {
		return wrong;
	}

	/** 格子的中心, in this view's coordinates */
	public PointF getCellCenter(int cell) {
		float size = cellSize();
		float left = (getWidth() - size * 3) / 2;
		float top = (getHeight() - size * 3) / 2;
		// Column is cell % 3 and row is cell / 3. In a 300x300 view with no padding, size is 100
		// and left and top are 0, so cell 5 (row 1, column 2) is centred at (250, 150).
		return new PointF(left + (cell % 3 + 0.5f) * size, top + (cell / 3 + 0.5f) * size);
	}

	private float cellSize() {
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		// The smaller inner side sets the cell size, so the three cells fit both ways. A 300x450
		// inner area gives 100.
		return Math.min(w, h) / 3f;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		// lock_width keeps the width and caps the height at it, lock_height does the reverse, and
		// square takes the smaller side for both. 400x600 gives 400x400 for square and lock_width,
		// and 400x600 for lock_height.
		if ("lock_width".equals(aspect)) {
			h = Math.min(w, h);
		} else if ("lock_height".equals(aspect)) {
			w = Math.min(w, h);
		} else {
			w = h = Math.min(w, h);
		}
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onDetachedFromWindow() {
		// A clear still pending is dropped so it does not run on a view that has left the window.
		removeCallbacks(clearRunnable);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled view takes no touch, and returning false lets the event go elsewhere.
		if (!isEnabled()) {
			return false;
		}
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new touch starts an empty pattern, even when a red one is still on screen.
			clearPattern();
			drawing = true;
			addCellAt(touchX, touchY);
			break;
		case MotionEvent.ACTION_MOVE:
			if (drawing) {
				addCellAt(touchX, touchY);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (drawing) {
				drawing = false;
				invalidate();
				// A lift that hit no cell reports nothing. drawing is already false here, so the
				// listener can call setWrong or clearPattern without the trailing line coming
				// back.
				if (!cells.isEmpty() && listener != null) {
					listener.onPatternDetected(getPattern());
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			break;
		default:
			// Other actions, such as a second finger, are not handled and return false.
			return false;
		}
		// Redrawing after each handled event keeps the trailing line under the finger.
		invalidate();
		return true;
	}

	/** 当前图案 */
	public String getPattern() {
		StringBuilder sb = new StringBuilder();
		for (Integer c : cells) {
			sb.append(c);
		}
		return sb.toString();
	}

	private void addCellAt(float x, float y) {
		float size = cellSize();
		for (int i = 0; i < 9; i++) {
			PointF p = getCellCenter(i);
			// A touch counts within 0.4 of a cell size from a centre. Cells already in the pattern
			// are passed over.
			if (Math.hypot(x - p.x, y - p.y) < size * 0.4f && !cells.contains(i)) {
				if (!cells.isEmpty()) {
					// 跳过的中间格子也连上, e.g. 0 -> 2 passes 1
					int last = cells.get(cells.size() - 1);
					int dr = i / 3 - last / 3, dc = i % 3 - last % 3;
					int mid = last + dr / 2 * 3 + dc / 2;
					// The jumped cell exists only when both row and column steps are even. 0 to 2
					// gives dr 0, dc 2, so mid is 1. 0 to 8 gives mid 0 + 3 + 1 = 4. 2 to 0 gives
					// dc -2, so mid is 2 - 1 = 1. 0 to 5 has dr 1, so nothing is added.
					if (dr % 2 == 0 && dc % 2 == 0 && !cells.contains(mid)) {
						cells.add(mid);
					}
				}
				cells.add(i);
				// Only one cell is added per touch event.
				return;
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = cellSize();
		// Before layout the size is 0 and nothing is drawn.
		if (size <= 0) {
			return;
		}
		int active = wrong ? COLOR_WRONG : COLOR_SELECTED;
		// 连线
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(size * 0.06f);
		paint.setColor(active);
		for (int i = 1; i < cells.size(); i++) {
			PointF a = getCellCenter(cells.get(i - 1));
			PointF b = getCellCenter(cells.get(i));
			canvas.drawLine(a.x, a.y, b.x, b.y, paint);
		}
		// The line to the finger is drawn only while the finger is still down.
		if (drawing && !cells.isEmpty()) {
			PointF a = getCellCenter(cells.get(cells.size() - 1));
			canvas.drawLine(a.x, a.y, touchX, touchY, paint);
		}
		// 圆圈
		for (int i = 0; i < 9; i++) {
			PointF p = getCellCenter(i);
			boolean on = cells.contains(i);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(size * 0.03f);
			paint.setColor(on ? active : COLOR_NORMAL);
			// Every cell gets a ring with a radius of 0.3 of a cell, and chosen cells also get a
			// filled dot with a radius of 0.1.
			canvas.drawCircle(p.x, p.y, size * 0.3f, paint);
			if (on) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(p.x, p.y, size * 0.1f, paint);
			}
		}
	}
}
