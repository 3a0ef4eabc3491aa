/*
 * Stand-in for the Weibo SDK's factory (an outside service; not the real library): the API it
 * gives reports that Weibo is not installed, so nothing is ever sent to it.
 */
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public class WeiboShareSDK {

	private WeiboShareSDK() {
	}

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean isWeiboAppInstalled() {
				return false;
			}
		};
	}
}
