package com.rd.app.customview.three.convenientbanner;

/**
 * 为轮播图的每一页造一个 Holder.
 */
public interface CBViewHolderCreator<H> {

	H createHolder();
}
