/*
 * Shows the verification result for a scanned code and reports it to the authentication web
 * service. onCreate reads the NCodeAuthResult from the intent extra "ncodeAuth" into authDto and
 * shows its proof, history and max-times messages. On first creation it also trims the scanned
 * code and builds the parameter map that newThread receives with THREAD_INSERT_HISTORY. onResume
 * reuses authDto to pick the title view, underline the link texts and fill the ten extension lines
 * and the serial number line. The link handlers set nextPageCode and call doPostExcute, and
 * scanOnClick records a barcode page visit and moves on with barcodeFlg "1".
 */
package com.galvalia.c2v.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalia.c2v.common.constants.COMMConstants;
import com.galvalia.c2v.common.constants.CommonEnum;
import com.galvalia.c2v.common.constants.WSConstants;
import com.galvalia.c2v.common.core.BaseActivity;
import com.galvalia.c2v.common.dto.NCodeAuthResult;
import com.galvalia.c2v.common.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import jp.co.canonits.c2v.CID18010JACA.R;

/**
 * NCODE Activity.
 *
 */
public class NCodeProofActivity extends BaseActivity {

    /** the NCodeAuthResult. */
    private NCodeAuthResult authDto;

    /** the LastHistoryTimeTxt text. */
    private TextView lastHistoryTimeTxt;

    private LinearLayout lastHistoryArea;
    private LinearLayout maxAuthArea;

    /** the NCodeProof text. */
    private TextView proofText;

    /** the title English. */
    private TextView titleBarTextEn;

    /** the max Auth Txt. */
    private TextView maxAuthTxt;

    /** the auth times text. */
    private TextView authTimes;

    /** thread Type */
    private final int THREAD_INSERT_HISTORY = 0;

    /** next page code */
    private String nextPageCode = "";

    /**
     * {@inheritDoc}
     * 
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // get page layout
        setLayoutId(R.layout.ncode_proof);
        super.onCreate(savedInstanceState);

        // findViews
        findViews();
        // set titleBar Text
        setTitleBarText(getString(R.string.proof_title));

        // authDto is a field because onResume reads it as well. When the extras have no
        // "ncodeAuth" entry it stays null, and both methods skip all content that depends on it.
        authDto = (NCodeAuthResult) getIntent().getExtras().getSerializable("ncodeAuth");
        if (authDto != null) {

            // Each message uses "#n#" as a line break, e.g. "OK#n#Genuine" shows as two lines. An
            // empty or null message leaves the view's layout text in place.
            if (StringUtil.isNotEmpty(authDto.getProofMsg())) {
                proofText.setText(authDto.getProofMsg().replaceAll("#n#", "\n"));
            }
            // The history and max-times texts go into their own views, and each is set only when
            // its message is non-empty.
            if (StringUtil.isNotEmpty(authDto.getHistoryMsg())) {
                lastHistoryTimeTxt.setText(authDto.getHistoryMsg().replaceAll("#n#", "\n"));
            }
            if (StringUtil.isNotEmpty(authDto.getMaxtimesMsg())) {
                maxAuthTxt.setText(authDto.getMaxtimesMsg().replaceAll("#n#", "\n"));
            }

            // Only on first creation: a restored activity neither trims the code again nor resends
            // the history. The three messages above are set on every creation.
            if (savedInstanceState == null) {

                String ncode = authDto.getQrCode();

                // A code with no "/" is sent unchanged.
                if (ncode.contains("/")) {
                    // Drops everything up to the last "/" and the character after it, so
                    // ".../?ABC" gives "ABC". If "/" is last or second to last, the result is empty.
                    int index = ncode.lastIndexOf("/");
                    // Math.min keeps the start index in range: for "abc/", index + 2 is 5 against
                    // a length of 4, so substring(4) gives "" instead of throwing.
                    ncode = ncode.substring(Math.min(index + 2, ncode.length()));
                    // The trimmed code is written back, so twoDBarCode below and later readers of
                    // authDto such as onResume see it.
                    authDto.setQrCode(ncode);
                }

                Map<String, Object> params = new HashMap<String, Object>();

                // customerCode is taken from the result object here, and no serialNoInput entry is
                // sent; the ten extension values follow the fixed fields.
                params.put("customerCode", authDto.getCustomerCode());
                params.put("deviceId", authDto.getImeiCode());
                params.put("twoDBarCode", authDto.getQrCode());
                params.put("genuineCode", authDto.getGenuineCode());
                params.put("authResult", authDto.getAuthResult());
                params.put("authTime", authDto.getAuthTime());
                params.put("deviceType", authDto.getDeviceType());
                params.put("ngMailFlag", authDto.getNgMailFlag());
                params.put("overMaxTimesMailFlag", authDto.getOverMaxTimesMailFlag());
                params.put("multiPhoneMailFlag", authDto.getMultiPhoneMailFlag());
                params.put("longitude", authDto.getLongitude());
                params.put("latitude", authDto.getLatitude());
                params.put("productCode", authDto.getItemCode());
                params.put("serialNoCheckFlg", authDto.getSnNoCheckFlg());
                params.put("serialNo", authDto.getSnNo());
                params.put("authType", authDto.getAuthType());
                params.put("reasonType", authDto.getReasonType());
                // Device details come from android.os.Build at the moment the map is built.
                params.put("osVersion", Build.VERSION.RELEASE);
                params.put("makerName", Build.MANUFACTURER);
                params.put("modelName", Build.MODEL);
                params.put("appKey", getResources().getString(R.string.appKey_CID18010JACA));
                // 拡張項目(1から10) of params
                params.put("extension1", authDto.getExtension1());
                params.put("extension2", authDto.getExtension2());
                params.put("extension3", authDto.getExtension3());
                params.put("extension4", authDto.getExtension4());
                params.put("extension5", authDto.getExtension5());
                params.put("extension6", authDto.getExtension6());
                params.put("extension7", authDto.getExtension7());
                params.put("extension8", authDto.getExtension8());
                params.put("extension9", authDto.getExtension9());
                params.put("extension10", authDto.getExtension10());
                // doThread below handles THREAD_INSERT_HISTORY by calling the auth web service
                // with this map.
                newThread(THREAD_INSERT_HISTORY, params, true);
            }
        }

    }

    /**
     * {@inheritDoc}
     * 
     * @see com.galvalia.c2v.common.core.BaseActivity#findViews()
     */
    @Override
    protected void findViews() {
        // The extension and serial number views are not kept in fields; onResume looks them up
        // each time it runs.
        lastHistoryTimeTxt = findViewById(R.id.lastHistoryTimeTxt);// 認証回数履歴
        lastHistoryArea = findViewById(R.id.lastHistoryArea);// 認証回数履歴
        maxAuthArea = findViewById(R.id.maxAuthArea);

        proofText = findViewById(R.id.proofText);
        maxAuthTxt = findViewById(R.id.maxAuthTxt);
        titleBarTextEn = findViewById(R.id.titleBarText_en);
    }

    /**
     * 跳转到二维码扫描页面.
     *
     * @param view
     *            this page.
     */
    public void scanOnClick(View view) {

        // Records the barcode page visit before leaving, then moves to the ncode target with
        // barcodeFlg "1".
        recordPageVisit(CommonEnum.PAGE_INFO.BARCODE_PAGE.getCode());
        dropToNextController(COMMConstants.TARGETACTIVITY_URL_NCODE, "barcodeFlg", "1");
    }

    /**
     * {@inheritDoc}
     *
     * @see com.galvalia.c2v.common.core.BaseActivity#doThread(java.util.Map, int)
     */
    @Override
    public Map<String, Object> doThread(Map<String, Object> params, int threadType) {

        // Only THREAD_INSERT_HISTORY does work; any other type does nothing. Either way, the same
        // map object that came in is returned.
        switch (threadType) {

        case THREAD_INSERT_HISTORY:
            // Get Data From Webservice.
            getWebServiceData(WSConstants.WEB_SERVICE_AUTH, WSConstants.WEB_SERVICE_AUTH_RESULT,
                    params);
            break;
        default:
            break;
        }

        return params;
    }

    /**
     * open the first link.
     * 
     * @param view
     *            this page.
     */
    public void urlOneOnClick(View view) {

        // Stores which link was chosen and handles it at once in doPostExcute.
        nextPageCode = CommonEnum.PAGE_INFO.URL_ONE_PAGE.getCode();
        doPostExcute();
    }

    /**
     * open the second link.
     * 
     * @param view
     *            this page.
     */
    public void urlTwoOnClick(View view) {

        nextPageCode = CommonEnum.PAGE_INFO.URL_TWO_PAGE.getCode();
        doPostExcute();
    }

    /**
     * open the third link.
     * 
     * @param view
     *            this page.
     */
    public void urlThreeOnClick(View view) {

        nextPageCode = CommonEnum.PAGE_INFO.URL_THREE_PAGE.getCode();
        doPostExcute();
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.galvalia.c2v.common.core.BaseActivity#doPostExcute()
     */
    @Override
    protected void doPostExcute() {

        // While nextPageCode is still empty, because no link has been clicked, nothing happens.
        if (StringUtil.isNotEmpty(nextPageCode)) {

            // Each branch starts an ACTION_VIEW intent for its URI and plays the right-to-left
            // slide; the three branches use the same URI.
            if (StringUtil.isEqual(nextPageCode, CommonEnum.PAGE_INFO.URL_ONE_PAGE.getCode())) {
                Uri uri = Uri.parse("http:www.baidu.com");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                // overridePendingTransition has to follow startActivity to apply to that
                // transition.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

            } else if (StringUtil.isEqual(nextPageCode, CommonEnum.PAGE_INFO.URL_TWO_PAGE.getCode())) {
                Uri uri = Uri.parse("http:www.baidu.com");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            } else if (StringUtil.isEqual(nextPageCode, CommonEnum.PAGE_INFO.URL_THREE_PAGE.getCode())) {
                Uri uri = Uri.parse("http:www.baidu.com");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        }
    }

    @Override
    protected void onResume() {
        // Waits for the next draw, because getLineCount only reflects the real wrapping once the
        // title has been laid out.
        titleBarText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // The listener removes itself first, so the check runs once per onResume and not
                // on every frame.
                titleBarText.getViewTreeObserver().removeOnPreDrawListener(this);
                if (titleBarText.getLineCount() > 1) {
                    // title does not fit on one line: use the alternate title view
                    titleBarText.setVisibility(View.GONE);
                    titleBarTextEn.setVisibility(View.VISIBLE);
                    titleBarTextEn.setText(getString(R.string.proof_title));
                } else {
                    titleBarTextEn.setVisibility(View.GONE);
                    titleBarText.setVisibility(View.VISIBLE);
                    titleBarText.setText(getString(R.string.proof_title));
                }
                // Returning false cancels this draw pass, so the frame is drawn again with the new
                // visibility instead of showing the old title for one frame.
                return false;
            }
        });
        // The link underlining and all the lines below are rebuilt on every resume, not only on
        // creation.
        addUnderLine();
        // 拡張項目(1から10)
        if (authDto != null) {
            // 名称と内容を出力する
            if (!"".equals(authDto.getExtensionName1()) && authDto.getExtensionName1() != null) {
                TextView tw = findViewById(R.id.extensionName1);
                // Starting from "" means an empty or null value adds nothing, where concatenating
                // null would show the word "null".
                String elementContent = "";
                if (!"".equals(authDto.getExtension1()) && authDto.getExtension1() != null) {
                    elementContent = authDto.getExtension1();
                }
                // The text is built as name, then the extension_colon resource, then the value.
                tw.setText(authDto.getExtensionName1() + getResources().getString(R.string.extension_colon) + elementContent);
            }
            // Extensions 2 to 10 follow the same rule, each with its own name, value and view id.
            if (!"".equals(authDto.getExtensionName2()) && authDto.getExtensionName2() != null) {
                TextView tw = findViewById(R.id.extensionName2);
                String elementContent = "";
                if (!"".equals(authDto.getExtension2()) && authDto.getExtension2() != null) {
                    elementContent = authDto.getExtension2();
                }
                tw.setText(authDto.getExtensionName2() + getResources().getString(R.string.extension_colon) + elementContent);
            }
            if (!"".equals(authDto.getExtensionName3()) && authDto.getExtensionName3() != null) {
                TextView tw = findViewById(R.id.extensionName3);
                String elementContent = "";
                if (!"".equals(authDto.getExtension3()) && authDto.getExtension3() != null) {
                    elementContent = authDto.getExtension3();
                }
                tw.setText(authDto.getExtensionName3() + getResources().getString(R.string.extension_colon) + elementContent);
            }
            if (!"".equals(authDto.getExtensionName4()) && authDto.getExtensionName4() != null) {
                TextView tw = findViewById(R.id.extensionName4);
                String elementContent = "";
                if (!"".equals(authDto.getExtension4()) && authDto.getExtension4() != null) {
                    elementContent = authDto.getExtension4();
                }
                tw.setText(authDto.getExtensionName4() + getResources().getString(R.string.extension_colon) + elementContent);
            }
            if (!"".equals(authDto.getExtensionName5()) && authDto.getExtensionName5() != null) {
                TextView tw = findViewById(R.id.extensionName5);
                String elementContent = "";
                if (!"".equals(authDto.getExtension5()) && authDto.getExtension5() != null) {
                    elementContent = authDto.getExtension5();
                }
                tw.setText(authDto.getExtensionName5() + getResources().getString(R.string.extension_colon) + elementContent);
            }
            if (!"".equals(authDto.getExtensionName6()) && authDto.getExtensionName6() != null) {
                TextView tw = findViewById(R.id.extensionName6);
                String elementContent = "";
                if (!"".equals(authDto.getExtension6()) && authDto.getExtension6() != null) {
                    elementContent = authDto.getExtension6();
                }
                tw.setText(authDto.getExtensionName6() + getResources().getString(R.string.extension_colon) + elementContent);
            }
            if (!"".equals(authDto.getExtensionName7()) && authDto.getExtensionName7() != null) {
                TextView tw = findViewById(R.id.extensionName7);
                String elementContent = "";
                if (!"".equals(authDto.getExtension7()) && authDto.getExtension7() != null) {
                    elementContent = authDto.getExtension7();
                }
                tw.setText(authDto.getExtensionName7() + getResources().getString(R.string.extension_colon) + elementContent);
            }
            if (!"".equals(authDto.getExtensionName8()) && authDto.getExtensionName8() != null) {
                TextView tw = findViewById(R.id.extensionName8);
                String elementContent = "";
                if (!"".equals(authDto.getExtension8()) && authDto.getExtension8() != null) {
                    elementContent = authDto.getExtension8();
                }
                tw.setText(authDto.getExtensionName8() + getResources().getString(R.string.extension_colon) + elementContent);
            }
            if (!"".equals(authDto.getExtensionName9()) && authDto.getExtensionName9() != null) {
                TextView tw = findViewById(R.id.extensionName9);
                String elementContent = "";
                if (!"".equals(authDto.getExtension9()) && authDto.getExtension9() != null) {
                    elementContent = authDto.getExtension9();
                }
                tw.setText(authDto.getExtensionName9() + getResources().getString(R.string.extension_colon) + elementContent);
            }
            if (!"".equals(authDto.getExtensionName10()) && authDto.getExtensionName10() != null) {
                TextView tw = findViewById(R.id.extensionName10);
                String elementContent = "";
                if (!"".equals(authDto.getExtension10()) && authDto.getExtension10() != null) {
                    elementContent = authDto.getExtension10();
                }
                tw.setText(authDto.getExtensionName10() + getResources().getString(R.string.extension_colon) + elementContent);
            }
            // The serial number line starts from the snNoGamen_null text, which stays when the
            // chosen source is empty or null.
            String contentSnno = this.getResources().getString(R.string.snNoGamen_null);
            TextView tw = findViewById(R.id.snnoGamen);
            // Flag "0" shows the number the user typed in; any other flag, null included, shows
            // the number carried in the result.
            if ("0".equals(authDto.getSnNoCheckFlg())) {
                if (!"".equals(authDto.getSnNoInput()) && authDto.getSnNoInput() != null) {
                    contentSnno = authDto.getSnNoInput();
                }
            } else {
                if (!"".equals(authDto.getSnNo()) && authDto.getSnNo() != null) {
                    contentSnno = authDto.getSnNo();
                }

            }
            // Unlike the extension lines, this line is set every time authDto is present, prefixed
            // by the snNoGamen_instructions text.
            tw.setText(this.getResources().getString(R.string.snNoGamen_instructions) + contentSnno);

        }
        // super.onResume runs after all the views above have been filled.
        super.onResume();
    }

    /**
     * Underlines the three link texts.
     */
    private void addUnderLine() {
        // The three link views are looked up on each call, since they are not kept in fields.
        TextView tw = findViewById(R.id.url1);
        TextView tw2 = findViewById(R.id.url2);
        TextView tw3 = findViewById(R.id.url3);
        // Each link text from resources is wrapped in <u> tags, which Html.fromHtml turns into
        // underlined text; any HTML already in the resource string is parsed as well.
        tw.setText(Html.fromHtml("<u>" + getString(R.string.ncode_proof_link1) + "</u>"));
        tw2.setText(Html.fromHtml("<u>" + getString(R.string.ncode_proof_link2) + "</u>"));
        tw3.setText(Html.fromHtml("<u>" + getString(R.string.ncode_proof_link3) + "</u>"));
    }

}
