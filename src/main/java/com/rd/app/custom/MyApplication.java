package com.rd.app.custom;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用: the login state and the one-shot tab flags the main screen reads.
 */
public class MyApplication extends Application {

	private static MyApplication instance;

	/**已登录, kept equal to SharedInfo's stored user*/
	public boolean isLand;
	/**回到首页 tab, once*/
	public boolean isHome;
	/**回到产品 tab, once*/
	public boolean isProduct;

	private Handler mainThreadHandler;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mainThreadHandler = new Handler(Looper.getMainLooper());
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		isLand = SharedInfo.getInstance().getUserInfoBean() != null;
	}

	public Handler getMainThreadHandler() {
		return mainThreadHandler;
	}
}
