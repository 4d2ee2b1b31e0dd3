/*
 * Holds one decoded page of message history: total and unread counts, an all-read flag, and that
 * page's entries in payload.
 */
package com.draviria.android.feature.messages.impl.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageHistoryPageResponse(
    @Json(name = "total_count") val totalCount: Int,
    @Json(name = "total_count_unread") val totalCountUnread: Int,
    @Json(name = "all_read") val allRead: Boolean,
    @Json(name = "payload") val payload: List<MessageHistoryResponse>
)
