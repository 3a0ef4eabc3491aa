package com.rd.app.customview.three.convenientbanner;

import android.content.Context;
import android.view.View;

/**
 * 轮播图的一页: 先建视图, 再按数据刷新.
 */
public interface Holder<T> {

	View createView(Context context);

	void UpdateUI(Context context, int position, T data);
}
