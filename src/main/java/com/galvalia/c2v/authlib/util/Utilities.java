package com.galvalia.c2v.authlib.util;

/**
 * 共通工具类
 */
public final class Utilities {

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

	private Utilities() {
	}
}
