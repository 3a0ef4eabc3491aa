/*
 * Shows a horizontal progress bar with a percentage label that slides along above the bar's filled
 * end.
 */
package com.rd.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rd.yangjs.R;

public class MyProgressBar extends LinearLayout {
    private TextView progress_tv;
    private ProgressBar progress_bar;
    private int width;

    public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyProgressBar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.progressbar_textview, this, true);
        progress_tv = (TextView) view.findViewById(R.id.progress_tv);
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
    }


    /**
     * The label reads as the double followed by "%", so 42.5 shows "42.5%", while the bar gets the
     * value truncated to an int. measure(0, 0) measures the text with unspecified size, so its
     * width is known before layout.
     */
    public void setProgress(double progress) {
        progress_tv.setText(progress + "%");
        progress_tv.measure(0, 0);
        progress_bar.setProgress((int) progress);
        width = progress_bar.getWidth();
        // This centres the label over the filled end. With width 400, progress 50 and label width
        // 60, transX is 200 - 30 = 170.
        int transX = (width * ((int) progress) / 100) - (progress_tv.getMeasuredWidth() / 2);
        Log.i("PROGRESSBAR", "width=" + width);
        // Before layout the width is 0, so transX is never positive and the label goes back to the
        // start, as it does for a low progress.
        if (transX <= 0) {
            progress_tv.setTranslationX(0);
        } else {
            // The label is clamped at the right edge. With progress 98, transX is 362, which
            // exceeds 400 - 60 and becomes 340.
            if (transX > width - progress_tv.getMeasuredWidth()) {
                transX = width - progress_tv.getMeasuredWidth();
            }
            progress_tv.setTranslationX(transX);
        }
    }

}
