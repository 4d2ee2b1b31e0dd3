/*
 * Relays payment outcomes from the web view to subscribers. Each emit call pushes a WebViewResult
 * into one PublishSubject, which is also exposed as result, so subscribers see only results
 * emitted after they subscribe.
 */
package com.draviria.android.webview.connector

import com.draviria.mobile.util.model.JsonObject

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PaymentResultConnector : PaymentResultObserver, PaymentResultEmitter {

    private val resultSubject = PublishSubject.create<WebViewResult>()

    override val result: Observable<WebViewResult> = resultSubject

    override fun emit(result: WebViewResult) {
        resultSubject.onNext(result)
    }

    class WebViewResult(
        val result: String?,
        val isCancelled: Boolean
    ) : JsonObject()
}
