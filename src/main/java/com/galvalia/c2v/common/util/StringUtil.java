package com.galvalia.c2v.common.util;

/**
 * 字符串工具类
 */
public final class StringUtil {

	/**
	 * Compares two strings; two nulls are equal.
	 * 
	 * @param str1
	 * @param str2
	 * @return
	 */
	public static boolean isEqual(String str1, String str2) {
		return str1 == null ? str2 == null : str1.equals(str2);
	}

	/**
	 * true when the string is neither null nor empty.
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}

	private StringUtil() {
	}
}
