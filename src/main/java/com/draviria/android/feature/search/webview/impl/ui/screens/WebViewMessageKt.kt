/*
 * Decodes page JSON into a WebEvent, then matches its message name, ignoring case, to one of four
 * actions; anything else yields null.
 */
@file:JvmName("WebViewMessageKt")

package com.draviria.android.feature.search.webview.impl.ui.screens

import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal fun String.toWebViewMessage(): WebViewMessage? {
    return toWebEvent(this)
        ?.let { event ->
            when {
                event.message.equals("navigate-back", ignoreCase = true) -> WebViewMessage.Back
                // For example, {"message":"Open-Native-Share","url":"notaurl"} gives null, because
                // toHttpUrlOrNull rejects the url.
                event.message.equals("open-native-share", ignoreCase = true) ->
                    event.url?.let {
                        it.toHttpUrlOrNull()?.let { url -> WebViewMessage.OpenNativeShare(url, event.title) }
                    }
                event.message.equals("sign-in-before-booking", ignoreCase = true) ->
                    event.url?.let {
                        it.toHttpUrlOrNull()?.let { url -> WebViewMessage.SignInBeforeBooking(url) }
                    }
                event.message.equals("sign-in-before-price-alerts", ignoreCase = true) ->
                    WebViewMessage.SignInBeforePriceAlerts
                else -> null
            }
        }
}

/**
 * Decoding exceptions become null; the default Json also rejects unknown keys.
 */
private fun toWebEvent(message: String): WebEvent? = runCatching {
    Json.decodeFromString<WebEvent>(message)
}.getOrNull()
