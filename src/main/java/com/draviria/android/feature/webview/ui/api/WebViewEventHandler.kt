/*
 * Binds a list of names to one message callback; the secondary constructor wraps a single name
 * into that list.
 */
package com.draviria.android.feature.webview.ui.api

class WebViewEventHandler(
    internal val names: List<String>,
    internal val onMessageReceived: (message: String, sendReply: IWebViewEventReplySender) -> Unit,
) {

    constructor(name: String, onMessageReceived: (message: String, sendReply: IWebViewEventReplySender) -> Unit) :
            this(listOf(name), onMessageReceived)

    interface IWebViewEventReplySender
}
