/*
 * Hosts a web page that runs a 3-D Secure issuer challenge and reports the outcome through a
 * ResultReceiver. launch packs the challenge parameters into an Intent; onCreate binds the views
 * (a custom layout if one is given and complete, else the packaged one), configures the WebView,
 * validates the parameters and either loads the challenge page or sends a null result and closes.
 * The page answers through the JavaScript bridge, which sends its result directly and clears the
 * receiver. Back, the up arrow and HTTP errors go through sendResult, whose static flag allows a
 * single send per launch.
 */
package com.forter.mobile.forter3ds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a full screen webview for rendering the issuer's challenge.
 *  Will invoke optional callbacks once the process ends.
 *
 * A custom layout for the process must contain the views progress_view, webView and toolbar.
 */
public class ChallengeActivity extends AppCompatActivity {
    private WebView webView;
    private ProgressBar progressView;
    private Toolbar toolbar;

    /**
     * Set from the intent in onCreate; once the bridge has reported it is nulled, which makes
     * every later sendResult do nothing.
     */
    private ResultReceiver callbacks;
    private boolean debug = false;

    /**
     * Static, so it is shared by all instances; onCreate clears it and sendResult sets it after
     * the first send.
     */
    private static boolean resultSent = false;

    @Override
    public void onBackPressed() {
        // Back closes the challenge and reports a null result, unless a result was already sent.
        super.onBackPressed();

        sendResult(null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean useCustomLayout = false;

        Intent intent = getIntent();

        // -1 means no custom layout was requested; launch stores whatever layoutResId it is given.
        int layoutId = intent.getIntExtra("layout", -1);

        if (layoutId != -1) {
            // A custom layout counts only if all three required views are found in it; an Error
            // thrown while setting it also falls back to the packaged layout.
            try {
                setContentView(layoutId);
                useCustomLayout = bindViews();
            } catch (Error e) {
                useCustomLayout = false;
            }
        }

        if (!useCustomLayout) {
            setupLayout();
        }

        WebChromeClient webChromeClient = new ProgressChromeClient();
        WebViewClient webViewClient = new ChallengeWebViewClient();

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // JavaScript plus the interface added below let the challenge page call
        // JsBridge.on3dsMessage; DOM storage and automatic window opening are also turned on for
        // the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(new JsBridge(), "Forter");

        callbacks = intent.getParcelableExtra("callbacks");
        debug = intent.getBooleanExtra("debug", false);

        String acsUrl = intent.getStringExtra("acsUrl");
        String creq = intent.getStringExtra("creq");
        String threeDSServerTransID = intent.getStringExtra("threeDSServerTransID");
        String threeDSversion = intent.getStringExtra("threeDSversion");
        String merchantId = intent.getStringExtra("md");

        // Cleared here because the flag is static and would otherwise carry over from an earlier
        // challenge.
        resultSent = false;

        // The version is not checked; any other missing or empty parameter stops here with a null
        // result before a page loads.
        if (
                TextUtils.isEmpty(acsUrl) ||
                TextUtils.isEmpty(creq) ||
                TextUtils.isEmpty(threeDSServerTransID) ||
                TextUtils.isEmpty(merchantId)
        ) {

            if (debug) {
                Log.d("3DS", String.format("Not staring challenge, acsURL=%s, creq=%s, threeDSServerTransID=%s, md=%s", acsUrl, creq, threeDSServerTransID, merchantId));
            }

            sendResult(null);

            finish();
        } else {

            loadChallengeUrl(acsUrl, threeDSversion, creq, threeDSServerTransID, merchantId);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back: null result, then close.
        if (item.getItemId() == android.R.id.home) {
            sendResult(null);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Fields are assigned either way; returns true only when all three views exist in the current
     * content view.
     */
    private boolean bindViews() {
        progressView = (ProgressBar)findViewById(R.id.progress_view);
        webView = (WebView)findViewById(R.id.webView);
        toolbar = (Toolbar)findViewById(R.id.toolbar);

        return progressView != null && webView != null && toolbar != null;
    }


    /**
     * Stores every argument as an extra under the keys onCreate reads; ResultReceiver is
     * Parcelable, which is what lets it travel inside the intent.
     */
    public static void launch(String acsUrl, String creq, String threeDSServerTransID, Context context, String threeDSversion, String merchantId, boolean debug, ResultReceiver callbacks, int layoutResId) {
        Intent intent = new Intent(context, ChallengeActivity.class);

        intent.putExtra("acsUrl", acsUrl);
        intent.putExtra("creq", creq);
        intent.putExtra("threeDSServerTransID", threeDSServerTransID);
        intent.putExtra("threeDSversion", threeDSversion);
        intent.putExtra("md", merchantId);
        intent.putExtra("callbacks", callbacks);
        intent.putExtra("debug", debug);
        intent.putExtra("layout", layoutResId);

        context.startActivity(intent);
    }

    /**
     * Packs the error response body into a bundle under the keys status and data; data is null
     * when the response has no stream.
     */
    private static Bundle buildResponseBundle(WebResourceResponse webResourceResponse) throws IOException {
        Bundle httpResponse = new Bundle();

        final String data;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webResourceResponse.getStatusCode();
        }
        data = readStream(webResourceResponse.getData());

        // the status is always reported as 0
        httpResponse.putInt("status", 0);
        httpResponse.putString("data", data);

        return httpResponse;
    }

    /**
     * Falls back to the packaged layout and binds its views.
     */
    private void setupLayout() {
        setContentView(R.layout.activity_challenge);
        bindViews();
    }


    /**
     * Sends code 8324 with the given bundle at most once per launch and only while a receiver is
     * set; later calls are ignored.
     */
    private void sendResult(Bundle result) {
        if (callbacks != null && !resultSent) {
            callbacks.send(8324, result);
            resultSent = true;
        }
    }


    /**
     * Passes each challenge parameter as a query parameter on a fixed page URL; Uri.Builder
     * percent-encodes the values, so the creq and ACS URL reach the page intact.
     */
    private void loadChallengeUrl(String acsUrl, String threeDSversion, String creq, String threeDSServerTransID, String md) {

        String baseUrl = "https://challenge.example/page.html";
        String url = Uri.parse(baseUrl)
                        .buildUpon()
                        .appendQueryParameter("acsUrl", acsUrl)
                        .appendQueryParameter("version", threeDSversion)
                        .appendQueryParameter("creq", creq)
                        .appendQueryParameter("threeDSServerTransID", threeDSServerTransID)
                        .appendQueryParameter("md", md)
                    .build()
                    .toString();

        webView.loadUrl(url);

        // Unlike the other logs, this one is written whether or not debug is set.
        Log.d("3DS", String.format(Locale.ENGLISH, "Using this url for challenge: %s", url));
    }

    /**
     * When the page calls these methods, WebView runs them on a background thread, not the UI
     * thread.
     */
    class JsBridge {
        @SuppressWarnings("unused")
        @JavascriptInterface
        public void on3dsMessage(String message) {
            if (debug) {
                Log.d("3DS", "on3dsMessage() " + message);
            }

            try {
                // A malformed message throws JSONException and ends up as a null result through
                // sendResult.
                JSONObject payload = new JSONObject(message);

                // A missing status defaults to "??", which never equals "y" and so gives 8324 when
                // there is no PaRes; e.g. {"transStatus":"Y"} lowercases to "y" and gives 8325.
                String transStatus = payload.optString("transStatus", "??").toLowerCase();

                String PaRes = payload.optString("PaRes", null);

                // a PaRes always counts as success; otherwise the transaction status decides
                int resultCode = 8325;

                if (PaRes == null) {
                    resultCode = transStatus.equals("y") ? 8325 : 8324;
                }
                Bundle result = new Bundle();

                result.putString("data", message);

                // Sent directly rather than through sendResult, so the once-only flag does not
                // block it; nulling callbacks afterwards stops any later send.
                if (callbacks != null) {
                    callbacks.send(resultCode, result);
                }

                callbacks = null;

                finish();

            } catch (JSONException e) {
                sendResult(null);
                if (debug) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null for a null stream; otherwise every line gets a trailing newline, e.g. "a\r\nb"
     * becomes "a\nb\n". Uses the default charset and closes the reader even when a read fails.
     */
    private static String readStream(InputStream is) throws IOException {
        if (is == null)
            return null;

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

        String line;

        StringBuilder out = new StringBuilder();

        try {
            while ((line = reader.readLine()) != null) {
                out.append(line);
                out.append("\n");
            }
        } finally {
            reader.close();
        }

        return out.toString();
    }

    /**
     * Copies the page's load progress, from 0 to 100, into the progress bar, reading
     * view.getProgress() rather than newProgress.
     */
    class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            int progress = view.getProgress();

            progressView.setProgress(progress);
        }
    }

    class ChallengeWebViewClient extends WebViewClient {

        /**
         * Only logs; the inherited handling decides whether the form is sent again.
         */
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
            if (debug) {
                Log.d("3DS", "onFormResubmission() " + resend.toString());
            }
        }

        /**
         * An HTTP error on any resource except the favicon ends the challenge: the response body
         * is forwarded through sendResult and the activity closes, with a null bundle if reading
         * the body fails.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(view, request, webResourceResponse);

            // WebResourceRequest.getUrl exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.getUrl().toString().endsWith("favicon.ico")) {
                // ignore favicon 404 error
                return;
            }

            Bundle httpResponse = null;

            final String fail;

            try {
                httpResponse = buildResponseBundle(webResourceResponse);

                if (debug) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        fail = request.getUrl().toString();
                        Log.d("3DS", "onReceivedHttpError() aborting, fail on -> " + fail);
                    } else {
                        fail = request.toString();
                        Log.d("3DS", "onReceivedHttpError() aborting, fail on -> " + fail);
                    }

                }

            } catch (IOException e) {
                if (debug) {
                    e.printStackTrace();
                }
            }

            sendResult(httpResponse);
            finish();
        }
    }

}
