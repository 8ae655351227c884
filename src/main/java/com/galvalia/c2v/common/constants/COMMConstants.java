package com.galvalia.c2v.common.constants;

/**
 * 公用常量定义类
 */
public final class COMMConstants {

	/**
	 * the screen that scans a code
	 */
	public static final String TARGETACTIVITY_URL_NCODE = "com.galvalia.c2v.common.activity.NCodeActivity";

	private COMMConstants() {
	}
}
