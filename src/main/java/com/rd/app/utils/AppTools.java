package com.rd.app.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.rd.app.custom.MyApplication;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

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

	/** 非空 */
	public static boolean checkStringNoNull(String s) {
		return s != null && s.length() > 0;
	}

	/** 金额, two decimals; an empty or unreadable text shows 0.00 */
	public static String doubleFormat(String money) {
		try {
			return doubleFormat(Double.parseDouble(money));
		} catch (RuntimeException e) {
			return doubleFormat(0d);
		}
	}

	public static String doubleFormat(double money) {
		return new DecimalFormat("0.00").format(money);
	}

	/** Plain decimal text, never in scientific notation */
	public static String scienceTurnNum(double d) {
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	/** 时间: millis in the given pattern, e.g. "yyyy-MM-dd" */
	public static String timestampTotime(long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	/**
	 * 预期收益 of money at apr % a year over timeLimit months, or days when isDay. style is the
	 * repayment: 1 等额本息 (equal monthly instalments), 2 一次性还款, 3 每月还息到期还本,
	 * 8 一次性还本付息; all but 1 pay simple interest.
	 */
	public static String calculate(String apr, String timeLimit, String money, int style, boolean isDay) {
		double rate, term, amount;
		try {
			rate = Double.parseDouble(apr) / 100;
			term = Double.parseDouble(timeLimit);
			amount = Double.parseDouble(money);
		} catch (RuntimeException e) {
			return doubleFormat(0d);
		}
		double interest;
		if (isDay) {
			interest = amount * rate * term / 365;
		} else if (style == 1 && rate > 0) {
			double r = rate / 12;
			double pow = Math.pow(1 + r, term);
			interest = amount * r * pow / (pow - 1) * term - amount;
		} else {
			interest = amount * rate * term / 12;
		}
		return doubleFormat(interest);
	}

	/** 复制到剪贴板 */
	public static void copy(String text, Context context) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/** The id of the resource of that name in an R class, e.g. R.drawable.class; 0 when none */
	public static int getResId(String name, Class<?> rClass) {
		try {
			return rClass.getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}
}
