/*
 * Holds the shape of one push message: the top-level delivery fields overridden from PushMessage,
 * plus a nested data payload. Every property is nullable, so any key may be missing from the JSON.
 * The Moshi annotations ask for an adapter for each class, and the Json annotations map snake_case
 * keys such as url_type onto Kotlin names.
 */
package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TramPushMessage(
    override val messageId: String?,
    override val messageType: String?,
    override val sentTime: Long?,
    override val ttl: Int?,
    override val senderId: String?,
    override val from: String?,
    override val to: String?,
    override val priority: Int?,
    override val originalPriority: Int?,
    override val collapseKey: String?,
    val data: Data?,
) : PushMessage {
    /**
     * Payload of the push. message maps each string key to its own title and text pair, and either
     * the key's value or the whole map may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        val id: String?,
        val timestamp: String?,
        val title: String?,
        val message: Map<String, Message?>?,
        val type: String?,
        val data: InnerData?,
        val priority: String?,
        val target: String?,
    ) {
        @JsonClass(generateAdapter = true)
        data class Message(
            @Json(name = "title") val title: String?,
            @Json(name = "text") val text: String?,
        )

        @JsonClass(generateAdapter = true)
        data class InnerData(
            @Json(name = "title") val title: String?,
            @Json(name = "message") val message: String?,
            @Json(name = "url_type") val urlType: String?,
            @Json(name = "url") val url: String?,
            @Json(name = "bid") val bid: String?,
            @Json(name = "wid") val wid: Int?,
            @Json(name = "message_history_id") val messageHistoryId: String?,
            @Json(name = "rhino_id") val rhinoId: String?,
        )
    }
}
