/*
 * Web view lifecycle and page callbacks; all but shouldOverrideUrlLoading default to doing
 * nothing.
 */
package com.draviria.android.feature.webview.ui.api

interface IWebViewClient {
    fun onViewCreated() {}
    fun onViewDisposed() {}
    fun onPageStarted(url: String) {}
    fun onUrlChanged(newUrl: String) {}
    fun onPageFinished(url: String) {}
    fun shouldOverrideUrlLoading(url: String): Boolean
}
