package com.draviria.android.feature.webview.ui.api

/**
 * Although bridge is private, it still takes part in equals and hashCode.
 */
data class WebViewJavascriptInterface(val name: String, private val bridge: Any)
