/*
 * Holds enums that pair a label with a code, or for MESSAGE_MAPPING a name with a string resource
 * id, and translate in both directions by scanning their constants in declaration order.
 * getCommonEnumLabel and getCommonEnumCode do the same lookup generically: they pick a public
 * nested enum whose simple class name equals the requested name and compare through the IEnum
 * interface. The strings each getEnumName returns equal those simple class names, so one name
 * string selects the same enum in both places.
 */
package com.galvalia.c2v.common.constants;

import com.galvalia.c2v.authlib.constant.IEnum;
import com.galvalia.c2v.authlib.util.Utilities;
import com.galvalia.c2v.common.util.StringUtil;

import jp.co.canonits.c2v.CID18010JACA.R;

/**
 * 公用枚举类
 */
public final class CommonEnum {
	/**
	 * Lookups in either direction return the first match, so labels and codes must each stay
	 * unique among the constants.
	 */
	public enum PAGE_INFO implements IEnum {
        
        NFC_PAGE("Nfc Scan", "nfcPage"),
        NCODE_PAGE("Ncode", "ncodePage"),
        UID_PAGE("UID", "uidPage"),
        SETTING_PAGE("Setting", "settingPage"),
        BARCODE_PAGE("BarCode Scan", "barCodePage"),
        URL_ONE_PAGE("URL One", "urlOne"),
        URL_TWO_PAGE("URL Two", "urlTwo"),
        URL_THREE_PAGE("URL Three", "urlThree");
		/**
		 * label
		 */
		private String label;
		/**
		 * code
		 */
		private String code;
		/**
		 * 构造函数
		 * 
		 * @param label
		 * @param code
		 */
		private PAGE_INFO(String label, String code) {
			this.label = label;
			this.code = code;
		}

		/**
		 * 通过code得到label
		 * 
		 * @param code
		 * @return
		 */
		public static String getEnumLabel(String code) {
			// Returns the label of the first constant whose code matches, for example "uidPage"
			// gives "UID"; an unmatched code gives null.
			for (PAGE_INFO e : PAGE_INFO.values()) {
				if (Utilities.isEqual(e.getCode(), code)) {
					return e.label;
				}
			}
			return null;
		}

		/**
		 * 通过label得到code
		 * 
		 * @param label
		 * @return
		 */
		public static String getEnumCode(String label) {
			for (PAGE_INFO e : PAGE_INFO.values()) {
				if (Utilities.isEqual(e.getLabel(), label)) {
					return e.code;
				}
			}
			return null;
		}

		/**
		 * get label
		 * 
		 * @return
		 */
		@Override
		public String getLabel() {
			return label;
		}

		/**
		 * get code
		 * 
		 * @return
		 */
		@Override
		public String getCode() {
			return code;
		}

		/**
		 * toString gives the label, so string concatenation shows the label rather than the
		 * constant name.
		 */
		@Override
		public String toString() {
			return label;
		}

		public String toValueString() {
			return String.valueOf(code);
		}

		public String toLabelString() {
			return String.valueOf(label);
		}

		/**
		 * Same text as the enum's simple class name, which is what the generic lookups compare
		 * against.
		 */
		@Override
		public String getEnumName() {
			return "PAGE_INFO";
		}
	}

	/**
	 * Codes are "0" for SUCCESS and "1" for FAIL, so getEnumLabel("1") returns FAIL's label.
	 */
	public enum WEBSERVICE_RESULT implements IEnum {
		
		/**
		 * SUCCESS
		 */
		SUCCESS("处理成功", "0"),

		/**
		 * FAIL
		 */
		FAIL("处理失败","1");

		/**
		 * label
		 */
		private String label;
		/**
		 * code
		 */
		private String code;

		/**
		 * 构造函数
		 * 
		 * @param label
		 * @param code
		 */
		private WEBSERVICE_RESULT(String label, String code) {
			this.label = label;
			this.code = code;
		}

		/**
		 * 通过code得到label
		 * 
		 * @param code
		 * @return
		 */
		public static String getEnumLabel(String code) {
			for (WEBSERVICE_RESULT e : WEBSERVICE_RESULT.values()) {
				if (StringUtil.isEqual(e.getCode(), code)) {
					return e.label;
				}
			}
			return null;
		}

		/**
		 * 通过label得到code
		 * 
		 * @param label
		 * @return
		 */
		public static String getEnumCode(String label) {
			for (WEBSERVICE_RESULT e : WEBSERVICE_RESULT.values()) {
				if (StringUtil.isEqual(e.getLabel(), label)) {
					return e.code;
				}
			}
			return null;
		}

		/**
		 * get label
		 * 
		 * @return
		 */
		@Override
		public String getLabel() {
			return label;
		}

		/**
		 * get code
		 * 
		 * @return
		 */
		@Override
		public String getCode() {
			return code;
		}

		@Override
		public String toString() {
			return label;
		}

		public String toValueString() {
			return String.valueOf(code);
		}

		public String toLabelString() {
			return String.valueOf(label);
		}

		@Override
		public String getEnumName() {
			return "WEBSERVICE_RESULT";
		}
	}
	
	/**
	 * Walks the public member classes of CommonEnum, keeps the enum whose simple name equals name,
	 * and returns the label of its first constant whose code equals code. For example,
	 * ("WEBSERVICE_RESULT", "0") gives SUCCESS's label. An unknown name or code yields an empty
	 * string, unlike the per-enum getEnumLabel, which returns null.
	 */
	public static String getCommonEnumLabel(String name, String code) {
		for (Class<?> c : CommonEnum.class.getClasses()) {
			String cls = c.getName();
			// Nested class names use "$" as the separator. For example,
			// "com.galvalia.c2v.common.constants.CommonEnum$PAGE_INFO" becomes "PAGE_INFO", the same
			// value getEnumName returns.
			String clsName = cls.substring(cls.lastIndexOf(WSConstants.INNER_CLASS_SEPARATOR) + 1);
			// isEnum guards the getEnumConstants call, which returns null for a class that is not
			// an enum.
			if (c.isEnum() && StringUtil.isEqual(clsName, name)) {
				for (Object e : c.getEnumConstants()) {
					IEnum ie = (IEnum) e;
					if (StringUtil.isEqual(code, ie.getCode())) {
						return ie.getLabel();
					}
				}
			}
		}
		return "";
	}

	/**
	 * Mirror of getCommonEnumLabel: it matches on the label and returns the code, or an empty
	 * string when nothing matches.
	 */
	public static String getCommonEnumCode(String name, String label) {
		for (Class<?> c : CommonEnum.class.getClasses()) {
			String cls = c.getName();
			String clsName = cls.substring(cls.lastIndexOf(WSConstants.INNER_CLASS_SEPARATOR) + 1);
			if (c.isEnum() && StringUtil.isEqual(clsName, name)) {
				for (Object e : c.getEnumConstants()) {
					IEnum ie = (IEnum) e;
					if (StringUtil.isEqual(label, ie.getLabel())) {
						return ie.getCode();
					}
				}
			}
		}
		return "";
	}
	/**
	 * Pairs a message name with an Android string resource id, so the name can be turned into
	 * localized text through that id.
	 */
	public enum MESSAGE_MAPPING implements IKeyEnum {
		/**AUTH_TAG_ERROR**/
		AUTH_TAG_ERROR("AUTH_TAG_ERROR", R.string.AUTH_TAG_ERROR),
		/**AUTH_CUSTOMER_ERROR**/
		AUTH_CUSTOMER_ERROR("AUTH_CUSTOMER_ERROR", R.string.AUTH_CUSTOMER_ERROR),
		/**AUTH_EXCEPTION**/
		AUTH_EXCEPTION("AUTH_EXCEPTION", R.string.AUTH_EXCEPTION),
		/**SERVER_CONNECT_TIMEOUT**/
		SERVER_CONNECT_TIMEOUT("SERVER_CONNECT_TIMEOUT", R.string.SERVER_CONNECT_TIMEOUT),
		/**EXCEPTION**/
		EXCEPTION("EXCEPTION", R.string.EXCEPTION);
		/**
		 * label
		 */
		private String label;
		/**
		 * key
		 */
		private int key;

		/**
		 * 构造函数
		 * 
		 * @param label
		 * @param key
		 */
		private MESSAGE_MAPPING(String label, int key) {
			this.label = label;
			this.key = key;
		}

		/**
		 * 通过key得到label
		 * 
		 * @param key
		 * @return
		 */
		public static String getEnumLabel(int key) {
			// Compares ids by value, so getEnumLabel(R.string.AUTH_EXCEPTION) returns
			// "AUTH_EXCEPTION"; an id not in the table returns null.
			for (MESSAGE_MAPPING e : MESSAGE_MAPPING.values()) {
				if (e.getKey() == key) {
					return e.label;
				}
			}
			return null;
		}

		/**
		 * 通过label得到key
		 * 
		 * @param label
		 * @return
		 */
		public static int getEnumCode(String label) {
			// Returns the resource id for a name, for example "EXCEPTION" gives
			// R.string.EXCEPTION, or -1 when no name matches, which callers must check before any
			// resource lookup.
			for (MESSAGE_MAPPING e : MESSAGE_MAPPING.values()) {
				if (StringUtil.isEqual(e.getLabel(), label)) {
					return e.key;
				}
			}
			return -1;
		}

		/**
		 * get label
		 * 
		 * @return
		 */
		@Override
		public String getLabel() {
			return label;
		}

		/**
		 * get key
		 * 
		 * @return
		 */
		@Override
		public int getKey() {
			return key;
		}

		@Override
		public String toString() {
			return label;
		}

		/**
		 * Gives the resource id as decimal text, not the message it refers to.
		 */
		public String toValueString() {
			return String.valueOf(key);
		}

		public String toLabelString() {
			return String.valueOf(label);
		}

		@Override
		public String getEnumName() {
			return "MESSAGE_MAPPING";
		}
	}
	
	/**
	 * 构造函数
	 */
	private CommonEnum() {
	}

}
