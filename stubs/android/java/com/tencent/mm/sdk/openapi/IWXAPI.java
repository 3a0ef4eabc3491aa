/*
 * Stand-in for the WeChat SDK's API (an outside service; not the real library).
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean isWXAppInstalled();
}
