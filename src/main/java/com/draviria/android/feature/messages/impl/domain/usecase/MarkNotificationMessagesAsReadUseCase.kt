/*
 * Marks all Tram messages in the Notifications inbox page's categories as read. It cancels their
 * notifications, stamps them read in one category-wide update, then triggers sending of pending
 * read events.
 */
package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.api.domain.model.toTramCategories
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.notification.api.domain.usecase.ICancelNotificationsUseCase

class MarkNotificationMessagesAsReadUseCase(
    private val tramMessagesRepository: TramMessagesRepository,
    private val sendPendingReadEventsUseCase: SendPendingReadEventsUseCase,
    private val cancelNotificationsUseCase: ICancelNotificationsUseCase,
) {
    suspend operator fun invoke() {
        markTramMessagesAsRead(InboxPage.Notifications.toTramCategories())
    }

    private suspend fun markTramMessagesAsRead(categories: Set<TramMessage.Category>) {
        // These ids are only used to cancel notifications; the read update below selects messages
        // by category instead.
        val messagesIds = tramMessagesRepository.getMessagesIds(categories)
        cancelNotificationsUseCase(messagesIds)
        tramMessagesRepository.updateMessagesAsReadNow(category = categories)
        // This runs even when no messages were found in these categories.
        sendPendingReadEventsUseCase()
    }
}
