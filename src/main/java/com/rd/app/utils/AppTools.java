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
}
