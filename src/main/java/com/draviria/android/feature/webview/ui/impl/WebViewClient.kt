/*
 * Feeds the platform WebViewClient callbacks into the shared WebViewState and WebViewNavigator,
 * then forwards each callback to the optional IWebViewClient. onViewCreated and onViewDisposed are
 * not platform callbacks; they only forward to that client.
 */
package com.draviria.android.feature.webview.ui.impl

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.draviria.android.feature.webview.ui.api.IWebViewClient
import com.draviria.android.feature.webview.ui.api.WebViewNavigator

/**
 * The platform client of the screen's WebView: keeps the loading flag and the navigator's back
 * state current and hands each event on to the screen's own client.
 */
internal class WebViewClient(
    private val client: IWebViewClient?,
    private val navigator: WebViewNavigator,
    private val state: WebViewState,
) : android.webkit.WebViewClient() {

    fun onViewCreated() {
        client?.onViewCreated()
    }

    fun onViewDisposed() {
        client?.onViewDisposed()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.isLoadingInProgress = true
        client?.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        state.isLoadingInProgress = false
        // Back state is read after each load finishes and again on each history update, so
        // navigations that update the history also refresh it.
        navigator.canGoBack = view.canGoBack()
        client?.onPageFinished(url)
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        navigator.canGoBack = view.canGoBack()
        client?.onUrlChanged(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        client?.shouldOverrideUrlLoading(request.url.toString()) ?: false
}
