/*
 * Wraps a BigDecimal built from a decimal string, so "0.1" stays exact. add and mul replace the
 * wrapped value in place, while the static twoValue methods leave both operands alone and build
 * the result back from its plain string. isMax compares by value, so 1.0 and 1.00 count as equal,
 * and every getter prints without exponent notation.
 */
package com.google.framework.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 金额计算:值以十进制字符串给出,不经 float 运算。add 和 mul 改变自身的值;twoValue* 返回新的值。
 */
public class MyBigDecimal {
	private BigDecimal value = null;

	public MyBigDecimal(String value) {
		// Text that is not a decimal number throws NumberFormatException.
		this.value = new BigDecimal(value);
	}

	/** 加上 other */
	public void add(MyBigDecimal other) {
		value = value.add(other.value);
	}

	/** 乘以 other */
	public void mul(MyBigDecimal other) {
		value = value.multiply(other.value);
	}

	public static MyBigDecimal twoValueAdd(MyBigDecimal a, MyBigDecimal b) {
		// The plain string keeps the scale, so 1.50 plus 2 gives 3.50.
		return new MyBigDecimal(a.value.add(b.value).toPlainString());
	}

	/** a - b */
	public static MyBigDecimal twoValueSub(MyBigDecimal a, MyBigDecimal b) {
		return new MyBigDecimal(a.value.subtract(b.value).toPlainString());
	}

	public static MyBigDecimal twoValueMul(MyBigDecimal a, MyBigDecimal b) {
		return new MyBigDecimal(a.value.multiply(b.value).toPlainString());
	}

	/** a / b;除不尽时保留34位有效数字(如 1/3) */
	public static MyBigDecimal twoValueDiv(MyBigDecimal a, MyBigDecimal b) {
		// A zero divisor throws ArithmeticException.
		return new MyBigDecimal(a.value.divide(b.value, MathContext.DECIMAL128).toPlainString());
	}

	/** a 是否严格大于 b */
	public static boolean isMax(MyBigDecimal a, MyBigDecimal b) {
		return a.value.compareTo(b.value) > 0;
	}

	/** 完整的值 */
	public String getBigDecimalString() {
		return value.toPlainString();
	}

	/** 四舍五入到 scale 位小数 */
	public String getBigDecimalString(int scale) {
		// HALF_UP at scale 2 turns 2.345 into 2.35 and 2.344 into 2.34.
		return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}

	/** 显示用:两位小数,如 80.00 */
	public String getDisplayString() {
		return getBigDecimalString(2);
	}
}
