/*
 * Shows a web page in Compose by passing the view model's page URL, a remembered page client and a
 * remembered chrome client to the shared web view component. Page start and finish events and
 * URL-loading decisions go to the view model, and file chooser requests go to the caller's lambda.
 */
package com.draviria.android.feature.webview.impl.ui

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.feature.webview.ui.api.IWebViewChromeClient
import com.draviria.android.feature.webview.ui.api.IWebViewClient
import com.draviria.android.feature.webview.ui.api.WebViewNavigator
import com.draviria.android.feature.webview.ui.api.rememberWebViewConfig
import com.draviria.android.feature.webview.ui.api.WebView as KiwiWebView

@Composable
internal fun WebView(
    viewModel: WebViewViewModel,
    navigator: WebViewNavigator,
    modifier: Modifier = Modifier,
    onShowFileChooserRequested: (ValueCallback<Array<Uri>>) -> Boolean,
) {
    // Collection pauses while the lifecycle is below STARTED; each new URL recomposes and is
    // passed as initUrl.
    val pageUrl by viewModel.pageUrl.collectAsStateWithLifecycle()
    // Remembered without keys, so this client keeps the callback from the first composition.
    val chromeClient = remember { getChromeClient(onShowFileChooserRequested) }
    // Keyed on the view model, so a new client is built only when the view model instance changes.
    val client = remember(viewModel) { getWebViewClient(viewModel) }
    KiwiWebView(
        initUrl = pageUrl,
        modifier = modifier,
        client = client,
        chromeClient = chromeClient,
        navigator = navigator,
        config = rememberWebViewConfig(false),
    )
}

private fun getChromeClient(onShowFileChooserRequest: (filePathCallback: ValueCallback<Array<Uri>>) -> Boolean) =
    object : IWebViewChromeClient {
        override fun onShowFileChooserRequested(valueCallback: ValueCallback<Array<Uri>>): Boolean {
            // The caller's Boolean is returned unchanged.
            return onShowFileChooserRequest(valueCallback)
        }
    }

private fun getWebViewClient(viewModel: WebViewViewModel) = object : IWebViewClient {
    override fun onPageStarted(url: String) {
        // The URL is ignored; the view model only learns that loading began.
        viewModel.onPageStarted()
    }

    override fun onPageFinished(url: String) {
        viewModel.onPageFinished()
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // The view model's answer is returned as is, so it alone decides how each URL load is
        // treated.
        return viewModel.handleUrl(url)
    }
}
