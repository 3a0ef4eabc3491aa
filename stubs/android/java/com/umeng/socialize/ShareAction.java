/*
 * Stand-in for Umeng share's ShareAction (an outside service; not the real library): the chained
 * setters keep what they are given, and share() sends nothing anywhere. It cannot share here, so
 * it reports onError to the listener (on the main thread) with an exception saying so; the
 * caller then tells the user the share failed, which is the truth.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

	private final Activity activity;
	private SHARE_MEDIA platform;
	private UMShareListener listener;
	private String text;
	private String title;
	private String targetUrl;
	private UMImage media;
	private UMImage extra;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareAction withMedia(UMImage media) {
		this.media = media;
		return this;
	}

	public ShareAction withExtra(UMImage extra) {
		this.extra = extra;
		return this;
	}

	public void share() {
		if (listener == null) {
			return;
		}
		final UMShareListener l = listener;
		final SHARE_MEDIA p = platform;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				l.onError(p, new UnsupportedOperationException("sharing to " + p + " is not available here"));
			}
		});
	}
}
