/*
 * Exposes payment methods to page script through the WebView's JavaScript interface and passes
 * each call straight to the view model. The page can start a Google Pay payment with either a
 * numeric price or a string price plus currency and country codes, or it can ask whether Google
 * Pay is ready.
 */
package com.draviria.android.feature.booking.webview.compose

import android.webkit.JavascriptInterface
import com.draviria.android.feature.booking.webview.viewmodel.BookingWebViewViewModel

@Suppress("TooManyFunctions")
internal class AndroidJsBridge(
    private val viewModel: BookingWebViewViewModel
) {

    @JavascriptInterface
    fun runGooglePay(totalPrice: Double, googlePayConfig: String) {
        // Sends the Double price with only the config; launchGooglePay below is the fuller
        // variant.
        viewModel.onStartGooglePayPayment(
            totalPrice = totalPrice,
            config = googlePayConfig
        )
    }

    @JavascriptInterface
    fun launchGooglePay(
        totalPrice: String,
        currencyCode: String,
        countryCode: String,
        googlePayConfig: String
    ) {
        viewModel.onStartGooglePayPayment(
            totalPrice = totalPrice,
            currencyCode = currencyCode,
            countryCode = countryCode,
            config = googlePayConfig
        )
    }

    @JavascriptInterface
    fun checkGooglePayReadiness(googlePayConfig: String) {
        viewModel.onCheckGooglePayReadiness(googlePayConfig = googlePayConfig)
    }
}
