package com.rd.app.customview.three.convenientbanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.bean.r.RBanerBean;
import com.rd.app.cfg.AppConfig;
import com.rd.framework.activity.ActivityUtils;

/**
 * 轮播图的一页: 按 RBanerBean 的图片地址从网络加载图片; 有链接的图点开是对应网页.
 */
public class NetworkImageHolderView implements Holder<RBanerBean> {

	private ImageView imageView;

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void UpdateUI(final Context context, int position, final RBanerBean data) {
		imageView.setContentDescription(data.getName());
		if (data.getPicPath() != null && data.getPicPath().length() > 0) {
			ImageLoader.getInstance().displayImage(fullUrl(data.getPicPath()), imageView);
		}
		if (data.getUrl() != null && data.getUrl().length() > 0 && context instanceof Activity) {
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("title", data.getName());
					intent.putExtra("url", fullUrl(data.getUrl()));
					ActivityUtils.push((Activity) context, WebViewMark2Act.class, intent);
				}
			});
		} else {
			imageView.setOnClickListener(null);
		}
	}

	/** 相对路径接在 AppConfig.URL 后面 */
	private static String fullUrl(String path) {
		if (path.startsWith("http://") || path.startsWith("https://")) {
			return path;
		}
		return AppConfig.URL + (path.startsWith("/") ? path.substring(1) : path);
	}
}
