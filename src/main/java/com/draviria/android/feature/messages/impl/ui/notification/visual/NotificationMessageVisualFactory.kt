/*
 * Maps a TramMessage to a Notifications-page row with texts in the current language, a relative
 * time and a trip line taken from the message's booking. create is a suspend function, so it runs
 * in a coroutine, such as the combine block of LoadNotificationMessagesVisualsUseCase.
 */
package com.draviria.android.feature.messages.impl.ui.notification.visual

import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.ui.MessageFormatter
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IGetBookingUseCase
import com.draviria.android.shared.base.locale.ILocaleProvider
import org.joda.time.DateTime

class NotificationMessageVisualFactory(
    private val localeProvider: ILocaleProvider,
    private val getBookingUseCase: IGetBookingUseCase,
    private val messageFormatter: MessageFormatter,
) {

    /**
     * The trip line names the booking's destination and date when the booking is stored, else its
     * number; a message about no booking has none.
     */
    suspend fun create(message: TramMessage): NotificationMessageVisual {
        val texts = message.getTexts(localeProvider.languageCode)
        // Two fallbacks: a booking the lookup does not find gives the formatted booking number,
        // and a message without bookingId gives null, which becomes an empty string below.
        val tripInfo = message.bookingId?.let { bookingId ->
            getBookingUseCase(bookingId)?.let(messageFormatter::formatTripInfo)
                ?: messageFormatter.formatBookingNumber(bookingId)
        }
        return NotificationMessageVisual(
            messageId = message.id,
            title = texts.title,
            message = texts.message,
            time = messageFormatter.formatRelativeTime(DateTime(message.createdAt)),
            primaryAction = message.primaryAction,
            badge = message.badge,
            tripInfo = tripInfo.orEmpty(),
            isRead = message.isRead,
        )
    }
}
