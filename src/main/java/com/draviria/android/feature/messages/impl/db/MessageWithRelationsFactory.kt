/*
 * Flattens a domain Message into one MessageEntity row plus child rows for its texts, actions and
 * detail components, all keyed by the message id; MessageFactory.fromMessageWithRelations reads
 * the same layout back. The fields that belong to one kind go into one of two embedded blocks,
 * exponea or tram, and the other block stays null. Index numbering is what ties the two factories
 * together, since the reader orders actions and components by index.
 */
package com.draviria.android.feature.messages.impl.db

import com.draviria.android.feature.database.messages.MessageActionEntity
import com.draviria.android.feature.database.messages.MessageActionType
import com.draviria.android.feature.database.messages.MessageDetailComponentEntity
import com.draviria.android.feature.database.messages.MessageEntity
import com.draviria.android.feature.database.messages.MessageTextsEntity
import com.draviria.android.feature.database.messages.MessageWithRelations
import com.draviria.android.feature.messages.api.domain.model.DetailedMessage
import com.draviria.android.feature.messages.api.domain.model.ExponeaMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage

/**
 * A message as the database rows that store it: the primary action at index 0, the secondary ones after it.
 */
class MessageWithRelationsFactory {

    /**
     * Texts get one row per language. Detail components exist only for a DetailedMessage; for any
     * other message, or one with no detail, that list is empty.
     */
    fun fromMessage(message: Message): MessageWithRelations = MessageWithRelations(
        message = MessageEntity(
            id = message.id,
            type = when (message) {
                is ExponeaMessage -> MessageEntity.Type.EXPONEA
                is TramMessage -> MessageEntity.Type.TRAM
            },
            createdAt = message.createdAt,
            updatedAt = message.updatedAt,
            pushSentAt = message.pushSentAt,
            readAt = message.readAt,
            interactedAt = message.interactedAt,
            exponea = (message as? ExponeaMessage)?.let {
                // Exponea-only fields are copied as they are; a TramMessage leaves this block
                // null.
                MessageEntity.ExponeaData(it.image, it.sound, it.urlParams, it.attributes, it.messageHistoryId)
            },
            tram = (message as? TramMessage)?.let {
                // The category is stored by ordinal, so the entity's Category entries must list
                // the same values in the same order as TramMessage.Category; reordering either
                // enum would relabel rows already stored.
                MessageEntity.TramData(
                    type = it.type,
                    category = MessageEntity.TramData.Category.entries[it.category.ordinal],
                    badge = when (it.badge) {
                        // Badges are matched by name, not ordinal, so the two badge enums may list
                        // their values in different orders.
                        TramMessage.Badge.ActionRequired -> MessageEntity.TramData.Badge.ACTION_REQUIRED
                        TramMessage.Badge.Info -> MessageEntity.TramData.Badge.INFO
                        TramMessage.Badge.Requested -> MessageEntity.TramData.Badge.REQUESTED
                        TramMessage.Badge.Resolved -> MessageEntity.TramData.Badge.RESOLVED
                    },
                    bookingId = it.bookingId,
                    rhinoId = it.rhinoId,
                    isReadEventPending = it.isReadEventPending,
                    isClickEventPending = it.isClickEventPending,
                )
            },
        ),
        texts = message.texts.map { (language, texts) ->
            MessageTextsEntity(language = language, messageId = message.id, title = texts.title, message = texts.message)
        },
        actions = (listOf(message.primaryAction) + message.secondaryActions).mapIndexed { index, action ->
            MessageActionEntity(index, message.id, action.title, action.type.toEntity(), action.url)
        },
        detailComponents = (message as? DetailedMessage)?.detail.orEmpty().flatMap { (language, detail) ->
            // The detail's title is stored as its first component.
            val title = MessageDetailComponentEntity(0, language, message.id, MessageDetailComponentEntity.Title(detail.title), null, null, null)
            // Components are numbered from 1 because index 0 in each language holds the title row.
            // For example, a detail with a text and a button gives rows 0 (title), 1 (text) and 2
            // (button). Each row fills only the field that matches its component kind, and the
            // others stay null.
            listOf(title) + detail.components.mapIndexed { index, component ->
                MessageDetailComponentEntity(
                    index = index + 1,
                    language = language,
                    messageId = message.id,
                    title = null,
                    text = (component as? DetailedMessage.Detail.Component.Text)?.let { MessageDetailComponentEntity.Text(it.markdown) },
                    promoCode = (component as? DetailedMessage.Detail.Component.PromoCode)?.let { MessageDetailComponentEntity.PromoCode(it.code) },
                    button = (component as? DetailedMessage.Detail.Component.Button)?.let {
                        // A button's action is stored with the same type mapping as the message's
                        // own actions.
                        MessageDetailComponentEntity.Button(
                            MessageDetailComponentEntity.Button.Action(it.action.title, it.action.type.toEntity(), it.action.url),
                            it.isPrimary,
                        )
                    },
                )
            }
        },
    )

    /**
     * A deeplink keeps its type string; a browser action carries none.
     */
    private fun Message.Action.Type.toEntity(): MessageActionType = when (this) {
        Message.Action.Type.Browser -> MessageActionType.Browser
        is Message.Action.Type.Deeplink -> MessageActionType.Deeplink(type)
    }
}
