/*
 * Actions decoded from page messages; share and booking sign-in carry an already-parsed HTTP URL.
 */
package com.draviria.android.feature.search.webview.impl.ui.screens

import okhttp3.HttpUrl

sealed interface WebViewMessage {
    data object Back : WebViewMessage
    data class OpenNativeShare(val url: HttpUrl, val title: String?) : WebViewMessage
    data class SignInBeforeBooking(val url: HttpUrl) : WebViewMessage
    data object SignInBeforePriceAlerts : WebViewMessage
}
