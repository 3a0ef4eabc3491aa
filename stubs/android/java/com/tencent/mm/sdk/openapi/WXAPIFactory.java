/*
 * Stand-in for the WeChat SDK's factory (an outside service; not the real library): the API it
 * gives reports that WeChat is not installed, so nothing is ever sent to it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean isWXAppInstalled() {
				return false;
			}
		};
	}
}
