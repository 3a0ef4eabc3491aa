package com.rd.framework.viewholder;

import android.view.View;

/**
 * 视图持有者: getRId names the layout, and each @ViewInject field one of its views.
 */
public abstract class AbstractViewHolder {

    private View rootView;

    public abstract int getRId();

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
