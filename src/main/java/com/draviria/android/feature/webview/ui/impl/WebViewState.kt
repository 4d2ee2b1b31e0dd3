/*
 * Holds a web page's URL, loading flag, saved Bundle and WebView as Compose state, so composables
 * reading them recompose when reassigned.
 */
package com.draviria.android.feature.webview.ui.impl

import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class WebViewState(url: String) {
    var url by mutableStateOf(url)
    var isLoadingInProgress by mutableStateOf(false)
    /**
     * Both this and webView start null until assigned.
     */
    var bundle by mutableStateOf<Bundle?>(null)
    var webView by mutableStateOf<WebView?>(null)
}
