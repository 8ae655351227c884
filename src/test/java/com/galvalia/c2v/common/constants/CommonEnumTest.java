package com.galvalia.c2v.common.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import jp.co.canonits.c2v.CID18010JACA.R;

public class CommonEnumTest {

    @Test
    public void lookUpsFindTheirPairAndMissSafely() {
        assertEquals("BarCode Scan", CommonEnum.PAGE_INFO.getEnumLabel("barCodePage"));
        assertEquals("urlTwo", CommonEnum.PAGE_INFO.getEnumCode("URL Two"));
        assertNull(CommonEnum.PAGE_INFO.getEnumLabel(null));
        assertEquals("0", CommonEnum.WEBSERVICE_RESULT.getEnumCode(CommonEnum.WEBSERVICE_RESULT.getEnumLabel("0")));
        assertNull(CommonEnum.WEBSERVICE_RESULT.getEnumCode("x"));

        assertEquals("URL Three", CommonEnum.getCommonEnumLabel("PAGE_INFO", "urlThree"));
        assertEquals("1", CommonEnum.getCommonEnumCode("WEBSERVICE_RESULT", CommonEnum.WEBSERVICE_RESULT.FAIL.getLabel()));
        assertEquals("", CommonEnum.getCommonEnumLabel("NO_SUCH_ENUM", "urlThree"));
        assertEquals("", CommonEnum.getCommonEnumCode("PAGE_INFO", "no such label"));

        assertEquals(R.string.EXCEPTION, CommonEnum.MESSAGE_MAPPING.getEnumCode("EXCEPTION"));
        assertEquals("AUTH_TAG_ERROR", CommonEnum.MESSAGE_MAPPING.getEnumLabel(R.string.AUTH_TAG_ERROR));
        assertEquals(-1, CommonEnum.MESSAGE_MAPPING.getEnumCode("NOT_MAPPED"));
        assertNull(CommonEnum.MESSAGE_MAPPING.getEnumLabel(-1));
    }
}
