/*
 * Turns calls from UI code into navigation events on a buffered channel, which internal code
 * drains and applies to a WebView; canGoBack can be set only from inside the module and is read by
 * callers.
 */
package com.draviria.android.feature.webview.ui.api

import kotlinx.coroutines.channels.Channel

class WebViewNavigator {
    sealed interface NavigationEvent {
        data class LoadUrl(
            val url: String,
        ) : NavigationEvent

        data object Reload : NavigationEvent

        data object Back : NavigationEvent

        data class EvaluateJavascript(
            val javascript: String,
        ) : NavigationEvent
    }

    internal val eventChannel: Channel<NavigationEvent> = Channel(Channel.BUFFERED)

    var canGoBack: Boolean = false
        internal set

    fun loadUrl(url: String) {
        // trySend never suspends, so when the buffer is full it fails and the event is lost.
        eventChannel.trySend(NavigationEvent.LoadUrl(url))
    }

    fun reload() {
        eventChannel.trySend(NavigationEvent.Reload)
    }

    fun evaluateJavascript(javascript: String) {
        eventChannel.trySend(NavigationEvent.EvaluateJavascript(javascript))
    }

    fun navigateBack() {
        eventChannel.trySend(NavigationEvent.Back)
    }
}
