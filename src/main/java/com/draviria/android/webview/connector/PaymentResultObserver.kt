/*
 * Read side of the payment result channel, exposing results as an Observable.
 */
package com.draviria.android.webview.connector

import io.reactivex.Observable

interface PaymentResultObserver {
    val result: Observable<PaymentResultConnector.WebViewResult>
}
