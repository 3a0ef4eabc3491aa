package com.rd.app.utils;

import java.text.DecimalFormat;

/**
 * 数字显示
 */
public class MathUtils {

	/** Amounts and rates with two decimals */
	public static String getNumberString(double d) {
		return new DecimalFormat("0.00").format(d);
	}
}
