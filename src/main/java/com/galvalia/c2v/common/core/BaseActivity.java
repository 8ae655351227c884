package com.galvalia.c2v.common.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.galvalia.c2v.common.constants.WSConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import jp.co.canonits.c2v.CID18010JACA.R;

/**
 * 画面共通基类: the layout, the title bar, background calls and the web service.
 */
public abstract class BaseActivity extends Activity {

    /** the title bar text. */
    protected TextView titleBarText;

    /** the page layout. */
    private int layoutId;

    /**
     * Sets the page layout; call it before super.onCreate.
     *
     * @param layoutId
     *            the layout.
     */
    protected void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * {@inheritDoc}
     *
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        titleBarText = findViewById(R.id.titleBarText);
    }

    /**
     * set the title bar text.
     *
     * @param text
     *            the title.
     */
    protected void setTitleBarText(String text) {
        titleBarText.setText(text);
    }

    /**
     * find the views of the page.
     */
    protected abstract void findViews();

    /**
     * the background work of newThread.
     *
     * @param params
     *            the params given to newThread.
     * @param threadType
     *            the thread type given to newThread.
     * @return the result.
     */
    public abstract Map<String, Object> doThread(Map<String, Object> params, int threadType);

    /**
     * runs on the UI thread after doThread.
     */
    protected abstract void doPostExcute();

    /**
     * Runs doThread on a background thread, then doPostExcute on the UI thread.
     *
     * @param threadType
     *            the thread type.
     * @param params
     *            the params.
     * @param showDialog
     *            whether a progress dialog shows while it runs.
     */
    protected void newThread(final int threadType, final Map<String, Object> params, boolean showDialog) {
        final ProgressDialog dialog = showDialog ? ProgressDialog.show(this, null, null, true) : null;
        new Thread(new Runnable() {
            public void run() {
                doThread(params, threadType);
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        doPostExcute();
                    }
                });
            }
        }).start();
    }

    /**
     * Calls a method of the web service (SOAP 1.1). The base URL is the system property
     * c2v.ws.url, else the service host of WSConstants.
     *
     * @param servicePath
     *            the service path.
     * @param method
     *            the method.
     * @param params
     *            the params; null values are left out.
     * @return the answer's JSON as a map, or errCode and errMsg when the call failed.
     */
    protected Map<String, Object> getWebServiceData(String servicePath, String method, Map<String, Object> params) {
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ns:")
                .append(method).append(" xmlns:ns=\"").append(WSConstants.GPSAC_WEB_SERVICE_NAMESPACE).append("\">");
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                body.append('<').append(entry.getKey()).append('>')
                        .append(TextUtils.htmlEncode(entry.getValue().toString()))
                        .append("</").append(entry.getKey()).append('>');
            }
        }
        body.append("</ns:").append(method).append("></soap:Body></soap:Envelope>");

        Map<String, Object> result = new HashMap<String, Object>();
        try {
            String baseUrl = System.getProperty("c2v.ws.url", WSConstants.WEBSERVICE_TYPE
                    + WSConstants.GPSAC_WEB_SERVICE_HOST_PREFIXTMP + ":" + WSConstants.GPSAC_WEB_SERVICE_HTTPS_PORT);
            HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + servicePath).openConnection();
            conn.setConnectTimeout(WSConstants.TIME_OUT);
            conn.setReadTimeout(WSConstants.TIME_OUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            conn.setRequestProperty("SOAPAction", "\"" + WSConstants.GPSAC_WEB_SERVICE_NAMESPACE + method + "\"");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();

            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(conn.getInputStream());
            Element response = (Element) doc.getElementsByTagNameNS("*", method + "Response").item(0);
            String json = response.getElementsByTagName("return").item(0).getTextContent();
            conn.disconnect();
            result = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (SocketTimeoutException e) {
            Log.e("BaseActivity", method, e);
            result.put("errCode", WSConstants.WEB_SERVICE_ERROR_TIME_OUT);
            result.put("errMsg", "SERVER_CONNECT_TIMEOUT");
        } catch (Exception e) {
            Log.e("BaseActivity", method, e);
            result.put("errCode", WSConstants.WEB_SERVICE_ERROR_CODE_EXCEPTION);
            result.put("errMsg", "EXCEPTION");
        }
        return result;
    }

    /**
     * Records a page visit on a background thread.
     *
     * @param pageCode
     *            the page code.
     */
    protected void recordPageVisit(String pageCode) {
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerCode", WSConstants.CUSTOMER_CODE);
        params.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("pageCode", pageCode);
        new Thread(new Runnable() {
            public void run() {
                getWebServiceData(WSConstants.WEB_SERVICE_COMMON, WSConstants.WEB_SERVICE_MTHOD_VISITE, params);
            }
        }).start();
    }

    /**
     * Opens the next screen with one extra.
     *
     * @param target
     *            the class name of the next screen.
     * @param key
     *            the extra's key.
     * @param value
     *            the extra's value.
     */
    protected void dropToNextController(String target, String key, String value) {
        Intent intent = new Intent();
        intent.setClassName(this, target);
        intent.putExtra(key, value);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
