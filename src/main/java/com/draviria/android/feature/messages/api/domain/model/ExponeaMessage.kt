package com.draviria.android.feature.messages.api.domain.model

import com.draviria.android.feature.messages.api.domain.pickOlder
import kotlinx.serialization.Serializable

/**
 * A message of the Exponea type. Every field is optional when deserialized and falls back to its default.
 *
 * @property messageHistoryId History ID of the message, used to resolve [tramMessageId].
 */
@Serializable
public data class ExponeaMessage(
    override val id: String = "",
    override val createdAt: Long = 0L,
    override val updatedAt: Long = 0L,
    override val pushSentAt: Double? = null,
    override val readAt: Long? = null,
    override val interactedAt: Long? = null,
    override val texts: Map<String, Message.Texts> = mapOf(),
    override val primaryAction: Message.Action = Message.Action(),
    override val secondaryActions: List<Message.Action> = listOf(),
    public val image: String? = null,
    public val sound: String? = null,
    public val urlParams: String? = null,
    public val attributes: String? = null,
    public val messageHistoryId: String? = null,
) : Message {
    /**
     * Recomputed on each read and not serialized, since it has no backing field; null when
     * messageHistoryId is null.
     */
    public val tramMessageId: String? get() = messageHistoryId?.let { TramMessage.resolveId(it) }

    override fun mergeWithRemote(remote: Message): Message {
        // Throws IllegalArgumentException for any other Message type; the smart cast is what makes
        // copy available below.
        require(remote is ExponeaMessage)
        // All fields come from the remote copy except the three timestamps, which are combined
        // with the local values through pickOlder.
        return remote.copy(
            pushSentAt = remote.pushSentAt.pickOlder(pushSentAt),
            readAt = remote.readAt.pickOlder(readAt),
            interactedAt = remote.interactedAt.pickOlder(interactedAt),
        )
    }
}
