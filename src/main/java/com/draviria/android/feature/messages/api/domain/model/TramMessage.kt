/*
 * Serializable message record whose ids carry a "tram:" prefix; mergeWithRemote uses the remote
 * copy as the base and keeps some local timestamps, rhinoId and pending event flags, while the
 * companion converts between prefixed ids and base ids.
 */
package com.draviria.android.feature.messages.api.domain.model

import com.draviria.android.feature.messages.api.domain.pickOlder
import kotlinx.serialization.Serializable

@Serializable
data class TramMessage(
    override val id: String = "",
    override val createdAt: Long = 0,
    override val updatedAt: Long = 0,
    override val pushSentAt: Double? = null,
    override val readAt: Long? = null,
    override val interactedAt: Long? = null,
    override val texts: Map<String, Message.Texts> = emptyMap(),
    override val primaryAction: Message.Action = Message.Action(),
    override val secondaryActions: List<Message.Action> = emptyList(),
    override val detail: Map<String, DetailedMessage.Detail> = emptyMap(),

    val type: String = "",
    val category: Category = Category.BookingUpdate,
    val badge: Badge = Badge.Info,
    val bookingId: Int? = null,
    val rhinoId: String? = null,

    val isReadEventPending: Boolean = false,
    val isClickEventPending: Boolean = false,
) : DetailedMessage {

    /**
     * Remote fields win except the three timestamps, each combined with its local value through
     * pickOlder, and rhinoId, where a null remote value falls back to the local one.
     */
    override fun mergeWithRemote(remote: Message): Message {
        // A remote message of any other type throws IllegalArgumentException.
        require(remote is TramMessage)
        return remote.copy(
            pushSentAt = remote.pushSentAt.pickOlder(pushSentAt),
            readAt = remote.readAt.pickOlder(readAt),
            interactedAt = remote.interactedAt.pickOlder(interactedAt),
            rhinoId = remote.rhinoId ?: rhinoId,
            // Pending event flags are kept from the local message
            isReadEventPending = isReadEventPending,
            isClickEventPending = isClickEventPending,
        )
    }

    /**
     * False only when id is empty or exactly "tram:"; an id without the prefix counts as its own
     * base id.
     */
    val hasBaseId: Boolean get() = resolveBaseId(id).isNotEmpty()

    enum class Category {
        AccountUpdate,
        BookingUpdate,
        MarketingCampaign
    }

    enum class Badge {
        ActionRequired,
        Info,
        Requested,
        Resolved
    }

    companion object {
        /**
         * resolveBaseId(resolveId("abc")) gives "abc"; removePrefix strips only one leading
         * "tram:".
         */
        fun resolveId(baseId: String): String = "tram:$baseId"
        fun resolveBaseId(id: String): String = id.removePrefix("tram:")
    }
}
