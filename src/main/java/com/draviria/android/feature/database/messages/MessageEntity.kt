package com.draviria.android.feature.database.messages

/**
 * A row of `messages`. The exponea and tram parts are stored in prefixed columns and are null
 * when all their columns are NULL.
 */
data class MessageEntity(
    val id: String,
    val type: Type,
    val createdAt: Long,
    val updatedAt: Long,
    val pushSentAt: Double?,
    val readAt: Long?,
    val interactedAt: Long?,
    val exponea: ExponeaData?,
    val tram: TramData?
) {
    enum class Type {
        EXPONEA,
        TRAM
    }

    data class ExponeaData(
        val image: String?,
        val sound: String?,
        val urlParams: String?,
        val attributes: String?,
        val messageHistoryId: String?
    )

    data class TramData(
        val type: String,
        val category: Category,
        val badge: Badge,
        val bookingId: Int?,
        val rhinoId: String?,
        val isReadEventPending: Boolean,
        val isClickEventPending: Boolean
    ) {
        enum class Category {
            ACCOUNT_UPDATE,
            BOOKING_UPDATE,
            MARKETING_CAMPAIGN
        }

        enum class Badge {
            REQUESTED,
            ACTION_REQUIRED,
            INFO,
            RESOLVED
        }
    }
}
