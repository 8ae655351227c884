/*
 * Shows the result message for a scanned code and reports the scan to the authentication web
 * service. onCreate reads the NCodeAuthResult passed in the intent extra "ncodeAuth". It checks
 * the scanned text against a fixed URL prefix and either keeps only the part after it or marks the
 * result as not verified. It then shows the NG message and, on first creation, builds a parameter
 * map that newThread receives together with THREAD_INSERT_HISTORY. onResume picks which title view
 * to show once the title has been measured. The three link handlers store a page code in
 * nextPageCode and call doPostExcute, which starts a view intent for that code.
 */
package com.galvalia.c2v.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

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
public class NCodeFakeActivity extends BaseActivity {

    /** the NCodeProof text. */
    private TextView ncodeproofText;

    /** the title English. */
    private TextView titleBarTextEn;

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
        setLayoutId(R.layout.ncode_fake);
        super.onCreate(savedInstanceState);

        // findViews
        findViews();
        // set titleBar Text
        setTitleBarText(getString(R.string.proof_title));

        // When the extras hold no "ncodeAuth" entry, authDto is null and nothing below runs: no
        // message is shown and no history is sent.
        NCodeAuthResult authDto = (NCodeAuthResult) getIntent().getExtras().getSerializable("ncodeAuth");
        if (authDto != null) {
            String ncode = authDto.getQrCode();
            // A null code, or one without any "/", skips the prefix check and is sent as it is.
            if (null != ncode && ncode.contains("/")) {
                int index = ncode.lastIndexOf("/") + 2;
                // a code ending in "/" is shorter than the checked prefix
                if (index > ncode.length()
                        || !"https://www.vendor.example/authentic/?".equals(ncode.substring(0, index))) {
                    // Any other prefix marks the scan as not verified by setting the NG message,
                    // which is then shown below.
                    authDto.setNgMsg(getString(R.string.msg_qrcode_noverfiy));
                    // Keeps at most the first 64 characters; a 100-character code keeps characters
                    // 0 to 63 before it is stored and sent as twoDBarCode.
                    ncode = ncode.length() > 64 ? ncode.substring(0, 64) : ncode;
                    // After regex escaping, the replacement is a single backslash, so every "/"
                    // becomes "\": "a/b/c" is stored as "a\b\c".
                    authDto.setQrCode(ncode.replaceAll("/", "\\\\"));
                } else {
                    // Prefix matched: only the part after it is kept as the code, e.g. "ABC".
                    authDto.setQrCode(ncode.substring(index));
                }
            }

            // The message uses "#n#" as a line-break marker, which is turned into real newlines.
            // With no message, the layout's own text stays.
            if (StringUtil.isNotEmpty(authDto.getNgMsg())) {
                ncodeproofText.setText(authDto.getNgMsg().replaceAll("#n#", "\n"));
            }

            // Only on first creation. After a configuration change or restore, the history is not
            // sent again and the serial number line below is not set again.
            if (savedInstanceState == null) {
                Map<String, Object> params = new HashMap<String, Object>();
                // customerCode here comes from WSConstants, not from authDto.
                params.put("customerCode", WSConstants.CUSTOMER_CODE);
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
                params.put("serialNoInput", authDto.getSnNoInput());
                // With flag "0", the line shows the serial number the user entered. An empty or
                // null entry hides it with INVISIBLE, which keeps its space in the layout.
                if ("0".equals(authDto.getSnNoCheckFlg())) {
                    TextView tw = findViewById(R.id.ncodeSnNoGamen);
                    if (!"".equals(authDto.getSnNoInput())&&authDto.getSnNoInput()!=null) {
                        tw.setText(getString(R.string.snNoGamen_instructions) + authDto.getSnNoInput());
                    } else {
                        tw.setVisibility(View.INVISIBLE);
                    }
                }
                params.put("authType", authDto.getAuthType());
                params.put("reasonType", authDto.getReasonType());
                // Device details come from android.os.Build at the moment the map is built.
                params.put("osVersion", Build.VERSION.RELEASE);
                params.put("makerName", Build.MANUFACTURER);
                params.put("modelName", Build.MODEL);
                params.put("appKey", getResources().getString(R.string.appKey_CID18010JACA));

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
        // Both views are looked up once here; onCreate and onResume use them, so findViews has to
        // run before either of them touches the views.
        ncodeproofText = findViewById(R.id.ncodeproofText);
        titleBarTextEn = findViewById(R.id.titleBarText_en);
    }

    @Override
    protected void onResume() {
        super.onResume();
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

        // Stores which link was chosen, then acts on it at once through doPostExcute.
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

                Uri uri = Uri.parse("http:www.360.com");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                // overridePendingTransition has to follow startActivity to apply to that
                // transition.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

            } else if (StringUtil.isEqual(nextPageCode, CommonEnum.PAGE_INFO.URL_TWO_PAGE.getCode())) {
                Uri uri = Uri.parse("http:www.360.com");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            } else if (StringUtil.isEqual(nextPageCode, CommonEnum.PAGE_INFO.URL_THREE_PAGE.getCode())) {
                Uri uri = Uri.parse("http:www.360.com");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        }
    }

}
