/*
 * Checks a typed 2-D code and serial number with the web service, then opens a result screen. The
 * tap handler gathers the request values and starts a background call through
 * BaseActivity.newThread. On that thread, doThread stores the request and the answer in fields.
 * Afterwards, doPostExcute reads both fields on the UI thread, so it depends on doThread having
 * run first. It then shows an error toast, or converts the answer to NCodeAuthResult and picks the
 * proof or fake screen.
 */
package com.galvalia.c2v.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galvalia.c2v.common.constants.CommonEnum;
import com.galvalia.c2v.common.constants.WSConstants;
import com.galvalia.c2v.common.core.BaseActivity;
import com.galvalia.c2v.common.dto.NCodeAuthResult;
import com.galvalia.c2v.common.util.StringUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import jp.co.canonits.c2v.CID18010JACA.R;

/**
 * NCODE scan Activity: the text of the 2-D code is typed, as the camera scanner would read it,
 * and checked with the web service.
 *
 */
public class NCodeActivity extends BaseActivity {

    /** the code text. */
    private EditText ncodeText;

    /** the serial number. */
    private EditText snNoText;

    /** thread Type */
    private final int THREAD_AUTH = 0;

    /** the params of the check. */
    private Map<String, Object> authParams;

    /** the answer of the check. */
    private Map<String, Object> authResult;

    /**
     * {@inheritDoc}
     *
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // get page layout
        setLayoutId(R.layout.ncode);
        // setLayoutId must come first, because BaseActivity.onCreate calls setContentView with it;
        // findViews must come after, once the views exist.
        super.onCreate(savedInstanceState);

        // findViews
        findViews();
        // set titleBar Text
        setTitleBarText(getString(R.string.ncode_title));
    }

    /**
     * {@inheritDoc}
     *
     * @see com.galvalia.c2v.common.core.BaseActivity#findViews()
     */
    @Override
    protected void findViews() {
        ncodeText = findViewById(R.id.ncodeText);
        snNoText = findViewById(R.id.snNoText);
    }

    /**
     * check the code.
     *
     * @param view
     *            this page.
     */
    public void checkOnClick(View view) {

        // The keys become the SOAP element names; getWebServiceData leaves out any null value,
        // such as a missing device ID.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerCode", WSConstants.CUSTOMER_CODE);
        params.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("twoDBarCode", ncodeText.getText().toString());
        params.put("serialNoInput", snNoText.getText().toString());
        // true shows a progress dialog until doPostExcute runs.
        newThread(THREAD_AUTH, params, true);
    }

    /**
     * {@inheritDoc}
     *
     * @see com.galvalia.c2v.common.core.BaseActivity#doThread(java.util.Map, int)
     */
    @Override
    public Map<String, Object> doThread(Map<String, Object> params, int threadType) {

        if (threadType == THREAD_AUTH) {
            // Kept so doPostExcute can copy the sent values into the result; newThread ignores the
            // returned map.
            authParams = params;
            authResult = getWebServiceData(WSConstants.WEB_SERVICE_AUTH, WSConstants.WEB_SERVICE_NCODESERVICE,
                    params);
        }
        return authResult;
    }

    /**
     * {@inheritDoc}
     *
     * @see com.galvalia.c2v.common.core.BaseActivity#doPostExcute()
     */
    @Override
    protected void doPostExcute() {

        // errMsg comes from the server, or is "SERVER_CONNECT_TIMEOUT" or "EXCEPTION" when the
        // call itself failed.
        String errMsg = (String) authResult.get("errMsg");
        if (StringUtil.isNotEmpty(errMsg)) {
            // -1 means no mapping, so the raw text is shown; otherwise key is a string resource.
            int key = CommonEnum.MESSAGE_MAPPING.getEnumCode(errMsg);
            Toast.makeText(this, key == -1 ? errMsg : getString(key), Toast.LENGTH_LONG).show();
            return;
        }

        Gson gson = new Gson();
        // The round trip through a JSON tree maps the answer's keys onto the DTO fields.
        NCodeAuthResult authDto = gson.fromJson(gson.toJsonTree(authResult), NCodeAuthResult.class);
        authDto.setQrCode((String) authParams.get("twoDBarCode"));
        authDto.setSnNoInput((String) authParams.get("serialNoInput"));
        authDto.setImeiCode((String) authParams.get("deviceId"));
        authDto.setCustomerCode(WSConstants.CUSTOMER_CODE);

        // authResult "0" opens the proof screen; any other value, null included, opens the fake
        // screen.
        Intent intent = new Intent(this,
                "0".equals(authDto.getAuthResult()) ? NCodeProofActivity.class : NCodeFakeActivity.class);
        intent.putExtra("ncodeAuth", authDto);
        startActivity(intent);
    }
}
