/*
 * Describes the JSON shape of one message-history entry so Moshi can parse it. Each property reads
 * the snake_case key named in its @Json annotation, and nested types hold the category, badge,
 * rich-text parts and link targets. With generated adapters, a missing or null value for a
 * non-nullable property makes parsing fail, so only the nullable properties may be left out. The
 * DateTime properties need a Joda DateTime adapter on the Moshi instance, because Moshi has none
 * built in.
 */
package com.draviria.android.feature.messages.impl.network.model

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class MessageHistoryResponse(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "category") val category: Category,
    @Json(name = "badge") val badge: Badge,
    @Json(name = "language") val language: String,
    @Json(name = "language_origin") val languageOrigin: String,
    @Json(name = "booking_id") val bookingId: Int?,
    @Json(name = "title") val title: String,
    @Json(name = "title_full") val titleFull: String?,
    @Json(name = "preview") val preview: String,
    @Json(name = "text") val text: List<TextComponent>?,
    @Json(name = "action") val action: Link?,
    @Json(name = "created_at") val createdAt: DateTime,
    @Json(name = "updated_at") val updatedAt: DateTime,
    @Json(name = "read_at") val readAt: DateTime?,
    @Json(name = "interacted_at") val interactedAt: DateTime?,
    @Json(name = "is_read") val isRead: Boolean
) {

    /**
     * FallbackEnum gives the Kotlin constant name BOOKING_UPDATE, not its JSON value
     * booking_update.
     */
    @FallbackEnum(name = "BOOKING_UPDATE")
    @JsonClass(generateAdapter = false)
    enum class Category {
        /**
         * Moshi's enum matching compares the exact string, so "Account_Update" would not match
         * this constant.
         */
        @Json(name = "account_update")
        ACCOUNT_UPDATE,

        @Json(name = "booking_update")
        BOOKING_UPDATE,

        @Json(name = "marketing_campaign")
        MARKETING_CAMPAIGN
    }

    @FallbackEnum(name = "INFO")
    @JsonClass(generateAdapter = false)
    enum class Badge {
        @Json(name = "action_required")
        ACTION_REQUIRED,

        @Json(name = "info")
        INFO,

        @Json(name = "requested")
        REQUESTED,

        @Json(name = "resolved")
        RESOLVED
    }

    /**
     * One piece of the message body. The body keeps the list order, and each piece may carry its
     * own link.
     */
    @JsonClass(generateAdapter = true)
    data class TextComponent(
        @Json(name = "type") val type: Type,
        @Json(name = "value") val value: String,
        @Json(name = "link") val link: Link?
    ) {

        @FallbackEnum(name = "TEXT")
        @JsonClass(generateAdapter = false)
        enum class Type {
            @Json(name = "text")
            TEXT,

            @Json(name = "promo_code")
            PROMO_CODE,

            @Json(name = "button")
            BUTTON
        }
    }

    /**
     * link may be absent, but full_link is required for every link, including those nested in text
     * components.
     */
    @JsonClass(generateAdapter = true)
    data class Link(
        @Json(name = "type") val type: String,
        @Json(name = "link") val link: String?,
        @Json(name = "full_link") val fullLink: String
    )
}
