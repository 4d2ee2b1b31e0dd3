/*
 * Builds TramMessage objects from two shapes. History API responses carry one language, detail
 * text components and server timestamps. Push payloads carry texts for each language, one URL
 * action, and a send time, with the current time as the update time. Both paths derive the message
 * id through TramMessage.resolveId. Only the response path fills in detail and category.
 */
package com.draviria.android.feature.messages.impl.domain.factory

import com.draviria.android.feature.messages.api.domain.model.DetailedMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.network.model.MessageHistoryPageResponse
import com.draviria.android.feature.messages.impl.network.model.MessageHistoryResponse
import com.draviria.android.feature.messages.impl.network.model.push.TramPushMessage
import kotlinx.collections.immutable.toImmutableList

/**
 * Tram messages from the message history API and from Tram pushes. A push names its history message by
 * message_history_id; without it the message has no base id.
 */
class TramMessageFactory {

    /**
     * Gives one message for each payload entry, in the same order.
     */
    fun fromTramMessagesResponse(response: MessageHistoryPageResponse): List<TramMessage> =
        response.payload.map { fromTramMessageResponse(it) }

    fun fromTramMessageResponse(response: MessageHistoryResponse): TramMessage {
        // A response without an action gets a default Action as its primary one; no secondary
        // actions are passed.
        val primaryAction = response.action?.toAction() ?: Message.Action()
        // Texts and detail are both filed under the response's single language. The short texts
        // use the preview, and the detail title prefers titleFull, falling back to title.
        // Timestamps are taken in milliseconds.
        return TramMessage(
            id = TramMessage.resolveId(response.id),
            createdAt = response.createdAt.millis,
            updatedAt = response.updatedAt.millis,
            readAt = response.readAt?.millis,
            interactedAt = response.interactedAt?.millis,
            texts = mapOf(response.language to Message.Texts(title = response.title, message = response.preview)),
            primaryAction = primaryAction,
            detail = mapOf(
                response.language to DetailedMessage.Detail(
                    title = response.titleFull ?: response.title,
                    components = response.text.orEmpty().map { it.toComponent() }.toImmutableList(),
                )
            ),
            type = response.type,
            category = when (response.category) {
                // The server's categories map one to one onto the domain categories.
                MessageHistoryResponse.Category.ACCOUNT_UPDATE -> TramMessage.Category.AccountUpdate
                MessageHistoryResponse.Category.BOOKING_UPDATE -> TramMessage.Category.BookingUpdate
                MessageHistoryResponse.Category.MARKETING_CAMPAIGN -> TramMessage.Category.MarketingCampaign
            },
            badge = when (response.badge) {
                // The server's badges map one to one onto the domain badges.
                MessageHistoryResponse.Badge.ACTION_REQUIRED -> TramMessage.Badge.ActionRequired
                MessageHistoryResponse.Badge.INFO -> TramMessage.Badge.Info
                MessageHistoryResponse.Badge.REQUESTED -> TramMessage.Badge.Requested
                MessageHistoryResponse.Badge.RESOLVED -> TramMessage.Badge.Resolved
            },
            bookingId = response.bookingId,
        )
    }

    /**
     * The texts of each language the push carries; without any, its own title and message as "en".
     */
    fun fromPushMessage(pushMessage: TramPushMessage): TramMessage? {
        // A push without data yields null. The inner data block may be missing, and then each
        // field read from it falls back to empty or null.
        val data = pushMessage.data ?: return null
        val innerData = data.data
        val now = System.currentTimeMillis()
        // Languages whose text entry is null are skipped, so {en: {...}, de: null} keeps only en.
        // The fallback is built only when no language remains.
        val texts = data.message.orEmpty()
            .mapNotNull { (language, texts) ->
                texts?.let { language to Message.Texts(title = it.title.orEmpty(), message = it.text.orEmpty()) }
            }
            .toMap()
            .ifEmpty {
                mapOf(
                    "en" to Message.Texts(
                        title = (data.title ?: innerData?.title).orEmpty(),
                        message = innerData?.message.orEmpty(),
                    )
                )
            }

        // A missing message_history_id resolves from an empty string. createdAt is the sent time
        // or now, and pushSentAt is that time in seconds. The booking id is parsed from the bid
        // string and is null when it is not a number: "123" gives 123 and "abc" gives null.
        return TramMessage(
            id = TramMessage.resolveId(innerData?.messageHistoryId.orEmpty()),
            createdAt = pushMessage.sentTime ?: now,
            updatedAt = now,
            pushSentAt = pushMessage.sentTime?.div(1000.0),
            texts = texts,
            primaryAction = Message.Action(
                type = if (innerData?.urlType == "browser") Message.Action.Type.Browser else Message.Action.Type.Deeplink(innerData?.urlType.orEmpty()),
                url = innerData?.url.orEmpty(),
            ),
            type = data.type.orEmpty(),
            bookingId = innerData?.bid?.toIntOrNull(),
            rhinoId = innerData?.rhinoId,
        )
    }

    /**
     * A link type other than browser becomes a deeplink of that type, and fullLink becomes the
     * url.
     */
    private fun MessageHistoryResponse.Link.toAction() = Message.Action(
        type = if (type == "browser") Message.Action.Type.Browser else Message.Action.Type.Deeplink(type),
        url = fullLink,
    )

    /**
     * Text and promo-code components carry their value as it is. A button puts the value as the
     * title on its link's action, or on a default action when it has no link, and is never
     * primary.
     */
    private fun MessageHistoryResponse.TextComponent.toComponent(): DetailedMessage.Detail.Component = when (type) {
        MessageHistoryResponse.TextComponent.Type.TEXT -> DetailedMessage.Detail.Component.Text(markdown = value)
        MessageHistoryResponse.TextComponent.Type.PROMO_CODE -> DetailedMessage.Detail.Component.PromoCode(code = value)
        MessageHistoryResponse.TextComponent.Type.BUTTON -> DetailedMessage.Detail.Component.Button(
            action = (link?.toAction() ?: Message.Action()).copy(title = value),
            isPrimary = false,
        )
    }
}
