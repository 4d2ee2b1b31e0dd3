package com.draviria.android.feature.booking.webview.urlhandler

import android.net.Uri
import com.draviria.android.feature.booking.webview.model.WebViewDestination

/**
 * Chain of responsibility: each handler either resolves the url or passes it to the next one.
 */
internal abstract class AbstractUrlHandler {

    private var nextHandler: AbstractUrlHandler? = null

    abstract fun handle(uri: Uri): WebViewDestination

    /**
     * With no next handler the chain ends in StayInWebView, so a url no handler claims stays in
     * the WebView.
     */
    protected fun handleNext(uri: Uri): WebViewDestination =
        nextHandler?.handle(uri) ?: WebViewDestination.StayInWebView

    /**
     * Returns this handler, not the next one, so a.setNext(b.setNext(c)) builds a -> b -> c.
     */
    fun setNext(nextHandler: AbstractUrlHandler?): AbstractUrlHandler {
        this.nextHandler = nextHandler
        return this
    }
}
