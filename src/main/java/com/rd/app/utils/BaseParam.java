package com.rd.app.utils;

/**
 * 常量
 */
public class BaseParam {
	/**首页 fragment 的标签*/
	public static final String FRAGMENT_NAME = "home";
}
