/*
 * Drives the real scanning screen through StartApp.check against whichever web service c2v.ws.url
 * or the default host names, so each result depends on what that service holds for the code.
 */
package com.galvalia.c2v.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvalia.c2v.common.dto.NCodeAuthResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jp.co.canonits.c2v.CID18010JACA.R;

@RunWith(RobolectricTestRunner.class)
public class NCodeActivityTest {

    @Test
    public void issuedCodeOpensTheProofScreen() throws Exception {
        // The code part after the "?" is expected back as genuineCode, and the typed code, serial
        // number and customer code come back as NCodeActivity set them.
        String code = "https://www.product-check.example/authentic/?A0002";
        Intent next = shadowOf(StartApp.check(code, "SN-TYPED")).getNextStartedActivity();

        assertEquals(NCodeProofActivity.class.getName(), next.getComponent().getClassName());
        NCodeAuthResult dto = (NCodeAuthResult) next.getSerializableExtra("ncodeAuth");
        assertEquals("0", dto.getAuthResult());
        assertEquals("A0002", dto.getGenuineCode());
        assertEquals("Navy", dto.getExtension1());
        assertEquals(code, dto.getQrCode());
        assertEquals("SN-TYPED", dto.getSnNoInput());
        assertEquals("CID18010JACA", dto.getCustomerCode());
    }

    @Test
    public void unknownCodeOpensTheNotGenuineScreen() throws Exception {
        // The service is expected to give authResult "1" for this code, which NCodeActivity sends
        // to the not-genuine screen.
        Intent next = shadowOf(StartApp.check("https://www.product-check.example/authentic/?NONE", "")).getNextStartedActivity();

        assertEquals(NCodeFakeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", ((NCodeAuthResult) next.getSerializableExtra("ncodeAuth")).getAuthResult());
    }

    @Test
    public void emptyCodeShowsTheServiceError() throws Exception {
        // An empty code is expected to draw an errMsg that CommonEnum.MESSAGE_MAPPING maps to
        // AUTH_TAG_ERROR, so a toast shows and no screen starts.
        NCodeActivity activity = StartApp.check("", "");

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.AUTH_TAG_ERROR), ShadowToast.getTextOfLatestToast());
    }
}
