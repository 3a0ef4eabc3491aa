/*
 * Vertical LinearLayout that shows or hides a group of children together. Its own LayoutParams
 * read app:layout_expandable from each child's XML. apply picks the group: the marked children, or
 * every child when none is marked. It then sets that group VISIBLE or GONE from the expanded flag.
 * onFinishInflate applies the XML state once without animation, and setExpanded applies again only
 * when the state really changes.
 */
package com.rd.app.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.rd.yangjs.R;

/**
 * 可展开的布局 (纵向): children marked app:layout_expandable="true" (all of them when none is
 * marked) show only while expanded. app:el_expanded is the first state, app:el_duration the
 * fade-in time in ms when opening.
 */
public class ExpandableLayout extends LinearLayout {

	private boolean expanded;

	private int duration = 300;

	public ExpandableLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ExpandableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
		duration = a.getInt(R.styleable.ExpandableLayout_el_duration, duration);
		expanded = a.getBoolean(R.styleable.ExpandableLayout_el_expanded, false);
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs once the children exist, so a layout inflated with el_expanded false starts with
		// its group gone and with no fade.
		apply(false);
	}

	public boolean isExpanded() {
		return expanded;
	}

	/** 展开 / 收起 */
	public void toggle() {
		setExpanded(!expanded);
	}

	public void setExpanded(boolean expanded) {
		if (this.expanded != expanded) {
			this.expanded = expanded;
			// Only opening fades in; closing, or a duration of 0 or less, switches at once.
			// Example: with duration 300, expanding fades each group child from alpha 0 to 1 over
			// 300 ms.
			apply(expanded && duration > 0);
		}
	}

	private void apply(boolean animate) {
		// The first pass only decides the group; if no child is marked, the second pass treats
		// every child as part of it.
		boolean anyMarked = false;
		for (int i = 0; i < getChildCount(); i++) {
			if (isExpandable(getChildAt(i))) {
				anyMarked = true;
			}
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (!anyMarked || isExpandable(child)) {
				child.setVisibility(expanded ? View.VISIBLE : View.GONE);
				if (animate) {
					AlphaAnimation fade = new AlphaAnimation(0f, 1f);
					fade.setDuration(duration);
					child.startAnimation(fade);
				}
			}
		}
	}

	private static boolean isExpandable(View child) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		// A child holding plain LinearLayout params counts as unmarked.
		return lp instanceof LayoutParams && ((LayoutParams) lp).expandable;
	}

	@Override
	public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Returning false for any other params makes ViewGroup convert them through
		// generateLayoutParams(p), which keeps expandable only when the source is already this
		// class's LayoutParams.
		return p instanceof LayoutParams;
	}

	/** 子控件参数: app:layout_expandable */
	public static class LayoutParams extends LinearLayout.LayoutParams {

		public boolean expandable;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
			expandable = a.getBoolean(R.styleable.ExpandableLayout_layout_expandable, false);
			a.recycle();
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
			if (source instanceof LayoutParams) {
				expandable = ((LayoutParams) source).expandable;
			}
		}
	}
}
