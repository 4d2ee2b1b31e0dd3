/*
 * Adapts WebChromeClient callbacks to an optional IWebViewChromeClient: permission and
 * file-chooser requests go to it when it is present, and console messages are logged.
 */
package com.draviria.android.feature.webview.ui.impl

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.draviria.android.feature.webview.ui.api.IWebViewChromeClient
import timber.log.Timber

internal class WebViewChromeClient(private val client: IWebViewChromeClient?) : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest) {
        if (client != null) client.onPermissionRequested(request) else super.onPermissionRequest(request)
    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean =
        filePathCallback?.let { client?.onShowFileChooserRequested(it) } ?: false

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Timber.d("onConsoleMessage: ${consoleMessage?.message()}")
        // Returning true marks the message as handled by this client.
        return true
    }
}
