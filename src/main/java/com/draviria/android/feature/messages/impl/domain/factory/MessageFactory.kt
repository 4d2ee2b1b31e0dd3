/*
 * Builds domain messages from two sources. One is a push payload, sent by its concrete type to the
 * Exponea or Tram factory. The other is a stored MessageWithRelations, read back from the layout
 * that MessageWithRelationsFactory writes. The stored path first rebuilds texts and actions, which
 * both kinds share. It then picks the kind from the entity's type and tram block, and only for
 * Tram does it regroup detail components by language.
 */
package com.draviria.android.feature.messages.impl.domain.factory

import com.draviria.android.feature.database.messages.MessageActionType
import com.draviria.android.feature.database.messages.MessageEntity
import com.draviria.android.feature.database.messages.MessageWithRelations
import com.draviria.android.feature.messages.api.domain.model.DetailedMessage
import com.draviria.android.feature.messages.api.domain.model.ExponeaMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import kotlinx.collections.immutable.toImmutableList
import com.draviria.android.feature.messages.impl.network.model.push.ExponeaPushMessage
import com.draviria.android.feature.messages.impl.network.model.push.PushMessage
import com.draviria.android.feature.messages.impl.network.model.push.TramPushMessage

class MessageFactory(
    private val exponeaMessageFactory: ExponeaMessageFactory,
    private val tramMessageFactory: TramMessageFactory,
) {

    /**
     * The when has no else branch, so every push subtype needs a case here; either factory may
     * return null for a push it rejects.
     */
    fun fromPushMessage(pushMessage: PushMessage): Message? = when (pushMessage) {
        is ExponeaPushMessage -> exponeaMessageFactory.fromPushMessage(pushMessage)
        is TramPushMessage -> tramMessageFactory.fromPushMessage(pushMessage)
    }

    /**
     * A stored message: the action at index 0 is the primary one; a detail's component 0 holds its title.
     */
    fun fromMessageWithRelations(stored: MessageWithRelations): Message {
        val entity = stored.message
        // Texts are keyed by language; if two rows share a language, the later one wins.
        val texts = stored.texts.associate { it.language to Message.Texts(title = it.title, message = it.message) }
        val actions = stored.actions.sortedBy { it.index }.map { Message.Action(it.title, it.type.toType(), it.url) }
        // A stored message with no action rows gets a default Action, so primaryAction is always
        // present.
        val primaryAction = actions.firstOrNull() ?: Message.Action()
        val secondaryActions = actions.drop(1)
        val exponea = entity.exponea
        val tram = entity.tram
        // Anything that isn't clearly Tram reads back as Exponea: a TRAM row whose tram block is
        // null also takes this branch, with its Exponea fields left null.
        if (entity.type == MessageEntity.Type.EXPONEA || tram == null) {
            return ExponeaMessage(
                id = entity.id,
                createdAt = entity.createdAt,
                updatedAt = entity.updatedAt,
                pushSentAt = entity.pushSentAt,
                readAt = entity.readAt,
                interactedAt = entity.interactedAt,
                texts = texts,
                primaryAction = primaryAction,
                secondaryActions = secondaryActions,
                image = exponea?.image,
                sound = exponea?.sound,
                urlParams = exponea?.urlParams,
                attributes = exponea?.attributes,
                messageHistoryId = exponea?.messageHistoryId,
            )
        }
        // Components are grouped by language and sorted by index. The title comes from the first
        // row that has one, and every other row becomes the single component kind it carries; rows
        // with none, such as the title row, are dropped. For example, rows 0 (title "Hi"), 1
        // (text) and 2 (button) give the title "Hi" and the components [Text, Button].
        val detail = stored.detailComponents.groupBy { it.language }.mapValues { (_, components) ->
            val sorted = components.sortedBy { it.index }
            DetailedMessage.Detail(
                title = sorted.firstNotNullOfOrNull { it.title }?.title.orEmpty(),
                components = sorted.mapNotNull { component ->
                    component.text?.let { DetailedMessage.Detail.Component.Text(it.markdown) }
                        ?: component.promoCode?.let { DetailedMessage.Detail.Component.PromoCode(it.code) }
                        ?: component.button?.let {
                            DetailedMessage.Detail.Component.Button(
                                Message.Action(it.action.title, it.action.type.toType(), it.action.url),
                                it.isPrimary,
                            )
                        }
                }.toImmutableList(),
            )
        }
        // The category is matched by ordinal, the reverse of the write side, so both Category
        // enums must keep the same order.
        return TramMessage(
            id = entity.id,
            createdAt = entity.createdAt,
            updatedAt = entity.updatedAt,
            pushSentAt = entity.pushSentAt,
            readAt = entity.readAt,
            interactedAt = entity.interactedAt,
            texts = texts,
            primaryAction = primaryAction,
            secondaryActions = secondaryActions,
            detail = detail,
            type = tram.type,
            category = TramMessage.Category.entries[tram.category.ordinal],
            badge = when (tram.badge) {
                // Badges are matched by name, as on the write side.
                MessageEntity.TramData.Badge.ACTION_REQUIRED -> TramMessage.Badge.ActionRequired
                MessageEntity.TramData.Badge.INFO -> TramMessage.Badge.Info
                MessageEntity.TramData.Badge.REQUESTED -> TramMessage.Badge.Requested
                MessageEntity.TramData.Badge.RESOLVED -> TramMessage.Badge.Resolved
            },
            bookingId = tram.bookingId,
            rhinoId = tram.rhinoId,
            isReadEventPending = tram.isReadEventPending,
            isClickEventPending = tram.isClickEventPending,
        )
    }

    /**
     * Reverses MessageWithRelationsFactory's type mapping: a deeplink keeps its type string.
     */
    private fun MessageActionType.toType(): Message.Action.Type = when (this) {
        MessageActionType.Browser -> Message.Action.Type.Browser
        is MessageActionType.Deeplink -> Message.Action.Type.Deeplink(type)
    }
}
