/*
 * Checks the proof screen from hand-built DTOs: the text it shows, the serial line for each flag
 * value, the result it reports, the scan-again button and its links. One test runs two real checks
 * through StartApp.check to see the report reach the service. Tests that inspect a request use
 * StartApp.captureCalls, which redirects c2v.ws.url to a local recording server, and the After
 * method sets the property back.
 */
package com.galvalia.c2v.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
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
public class NCodeProofActivityTest {

    private static final String WS_URL = System.getProperty("c2v.ws.url");

    @After
    public void restoreService() {
        System.setProperty("c2v.ws.url", WS_URL);
    }

    private static Intent intentWith(NCodeAuthResult dto) {
        return new Intent(RuntimeEnvironment.getApplication(), NCodeProofActivity.class).putExtra("ncodeAuth", dto);
    }

    /**
     * Builds a DTO under the known code prefix with only the serial fields that decide the serial
     * line.
     */
    private static NCodeAuthResult result(String snNoCheckFlg, String snNo, String snNoInput) {
        NCodeAuthResult dto = new NCodeAuthResult();
        dto.setQrCode("https://www.product-check.example/authentic/?TEST-PROOF");
        dto.setSnNoCheckFlg(snNoCheckFlg);
        dto.setSnNo(snNo);
        dto.setSnNoInput(snNoInput);
        return dto;
    }

    private static String text(NCodeProofActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheResult() throws Exception {
        NCodeAuthResult dto = result("0", "SN-P", "SN-TYPED");
        // Each "#n#" marker is expected to become a line break in the shown text.
        dto.setProofMsg("Genuine#n#Item X");
        dto.setHistoryMsg("Checked 1 time#n#Last check: today");
        dto.setMaxtimesMsg("Too many#n#checks");
        dto.setExtensionName1("Colour");
        dto.setExtension1("Navy");
        dto.setExtensionName10("Lot");
        NCodeProofActivity activity = StartApp.launch(NCodeProofActivity.class, intentWith(dto));

        assertEquals("Genuine\nItem X", text(activity, R.id.proofText));
        assertEquals("Checked 1 time\nLast check: today", text(activity, R.id.lastHistoryTimeTxt));
        assertEquals("Too many\nchecks", text(activity, R.id.maxAuthTxt));
        assertEquals("Colour: Navy", text(activity, R.id.extensionName1));
        // A name whose value is null still shows with the colon and nothing after it, while a pair
        // with neither set shows an empty line.
        assertEquals("Lot: ", text(activity, R.id.extensionName10));
        assertEquals("", text(activity, R.id.extensionName2));
        // Flag "0" picks the typed serial number over snNo.
        assertEquals("Serial number: SN-TYPED", text(activity, R.id.snnoGamen));
        Spanned link = (Spanned) ((TextView) activity.findViewById(R.id.url3)).getText();
        assertEquals("About the maker", link.toString());
        // The third link is expected to carry exactly one underline span over its text.
        assertEquals(1, link.getSpans(0, link.length(), UnderlineSpan.class).length);
    }

    @Test
    public void serialLineFollowsTheFlag() throws Exception {
        // Flag "1" shows snNo even though a typed number exists.
        assertEquals("Serial number: SN-P",
                text(StartApp.launch(NCodeProofActivity.class, intentWith(result("1", "SN-P", "SN-TYPED"))), R.id.snnoGamen));
        // Flag "0" with an empty typed number falls back to the "not given" text.
        assertEquals("Serial number: not given",
                text(StartApp.launch(NCodeProofActivity.class, intentWith(result("0", "SN-P", ""))), R.id.snnoGamen));
    }

    @Test
    public void reportsTheCheckSoTheNextCheckShowsIt() throws Exception {
        String code = "https://www.product-check.example/authentic/?A0001";
        // No captureCalls here, so both checks and the report between them go to the real service
        // named by c2v.ws.url or the default host.
        Intent first = shadowOf(StartApp.check(code, "SN-1")).getNextStartedActivity();
        String before = ((NCodeAuthResult) first.getSerializableExtra("ncodeAuth")).getHistoryMsg();

        // Opening the proof screen sends the insert report; the history message of the second
        // check should then differ.
        StartApp.launch(NCodeProofActivity.class, first);

        Intent second = shadowOf(StartApp.check(code, "SN-1")).getNextStartedActivity();
        String after = ((NCodeAuthResult) second.getSerializableExtra("ncodeAuth")).getHistoryMsg();
        assertTrue(after, after.startsWith("Checked "));
        assertNotEquals(before, after);
    }

    @Test
    public void codeEndingInSlashIsReportedEmpty() throws Exception {
        BlockingQueue<String> calls = StartApp.captureCalls();
        NCodeAuthResult dto = result("1", "SN-P", "");
        // With no "?" and nothing after the last "/", the reported twoDBarCode is expected to be
        // empty.
        dto.setQrCode("https://www.product-check.example/authentic/");
        StartApp.launch(NCodeProofActivity.class, intentWith(dto));

        String call = calls.poll(10, TimeUnit.SECONDS);
        assertTrue(call, call.contains(":insertNCodeAuthOpenResult ") && call.contains("<twoDBarCode></twoDBarCode>"));
    }

    @Test
    public void scanAgainRecordsTheVisitAndOpensTheScanner() throws Exception {
        NCodeProofActivity activity = StartApp.launch(NCodeProofActivity.class, intentWith(result("1", "SN-P", "")));
        // The redirect comes after launch, so the call awaited is the one the scan button makes.
        BlockingQueue<String> calls = StartApp.captureCalls();

        activity.findViewById(R.id.scanBtn).performClick();

        String call = calls.poll(10, TimeUnit.SECONDS);
        // The visit is expected as pageVisit on the common service path with the page code
        // barCodePage, in the form recordPageVisit in BaseActivity builds.
        assertTrue(call, call.startsWith("/C2V_WS/CommOpenWebService/") && call.contains(":pageVisit ")
                && call.contains("<pageCode>barCodePage</pageCode>"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NCodeActivity.class.getName(), next.getComponent().getClassName());
        // The scanner is reopened with the extra barcodeFlg "1" and the same slide-in transition
        // that dropToNextController sets.
        assertEquals("1", next.getStringExtra("barcodeFlg"));
        assertEquals(R.anim.in_from_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void linksOpenTheirPage() throws Exception {
        NCodeProofActivity activity = StartApp.launch(NCodeProofActivity.class, intentWith(result("1", "SN-P", "")));
        for (int id : new int[] { R.id.url1, R.id.url2, R.id.url3 }) {
            activity.findViewById(id).performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // All three links are expected to open the same page with ACTION_VIEW.
            assertEquals("http:www.baidu.com", view.getDataString());
        }
        // The exit half of the transition is checked here; NCodeFakeActivityTest checks the enter
        // half.
        assertEquals(R.anim.out_to_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
