package com.galvalia.c2v.common.constants;

/**
 * 带label和key的枚举接口
 */
public interface IKeyEnum {

	/**
	 * get label
	 * 
	 * @return
	 */
	String getLabel();

	/**
	 * get key
	 * 
	 * @return
	 */
	int getKey();

	/**
	 * get enum name
	 * 
	 * @return
	 */
	String getEnumName();
}
