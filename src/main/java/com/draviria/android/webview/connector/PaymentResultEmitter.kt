/*
 * Write side of the payment result channel, publishing a WebViewResult.
 */
package com.draviria.android.webview.connector

interface PaymentResultEmitter {
    fun emit(result: PaymentResultConnector.WebViewResult)
}
