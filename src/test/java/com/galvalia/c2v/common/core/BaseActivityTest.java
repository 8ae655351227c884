package com.galvalia.c2v.common.core;

import static org.junit.Assert.assertEquals;

import com.galvalia.c2v.common.activity.NCodeActivity;
import com.galvalia.c2v.common.constants.WSConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void unreachableServiceGivesAnErrorInsteadOfThrowing() throws Exception {
        String wsUrl = System.getProperty("c2v.ws.url");
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        System.setProperty("c2v.ws.url", "http://127.0.0.1:" + socket.getLocalPort());
        try {
            Map<String, Object> result = Robolectric.buildActivity(NCodeActivity.class).setup().get()
                    .getWebServiceData(WSConstants.WEB_SERVICE_AUTH, WSConstants.WEB_SERVICE_NCODESERVICE,
                            new HashMap<String, Object>());
            assertEquals(WSConstants.WEB_SERVICE_ERROR_CODE_EXCEPTION, result.get("errCode"));
            assertEquals("EXCEPTION", result.get("errMsg"));
        } finally {
            System.setProperty("c2v.ws.url", wsUrl);
        }
    }
}
