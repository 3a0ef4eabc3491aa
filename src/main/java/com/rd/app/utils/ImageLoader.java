package com.rd.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载: the app's own loader over universal-image-loader (set up in MyApplication). stub_id is
 * the picture shown while loading, for an empty address and when loading fails.
 */
public class ImageLoader {

	private static ImageLoader instance;

	/** Placeholder drawable; 0 shows none. */
	public int stub_id;

	private ImageLoader() {
	}

	public static synchronized ImageLoader getInstances(Context context) {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void DisplayImage(String url, ImageView imageView) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(stub_id)
				.showImageForEmptyUri(stub_id)
				.showImageOnFail(stub_id)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options);
	}
}
