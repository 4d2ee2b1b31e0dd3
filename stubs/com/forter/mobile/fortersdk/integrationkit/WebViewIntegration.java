// Stands in for the fraud-prevention SDK's
// com.forter.mobile.fortersdk.integrationkit.WebViewIntegration, which adds the SDK's tracking
// script to a loaded page. The stand-in SDK has no script, so it only notes the page.
package com.forter.mobile.fortersdk.integrationkit;

import android.util.Log;
import android.webkit.WebView;

public final class WebViewIntegration {

    private WebViewIntegration() {
    }

    public static void inject(WebView webView) {
        Log.d("ForterSDK", "page loaded: " + webView.getUrl());
    }
}
