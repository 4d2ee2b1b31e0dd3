/*
 * Models a push message as header fields plus a nested Data payload. Every property is nullable
 * with no default, so a missing or null key in the JSON yields a null property rather than a parse
 * failure.
 */
package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExponeaPushMessage(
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
     * Holds the notification content. Flags such as silent are typed as String, so their text form
     * is kept and is not turned into a boolean here.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        val notificationId: String?,
        val title: String?,
        val message: String?,
        val action: String?,
        val url: String?,
        val actions: List<Action>?,
        val image: String?,
        val sound: String?,
        val urlParams: String?,
        val attributes: String?,
        val silent: String?,
        val source: String?,
    ) {
        /**
         * Each entry pairs a button title with an action and an optional url. The explicit Json
         * names tie the wire keys to these strings, so renaming a property leaves the JSON keys
         * unchanged.
         */
        @JsonClass(generateAdapter = true)
        data class Action(
            @Json(name = "title") val title: String?,
            @Json(name = "action") val action: String?,
            @Json(name = "url") val url: String?,
        )
    }

}
