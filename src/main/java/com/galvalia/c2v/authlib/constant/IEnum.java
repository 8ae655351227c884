package com.galvalia.c2v.authlib.constant;

/**
 * 带label和code的枚举接口
 */
public interface IEnum {

	/**
	 * get label
	 * 
	 * @return
	 */
	String getLabel();

	/**
	 * get code
	 * 
	 * @return
	 */
	String getCode();

	/**
	 * get enum name
	 * 
	 * @return
	 */
	String getEnumName();
}
