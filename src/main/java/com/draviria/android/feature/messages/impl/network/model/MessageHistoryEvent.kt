/*
 * Holds one decoded message-history entry from JSON: whether a message was read or clicked, when
 * it happened, and the message's id.
 */
package com.draviria.android.feature.messages.impl.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class MessageHistoryEvent(
    @Json(name = "type") val type: Type,
    @Json(name = "created_at") val createdAt: DateTime,
    @Json(name = "message_id") val messageId: String
) {

    @JsonClass(generateAdapter = false)
    enum class Type {
        @Json(name = "read") READ,
        @Json(name = "click") CLICK,
    }
}
