/*
 * Binds a JavaScriptReplyProxy from androidx.webkit to the reply-sender type that
 * WebViewEventHandler declares.
 */
package com.draviria.android.feature.webview.ui.impl

import androidx.webkit.JavaScriptReplyProxy
import com.draviria.android.feature.webview.ui.api.WebViewEventHandler

internal class WebViewEventReplySender(private val replyProxy: JavaScriptReplyProxy) : WebViewEventHandler.IWebViewEventReplySender
