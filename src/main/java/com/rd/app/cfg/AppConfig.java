package com.rd.app.cfg;

/**
 * 服务器地址. The setting yangjs.url (a system property) points it at the server, by default
 * one on this machine.
 */
public class AppConfig {
	/**站点根, ends in "/"*/
	public static final String URL = System.getProperty("yangjs.url", "http://localhost:8089/");
	/**头像上传*/
	public static final String URL_UPLOAD = URL + "upload/avatar.html";
}
