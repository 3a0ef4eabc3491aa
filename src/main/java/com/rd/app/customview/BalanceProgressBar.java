/*
 * Draws a circular account chart: a full background ring, then up to three coloured arcs for the
 * balance, frozen and remaining shares of the progress value. The constructor reads styled
 * attributes and fixes the ring width and a max of 100. Callers set the balance and freezing
 * amounts first, then call setProgress, which clamps the value and schedules a redraw. onDraw
 * chooses how many arcs to draw by comparing progress with balanceProgress and with
 * balanceProgress plus freezingProgress, and leaves about one degree between neighbouring arcs.
 */
package com.rd.app.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.rd.yangjs.R;

public class BalanceProgressBar extends View {
    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private float textSize;

    /**
     * Balance and frozen amounts are in the same units as progress and max. Their setters do not
     * trigger a redraw, so they take effect on the next onDraw, such as the one setProgress posts.
     */
    private int balanceProgress;
    private int freezingProgress;
    private float roundWidth;
    private Paint paint = new Paint();
    private int max;
    private int progress;
    private boolean textIsDisplayable;

    private int style;

    public BalanceProgressBar(Context context) {
        this(context, null);
    }

    public BalanceProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalanceProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes come from the RoundProgressBar styleable set, and the array is recycled once
        // all reads are done.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

        WindowManager wm = (WindowManager) this.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();


        roundColor = mTypedArray.getColor(R.styleable.RoundProgressBar_roundColor, getResources().getColor(R.color.et_font_hint));
        roundProgressColor = getResources().getColor(R.color.cricle_out_color);
        textColor = getResources().getColor(R.color.common_tv_color);

        roundWidth = (int) (2 * screenWidth / 320f);

        // The ring is drawn with a fixed 36-pixel stroke.
        roundWidth = 36;
        max = 100;
        textIsDisplayable = mTypedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);

        style = mTypedArray.getInt(R.styleable.RoundProgressBar_style, 0);

        mTypedArray.recycle();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centre = getWidth() / 2;

        // Pulling the radius in by half the stroke keeps the whole ring inside the view. For
        // example, a width of 200 gives centre 100 and radius 82, so the outer edge lands at 100
        // from the centre. Only the width is used, so the ring is laid out as if the view were
        // square.
        int radius = (int) (centre - roundWidth / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(roundProgressColor);
        // The full circle in roundProgressColor is the track that the coloured arcs are drawn
        // over.
        canvas.drawCircle(centre, centre, radius, paint);
        radius = (int) (centre - roundWidth / 2);
        paint.setStrokeWidth(roundWidth);
        // The arcs follow the same circle path as the track because the oval bounds that radius.
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
        if (max == 0) {
            return;// 没有总量时只画底环
        }
        if (progress <= balanceProgress) {
            paint.setColor(getResources().getColor(R.color.account_balance_green));
            // A start of -90 means 12 o'clock. The sweep uses integer division, so progress 25 of
            // 100 gives 90 degrees. A max of 0 draws the track alone, as every sweep divides by it.
            canvas.drawArc(oval, -90, 360 * progress / max, false, paint);
        } else if (progress <= balanceProgress + freezingProgress) {
            // When freezingProgress is exactly 100, the whole progress arc is drawn orange with no
            // green part.
            if (freezingProgress == 100) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(getResources().getColor(R.color.account_freez_orange));
                canvas.drawArc(oval, -90, 360 * progress / max, false, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(getResources().getColor(R.color.account_balance_green));
                canvas.drawArc(oval, -90, 360 * balanceProgress / max, false, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(getResources().getColor(R.color.account_freez_orange));
                // The orange arc starts one degree after the green arc and is two degrees shorter,
                // so there is a gap between them. With max 100, balance 30 and progress 40, green
                // sweeps 108, and orange starts at 19 and sweeps 144 - 110 = 34.
                canvas.drawArc(oval, 360 * balanceProgress / max - 90 + 1, (360 * progress / max)
                        - (360 * balanceProgress / max + 2), false, paint);
            }
        } else {
            // If there is neither balance nor frozen amount, the whole progress arc is drawn blue.
            if (balanceProgress + freezingProgress == 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(getResources().getColor(R.color.account_daishou_blue));
                canvas.drawArc(oval, -90, 360 * progress / max, false, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(getResources().getColor(R.color.account_balance_green));
                canvas.drawArc(oval, -90, 360 * balanceProgress / max, false, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(getResources().getColor(R.color.account_freez_orange));
                canvas.drawArc(oval, (360 * balanceProgress / max) - 90 + 1, 360 * freezingProgress
                        / max, false, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(getResources().getColor(R.color.account_daishou_blue));
                // The blue arc starts two degrees after the green and orange arcs and is three
                // degrees shorter. With balance 20, frozen 10 and progress 50, green sweeps 72 and
                // orange runs from -17 to 19. Blue then starts at 20 and sweeps 180 - 111 = 69, so
                // it ends one degree before the point that progress alone would reach.
                canvas.drawArc(oval, (360 * balanceProgress / max) + (360 * freezingProgress / max)
                        - 90 + 2, (360 * progress / max)
                        - ((360 * balanceProgress / max) + (360 * freezingProgress / max) + 3),
                        false, paint);
            }
        }
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * Negative values throw an exception. Values above max are clamped to max, so the assignment
     * below always runs. postInvalidate lets this be called from a non-UI thread.
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public int getCricleColor() {
        return roundColor;
    }

    public void setCricleColor(int cricleColor) {
        this.roundColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return roundProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.roundProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getBalanceProgress() {
        return balanceProgress;
    }

    public void setBalanceProgress(int balanceProgress) {
        this.balanceProgress = balanceProgress;
    }

    public int getFreezingProgress() {
        return freezingProgress;
    }

    public void setFreezingProgress(int freezingProgress) {
        this.freezingProgress = freezingProgress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public static final int STROKE = 0;
    public static final int FILL = 1;

}
