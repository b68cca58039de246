/*
 * Formats and computes conversion figures as doubles, shown with two decimals.
 */
package com.solnevik.exchangerate.tools;

import java.text.DecimalFormat;

/**
 * 汇率计算工具
 */
public class CalculationUtil {

	/**
	 * 保留两位小数，例如 6.5 得 "6.50"
	 */
	public static String get2BitString(double value) {
		return new DecimalFormat("#0.00").format(value);
	}

	/**
	 * 金额乘以系数，保留两位小数
	 */
	public static String getExchangeRateResult(int amount, double coefficient) {
		// Example: 50 × 0.5322 = 26.61, returned as "26.61".
		return get2BitString(amount * coefficient);
	}

	/**
	 * dividend / divisor
	 */
	public static double getExchangeRate(double divisor, double dividend) {
		// A zero divisor gives Infinity or NaN rather than an exception.
		return dividend / divisor;
	}
}
