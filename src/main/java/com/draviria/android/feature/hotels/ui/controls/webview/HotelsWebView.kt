/*
 * Hosts an Accompanist WebView that is driven by the caller's WebViewState. A client, created
 * once, passes each page's start and finish URL on to the caller's callbacks after the library's
 * own handling. When the view is created, it turns on DOM storage, JavaScript and mixed-content
 * compatibility.
 */
package com.draviria.android.feature.hotels.ui.controls.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun HotelsWebView(
    state: WebViewState,
    captureBackPresses: Boolean,
    modifier: Modifier = Modifier,
    onPageStarted: (url: String?) -> Unit = {},
    onPageFinished: (url: String?) -> Unit = {},
) {
    // Remembered without keys, so the client keeps the callbacks captured in the first composition
    // across recompositions.
    val webViewClient = remember {
        object : AccompanistWebViewClient() {

            override fun onPageStarted(
                view: WebView,
                url: String?,
                favicon: Bitmap?,
            ) {
                // Calling super first lets the library update the shared state before the caller
                // sees the URL.
                super.onPageStarted(view, url, favicon)
                onPageStarted.invoke(url)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                onPageFinished.invoke(url)
            }
        }
    }

    WebView(
        state = state,
        modifier = modifier,
        captureBackPresses = captureBackPresses,
        client = webViewClient,
        onCreated = { webView ->
            with(webView.settings) {
                domStorageEnabled = true
                javaScriptEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        },
    )
}
