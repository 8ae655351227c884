/*
 * Holds the fixed values that the web-service and scan code read. These are the scheme, host, port
 * and namespace; service paths and action names; status codes in string and int forms; and landing
 * URLs for NFC, QR-code and plain links, each with a _FALSE counterpart. There are no methods;
 * every value is a static field. GPSAC_WEB_SERVICE_NAMESPACE, LOGTEXT, WS_PASSWORD,
 * CITS_INSTALLATION and writeLog are not final, so any class can reassign them at runtime, and
 * readers see the latest value. The final String fields with literal values are compile-time
 * constants, which Java inlines into the classes that use them, so a change to one needs those
 * classes recompiled.
 */
package com.galvalia.c2v.common.constants;

/**
 * 公用WebService元素定义类
 */
public class WSConstants {
	public static final int BAIDU_SCAN_SPAN = 10000;
	public final static String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
	/**
	 * The same text appears in the package of the imported R class and inside CITS_INSTALLATION.
	 */
	public static final String CUSTOMER_CODE = "CID18010JACA";
	public static final String CUSTOMER_CODE_COMM = "common";
	/**
	 * URL_ONE_NFC
	 */
	public static final String URL_ONE_NFC = "http:www.163.com";

	/**
	 * URL_TWO_NFC
	 */
	public static final String URL_TWO_NFC = "http:www.163.com";

	/**
	 * URL_THREE_NFC
	 */
	public static final String URL_THREE_NFC = "http:www.163.com";
	
	/**
	 * URL_ONE_NFC__FALSE
	 */
	public static final String URL_ONE_NFC__FALSE = "http:www.360.com";

	/**
	 * URL_TWO_NFC_FALSE
	 */
	public static final String URL_TWO_NFC_FALSE = "http:www.360.com";

	/**
	 * URL_THREE_NFC_FALSE
	 */
	public static final String URL_THREE_NFC_FALSE = "http:www.360.com";
	/**
	 * Holds the host name only, with no scheme or port; WEBSERVICE_TYPE and
	 * GPSAC_WEB_SERVICE_HTTPS_PORT hold those separately.
	 */
	public static final String GPSAC_WEB_SERVICE_HOST_PREFIXTMP = "ws.service-host.example";
	public static final String GPSAC_WEB_SERVICE_HTTPS_PORT = "443";
	public static String GPSAC_WEB_SERVICE_NAMESPACE = "http://webservice.smartphone.common.c2v.galvalia.com/";
	/**
	 * The same "$" that CommonEnum writes literally when it cuts nested class names down to their
	 * simple names.
	 */
	public static final String INNER_CLASS_SEPARATOR = "$";
	public static String LOGTEXT = "";
	public final static int TIME_OUT = 10000;
	/**
	 * Includes the "://" after the scheme; the port above, 443, is the standard HTTPS port.
	 */
	public static final String WEBSERVICE_TYPE = "https://";
	/**
	 * The service paths here and below all start with the WS_ROOT_NAME segment and end in "/", so
	 * an action name such as WEB_SERVICE_BASE_AUTH can follow them directly.
	 */
	public static final String WEB_SERVICE_AUTH = "/C2V_WS/TagAuthOpenWebService/";
	/**
	 * 处理动作(Action)：WEB_SERVICE_BASE_AUTH
	 */
	public static final String WEB_SERVICE_BASE_AUTH = "baseTagOpen";
	/**
	 * WEB_SERVICE_AUTH_RESULT
	 */
	public static final String WEB_SERVICE_AUTH_RESULT = "insertNCodeAuthOpenResult";
	/**
	 * WEB_SERVICE_COMMON
	 */
	public static final String WEB_SERVICE_COMMON = "/C2V_WS/CommOpenWebService/";
	/**
	 * WEB_SERVICE_COMMONSERVICE_LASTVERSION
	 */
	public static final String WEB_SERVICE_COMMONSERVICE_LASTVERSION = "findLastVersion";
	/**
	 * WEB_SERVICE_ERROR_CODE_EXCEPTION
	 */
	public static final String WEB_SERVICE_ERROR_CODE_EXCEPTION = "-1001";
	/**
	 * 状态代码(ErrCode)：WEB_SERVICE_ERROR_CODE_NOMER
	 */
	public static final String WEB_SERVICE_ERROR_CODE_NOMER = "0";
	/**
	 * 状态代码(ErrCode)：WEB_SERVICE_ERROR_NEW_UPDATE
	 */
	public static final String WEB_SERVICE_ERROR_NEW_UPDATE = "-1004";
	/**
	 * 状态代码(ErrCode)：WEB_SERVICE_ERROR_PASSWORD
	 */
	public static final String WEB_SERVICE_ERROR_PASSWORD = "-1005";
	/**
	 * 状态代码(ErrCode)：WEB_SERVICE_ERROR_TIME_OUT
	 */
	public static final String WEB_SERVICE_ERROR_TIME_OUT = "-1000";
	/**
	 * 状态代码(ErrCode)：WEB_SERVICE_ERROR_TIMEOUT
	 */
	public static final String WEB_SERVICE_ERROR_TIMEOUT = "-1003";
	/**
	 * The int form of WEB_SERVICE_ERROR_CODE_EXCEPTION ("-1001"); likewise
	 * WEB_SERVICE_ERROR_TIME_OUT_INT matches "-1000", which differs from WEB_SERVICE_ERROR_TIMEOUT
	 * ("-1003") despite the similar name.
	 */
	public static final int WEB_SERVICE_ERROR_CODE_EXCEPTION_INT = -1001;
	/**
	 * 状态代码(ErrCodeInt)：WEB_SERVICE_ERROR_TIME_OUT_INT
	 */
	public static final int WEB_SERVICE_ERROR_TIME_OUT_INT = -1000;
	/**
	 * -1 stays apart from the -1000 to -1005 status codes above, so the two sets of codes cannot
	 * collide.
	 */
	public static final int WEB_SERVICE_EXCEPTION = -1;
	public static final int WEB_SERVICE_FAIL = 1;
	/**
	 * 请求方式(Method)：WEB_SERVICE_MTHOD_FEEDBACK
	 */
	public static final String WEB_SERVICE_MTHOD_FEEDBACK = "feedBack";
	/**
	 * 请求方式(Method)：WEB_SERVICE_MTHOD_VISITE
	 */
	public static final String WEB_SERVICE_MTHOD_VISITE = "pageVisit";
	/**
	 * WEB_SERVICE_NCODESERVICE
	 */
	public static final String WEB_SERVICE_NCODESERVICE = "authNCodeOpen";
	public static final String WEB_SERVICE_PRODUCTCODESERVICE = "getProductName";
	/**
	 * Same value as WEB_SERVICE_ERROR_CODE_NOMER, in int form.
	 */
	public static final int WEB_SERVICE_SUCCESS = 0;
	/**
	 * WEB_SERVICE_TAG_AUTH_RESULT
	 */
	public static final String WEB_SERVICE_TAG_AUTH_RESULT = "insertTagAuthOpenResult";
	public static final String WEB_SERVICE_TRACE = "/C2V_WS/TraceabilityWebService/";
	public static final String WEB_SERVICE_TRACE_GET = "get";
	/**
	 * WS_PASSWORD
	 */
	public static String WS_PASSWORD = "YOUR_WS_PASSWORD";
	/**
	 * WS_ROOT_NAME
	 */
	public static final String WS_ROOT_NAME = "C2V_WS";
	/**
	 * Begins and ends with "/" and spells out the customer code literally rather than using
	 * CUSTOMER_CODE, so it does not follow a change to that constant.
	 */
	public static String CITS_INSTALLATION = "/cits/CID18010JACA/";
	/**
	 * writeLog
	 */
	public static boolean writeLog = true;

	/**
	 * QRCODE_ONE_URL
	 */
	public static final String URL_ONE_QRCODE = "http:www.baidu.com";
	/**
	 * QRCODE_TWO_URL
	 */
	public static final String URL_TWO_QRCODE = "http:www.baidu.com";
	/**
	 * QRCODE_THREE_URL
	 */
	public static final String URL_THREE_QRCODE = "http:www.baidu.com";
	/**
	 * URL_ONE_QRCODE_FALSE
	 */
	public static final String URL_ONE_QRCODE_FALSE= "http:www.360.com";
	/**
	 * URL_TWO_QRCODE_FALSE
	 */
	public static final String URL_TWO_QRCODE_FALSE= "http:www.360.com";
	/**
	 * URL_THREE_QRCODE_FALSE
	 */
	public static final String URL_THREE_QRCODE_FALSE = "http:www.360.com";
	/**
	 * URL_ONE
	 */
	public static final String URL_ONE = "http:www.baidu.com";
	/**
	 * URL_TWO
	 */
	public static final String URL_TWO = "http:www.baidu.com";
	/**
	 * URL_THREE
	 */
	public static final String URL_THREE = "http:www.baidu.com";
	/**
	 * QRCODE主URL
	 */
	public static final String QRCODE_MAIN_URL = "https://www.product-check.example/authentic/?";

	/**
	 * UID主URL
	 */
	public static final String UID_URL = "https://ws.service-host.example/admin/staticresource/checksninit?language=";
}
