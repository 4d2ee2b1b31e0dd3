/*
 * Marks messages as read in two stores, first the Exponea messages and then the Tram messages in
 * the categories mapped from the Offers inbox page. Each store follows the same steps: read the
 * message ids, cancel their notifications, then stamp the messages as read now. The Tram path then
 * sends pending read events.
 */
package com.draviria.android.feature.messages.impl.domain.usecase

import com.draviria.android.feature.messages.api.domain.model.InboxPage
import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.api.domain.model.toTramCategories
import com.draviria.android.feature.messages.impl.domain.repository.ExponeaMessagesRepository
import com.draviria.android.feature.messages.impl.domain.repository.TramMessagesRepository
import com.draviria.android.feature.notification.api.domain.usecase.ICancelNotificationsUseCase

internal class MarkOfferMessagesAsReadUseCase(
    private val exponeaMessagesRepository: ExponeaMessagesRepository,
    private val tramMessagesRepository: TramMessagesRepository,
    private val sendPendingReadEventsUseCase: SendPendingReadEventsUseCase,
    private val cancelNotificationsUseCase: ICancelNotificationsUseCase,
) {
    suspend operator fun invoke() {
        markExponeaMessagesAsRead()
        // Only these categories are fetched, cancelled and marked, so Tram messages of other
        // categories keep their read state.
        markTramMessagesAsRead(InboxPage.Offers.toTramCategories())
    }

    private suspend fun markExponeaMessagesAsRead() {
        // Ids are read before the update, so notifications are cancelled for the same set of
        // messages that is then marked read.
        val messagesIds = exponeaMessagesRepository.getMessagesIds()
        cancelNotificationsUseCase(messagesIds)
        exponeaMessagesRepository.updateMessagesAsReadNow()
    }

    private suspend fun markTramMessagesAsRead(categories: Set<TramMessage.Category>) {
        val tramMessagesIds = tramMessagesRepository.getMessagesIds(categories)
        cancelNotificationsUseCase(tramMessagesIds)
        tramMessagesRepository.updateMessagesAsReadNow(categories)
        // This runs after the read state is stored, so pending events are sent once the messages
        // are already marked read.
        sendPendingReadEventsUseCase()
    }
}
