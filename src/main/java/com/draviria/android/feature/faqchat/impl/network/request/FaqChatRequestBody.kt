/*
 * Request payload for an FAQ chat call, mapping each property to its snake_case JSON key;
 * historyLength defaults to 10 when omitted.
 */
package com.draviria.android.feature.faqchat.impl.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqChatRequestBody(
    @Json(name = "language") val language: String,
    @Json(name = "visitor_id") val visitorId: String,
    @Json(name = "query") val query: String?,
    @Json(name = "history_length") val historyLength: Int = 10,
)
