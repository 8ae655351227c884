/*
 * Launches the not-genuine screen with a hand-built DTO and checks its texts, the result it
 * reports to the web service and its links. Tests that check the report call StartApp.captureCalls
 * first, which points c2v.ws.url at a local server that records each request and answers 500.
 */
package com.galvalia.c2v.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galvalia.c2v.common.dto.NCodeAuthResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import jp.co.canonits.c2v.CID18010JACA.R;

@RunWith(RobolectricTestRunner.class)
public class NCodeFakeActivityTest {

    private static final String WS_URL = System.getProperty("c2v.ws.url");

    @After
    public void restoreService() {
        // captureCalls changes a process-wide property, so each test puts back the value read at
        // class load.
        System.setProperty("c2v.ws.url", WS_URL);
    }

    private static NCodeFakeActivity launch(String qrCode) throws Exception {
        NCodeAuthResult dto = new NCodeAuthResult();
        dto.setQrCode(qrCode);
        // The "#n#" marker is expected as a line break, and flag "0" makes the serial line use the
        // typed number.
        dto.setNgMsg("Not registered#n#Beware");
        dto.setSnNoCheckFlg("0");
        dto.setSnNoInput("SN-TYPED");
        return StartApp.launch(NCodeFakeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NCodeFakeActivity.class).putExtra("ncodeAuth", dto));
    }

    @Test
    public void knownPrefixKeepsTheCodeAndReportsIt() throws Exception {
        BlockingQueue<String> calls = StartApp.captureCalls();
        NCodeFakeActivity activity = launch("https://www.vendor.example/authentic/?XYZ-1");

        assertEquals("Not registered\nBeware", ((TextView) activity.findViewById(R.id.ncodeproofText)).getText().toString());
        assertEquals("Serial number: SN-TYPED", ((TextView) activity.findViewById(R.id.ncodeSnNoGamen)).getText().toString());
        // The report runs on a background thread, so the test waits up to ten seconds for the
        // local server to receive it.
        String call = calls.poll(10, TimeUnit.SECONDS);
        // For a code under the known prefix, only the part after the "?" is sent as twoDBarCode.
        assertTrue(call, call.startsWith("/C2V_WS/TagAuthOpenWebService/") && call.contains(":insertNCodeAuthOpenResult ")
                && call.contains("<twoDBarCode>XYZ-1</twoDBarCode>") && call.contains("<customerCode>CID18010JACA</customerCode>")
                && call.contains("<serialNoInput>SN-TYPED</serialNoInput>"));
    }

    @Test
    public void otherPrefixIsNotVerifiedAndTheCodeIsCapped() throws Exception {
        BlockingQueue<String> calls = StartApp.captureCalls();
        // The prefix here is 29 characters, so the first 64 characters keep 35 of the 50 digits.
        String code = "https://other.example/a/b/c/?" + "0123456789".repeat(5);
        NCodeFakeActivity activity = launch(code);

        // A code outside the known prefix shows msg_qrcode_noverfiy in place of ngMsg.
        assertEquals(activity.getString(R.string.msg_qrcode_noverfiy),
                ((TextView) activity.findViewById(R.id.ncodeproofText)).getText().toString());
        // Expected report: the code cut to 64 characters, with each "/" turned into "\".
        String sent = code.substring(0, 64).replace("/", "\\");
        assertTrue(calls.poll(10, TimeUnit.SECONDS).contains("<twoDBarCode>" + sent + "</twoDBarCode>"));
    }

    @Test
    public void linksOpenTheirPage() throws Exception {
        NCodeFakeActivity activity = launch("XYZ-2");
        for (int id : new int[] { R.id.url1, R.id.url2, R.id.url3 }) {
            activity.findViewById(id).performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http:www.360.com", view.getDataString());
        }
        assertEquals(R.anim.in_from_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
