package com.rd.app.utils;

import android.widget.Toast;

import com.rd.app.custom.MyApplication;

/**
 * 工具
 */
public class AppTools {

	public static void toast(String msg) {
		Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}

	/** 手机号: 11 digits starting with 1 */
	public static boolean checkMobile(String mobile) {
		return mobile != null && mobile.matches("1\\d{10}");
	}

	/** 登录密码由8-16位字符组成，且至少包含一个字母和一个数字 */
	public static boolean checkPwd(String pwd) {
		return pwd != null && pwd.matches("(?=.*[A-Za-z])(?=.*\\d).{8,16}");
	}
}
