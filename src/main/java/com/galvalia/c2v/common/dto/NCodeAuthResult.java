/*
 * Carries one authentication answer from the scanning screen to a result screen as a Serializable
 * intent extra. NCodeActivity fills it from the service answer with Gson, which writes the fields
 * directly. It then sets the code, serial number, device id and customer code from its own
 * request. Fields with only a getter are therefore set only from the answer, while the setters are
 * what NCodeActivity and the tests use to set values by hand.
 */
package com.galvalia.c2v.common.dto;

import java.io.Serializable;

/**
 * NCODE认证结果DTO: the answer of authNCodeOpen, with what the scanning screen adds.
 */
public class NCodeAuthResult implements Serializable {

	/**
	 * A fixed id, so Java serialization does not derive one from the class shape, and a field
	 * change alone does not make the id differ.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Holds the full typed code text; the result screen tests expect the reported twoDBarCode to
	 * be derived from it rather than sent whole.
	 */
	private String qrCode;
	private String customerCode;
	/**
	 * Holds the deviceId request value, the device's ANDROID_ID, not an answer field.
	 */
	private String imeiCode;
	private String genuineCode;
	/**
	 * Exactly "0" sends NCodeActivity to the proof screen; anything else, null included, sends it
	 * to NCodeFakeActivity.
	 */
	private String authResult;
	private String authTime;
	private String deviceType;
	private String ngMailFlag;
	private String overMaxTimesMailFlag;
	private String multiPhoneMailFlag;
	private String longitude;
	private String latitude;
	private String itemCode;
	/**
	 * Per the proof screen tests, "1" shows snNo on the serial line, while "0" shows snNoInput, or
	 * "not given" when that is empty.
	 */
	private String snNoCheckFlg;
	private String snNo;
	/**
	 * Set from the typed serial number after parsing, so the answer cannot supply it.
	 */
	private String snNoInput;
	private String authType;
	private String reasonType;
	/**
	 * Each extensionN pairs with extensionNameN; the proof screen tests expect a "name: value"
	 * line, with an empty value shown as nothing after the colon.
	 */
	private String extension1;
	private String extension2;
	private String extension3;
	private String extension4;
	private String extension5;
	private String extension6;
	private String extension7;
	private String extension8;
	private String extension9;
	private String extension10;
	private String extensionName1;
	private String extensionName2;
	private String extensionName3;
	private String extensionName4;
	private String extensionName5;
	private String extensionName6;
	private String extensionName7;
	private String extensionName8;
	private String extensionName9;
	private String extensionName10;
	/**
	 * The four messages hold "#n#" markers, which the result screen tests expect to be turned into
	 * line breaks.
	 */
	private String proofMsg;
	private String historyMsg;
	private String maxtimesMsg;
	private String ngMsg;

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getImeiCode() {
		return imeiCode;
	}

	public void setImeiCode(String imeiCode) {
		this.imeiCode = imeiCode;
	}

	/**
	 * From here, fields without a setter are filled only by Gson from the answer.
	 */
	public String getGenuineCode() {
		return genuineCode;
	}

	public String getAuthResult() {
		return authResult;
	}

	public String getAuthTime() {
		return authTime;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getNgMailFlag() {
		return ngMailFlag;
	}

	public String getOverMaxTimesMailFlag() {
		return overMaxTimesMailFlag;
	}

	public String getMultiPhoneMailFlag() {
		return multiPhoneMailFlag;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getItemCode() {
		return itemCode;
	}

	public String getSnNoCheckFlg() {
		return snNoCheckFlg;
	}

	public void setSnNoCheckFlg(String snNoCheckFlg) {
		this.snNoCheckFlg = snNoCheckFlg;
	}

	public String getSnNo() {
		return snNo;
	}

	public void setSnNo(String snNo) {
		this.snNo = snNo;
	}

	public String getSnNoInput() {
		return snNoInput;
	}

	public void setSnNoInput(String snNoInput) {
		this.snNoInput = snNoInput;
	}

	public String getAuthType() {
		return authType;
	}

	public String getReasonType() {
		return reasonType;
	}

	public String getExtension1() {
		return extension1;
	}

	/**
	 * Among the extension fields, only extension1, extensionName1 and extensionName10 have
	 * setters.
	 */
	public void setExtension1(String extension1) {
		this.extension1 = extension1;
	}

	public String getExtension2() {
		return extension2;
	}

	public String getExtension3() {
		return extension3;
	}

	public String getExtension4() {
		return extension4;
	}

	public String getExtension5() {
		return extension5;
	}

	public String getExtension6() {
		return extension6;
	}

	public String getExtension7() {
		return extension7;
	}

	public String getExtension8() {
		return extension8;
	}

	public String getExtension9() {
		return extension9;
	}

	public String getExtension10() {
		return extension10;
	}

	public String getExtensionName1() {
		return extensionName1;
	}

	public void setExtensionName1(String extensionName1) {
		this.extensionName1 = extensionName1;
	}

	public String getExtensionName2() {
		return extensionName2;
	}

	public String getExtensionName3() {
		return extensionName3;
	}

	public String getExtensionName4() {
		return extensionName4;
	}

	public String getExtensionName5() {
		return extensionName5;
	}

	public String getExtensionName6() {
		return extensionName6;
	}

	public String getExtensionName7() {
		return extensionName7;
	}

	public String getExtensionName8() {
		return extensionName8;
	}

	public String getExtensionName9() {
		return extensionName9;
	}

	public String getExtensionName10() {
		return extensionName10;
	}

	public void setExtensionName10(String extensionName10) {
		this.extensionName10 = extensionName10;
	}

	public String getProofMsg() {
		return proofMsg;
	}

	public void setProofMsg(String proofMsg) {
		this.proofMsg = proofMsg;
	}

	public String getHistoryMsg() {
		return historyMsg;
	}

	public void setHistoryMsg(String historyMsg) {
		this.historyMsg = historyMsg;
	}

	public String getMaxtimesMsg() {
		return maxtimesMsg;
	}

	public void setMaxtimesMsg(String maxtimesMsg) {
		this.maxtimesMsg = maxtimesMsg;
	}

	public String getNgMsg() {
		return ngMsg;
	}

	public void setNgMsg(String ngMsg) {
		this.ngMsg = ngMsg;
	}
}
