/*
 * Stand-in for Umeng share's platform list (not the real library): the five the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, QZONE, SINA, QQ
}
