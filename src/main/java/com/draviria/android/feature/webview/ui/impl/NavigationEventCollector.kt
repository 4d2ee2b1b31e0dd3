/*
 * Applies each navigation event taken from the navigator's channel to one WebView, storing a
 * requested URL in the shared state before loading it so that the state saver keeps the latest
 * target.
 */
package com.draviria.android.feature.webview.ui.impl

import android.webkit.WebView
import com.draviria.android.feature.webview.ui.api.WebViewNavigator.NavigationEvent
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationEventCollector(
    private val state: WebViewState,
    private val webView: WebView
) : FlowCollector<NavigationEvent?> {

    override suspend fun emit(value: NavigationEvent?) {
        when (value) {
            is NavigationEvent.LoadUrl -> {
                state.url = value.url
                webView.loadUrl(value.url)
            }
            is NavigationEvent.EvaluateJavascript -> {
                webView.evaluateJavascript(value.javascript, null)
            }
            NavigationEvent.Reload -> {
                webView.reload()
            }
            NavigationEvent.Back -> {
                webView.goBack()
            }
            // A null event is ignored and leaves the WebView untouched.
            null -> Unit
        }
    }
}
