package com.draviria.android.feature.webview.ui.api

/**
 * Bridge takes part in equals and hashCode too.
 */
data class WebViewJavascriptInterface(val name: String, internal val bridge: Any)
