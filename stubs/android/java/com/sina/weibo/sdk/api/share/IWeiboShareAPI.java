/*
 * Stand-in for the Weibo SDK's share API (an outside service; not the real library).
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {

	boolean isWeiboAppInstalled();
}
