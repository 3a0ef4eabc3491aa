package com.rd.app.activity.fragment;

import com.rd.framework.viewholder.AbstractViewHolder;

/**
 * A page that decides what the back key does. onBackPressed returns true when the activity may
 * close.
 */
public abstract class BackHandledFragment<T extends AbstractViewHolder> extends BasicFragment<T> {

	public abstract boolean onBackPressed();
}
