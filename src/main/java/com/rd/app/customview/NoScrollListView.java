/*
 * ListView that measures itself tall enough for all its rows, so an outer ScrollView does the
 * scrolling.
 */
package com.rd.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView: 高度撑到显示全部行, 由外层滚动.
 */
public class NoScrollListView extends ListView {

	public NoScrollListView(Context context) {
		super(context);
	}

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 不限高度地量一次, 得到全部行的总高
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// An AT_MOST spec with a huge bound lets ListView add up every row's height. The >> 2
		// keeps that size inside the bits a MeasureSpec leaves beside its two mode bits.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
