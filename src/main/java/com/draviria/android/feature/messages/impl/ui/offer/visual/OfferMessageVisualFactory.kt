/*
 * Maps any Message to an Offers-page item with texts in the current language and a time relative
 * to now.
 */
package com.draviria.android.feature.messages.impl.ui.offer.visual

import com.draviria.android.feature.messages.api.domain.model.ExponeaMessage
import com.draviria.android.feature.messages.api.domain.model.Message
import com.draviria.android.feature.messages.impl.ui.MessageFormatter
import com.draviria.android.shared.base.locale.ILocaleProvider
import kotlinx.collections.immutable.toImmutableList
import org.joda.time.DateTime

class OfferMessageVisualFactory(
    private val localeProvider: ILocaleProvider,
    private val messageFormatter: MessageFormatter,
) {

    fun create(message: Message): OfferMessageVisual {
        val texts = message.getTexts(localeProvider.languageCode)
        // Only an ExponeaMessage carries an image; for any other message, or a null image, the
        // field is an empty string.
        return OfferMessageVisual(
            messageId = message.id,
            title = texts.title,
            message = texts.message,
            time = messageFormatter.formatRelativeTime(DateTime(message.createdAt)),
            primaryAction = message.primaryAction,
            secondaryActions = message.secondaryActions.toImmutableList(),
            image = (message as? ExponeaMessage)?.image.orEmpty(),
        )
    }
}
